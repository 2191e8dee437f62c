package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.callback;

/**
 * describe:数量回调
 */

public interface PatrolCountCallback {
    /**
     * first and second match ElectronicPatrolCountBean.result, in the same order.
     */
    void onCountChanged(int first, int second);
}
