/*
 * Holds a paged patrol-list response: result carries page, pageSize, total and the data rows,
 * which PatrolPresenter hands to the view's showPatrolList. Each row holds one task's id, name,
 * time strings, status and assigned user.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * describe:电子巡更bean
 */

public class ElectronicPatrolBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public int page;
        public int pageSize;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String dateTimeStr;
            public String id;
            public String name;
            public String startTime;
            public int status;
            public String endTime;
            public int flag;
            public int isTimeOunt;
            public String userName;
            public int userId;
        }
    }
}
