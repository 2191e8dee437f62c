/*
 * Response shape for the manager plan list; each DataBean is one user entry for one date.
 */
package com.norleria.butler.butler.mine.workplan.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

public class ManagerPlanUserBean extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean {
        public ArrayList<DataBean> data;


        public static class DataBean {

            public String userName;
            /**
             * Must hold a numeric string, since groupByDate parses it with Long.valueOf.
             */
            public String specDate;
            public String name;

        }
    }
}
