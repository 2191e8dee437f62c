package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

/**
 * describe:电子路线count
 */

public class ElectronicPatrolCountBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        /**
         * first (tasks waiting) and second (tasks in patrol) go to showTaskCounts in this order.
         */
        public int first;
        public int second;
    }
}
