/*
 * Builds the four patrol tab labels in a fixed order: waiting and in-patrol with their counts in
 * parentheses, then completed and missed as plain text. For counts 3 and 1, the first two labels
 * read 待巡更(3) and 巡更中(1).
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ServiceCenterContract;

/**
 * describe:巡更的状态逻辑
 */

public class PatrolStatusProvider implements ServiceCenterContract.ServiceCenterBaseModel {


    public String[] getStatusLabels(int waitingCount, int patrollingCount) {
        return new String[]{
                "待巡更(" + waitingCount + ")",
                "巡更中(" + patrollingCount + ")",
                "已完成",
                "漏巡更"
        };
    }

    /**
     * This class sends no requests, so there is nothing to cancel.
     */
    @Override
    public void cancelRequest(String tag) {

    }

    @Override
    public void cancelRequest(String tag, int requestCode) {

    }
}
