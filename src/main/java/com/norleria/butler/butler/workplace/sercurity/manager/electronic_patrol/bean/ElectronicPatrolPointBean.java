/*
 * Holds one patrol-point response: result describes the point with its line name, start, end and
 * actual times as long values, status, assigned user and village. It also carries the list of item
 * tasks under the point, and each item refers to its line task and point task by id.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * describe:巡更点
 */

public class ElectronicPatrolPointBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        /**
         * Times here are long numbers, while ElectronicPatrolBean rows carry their times as
         * strings.
         */
        public long actualTime;
        public String address;
        public int channelId;
        public String code;
        public long endTime;
        public int id;
        public int keepWatchLineTaskId;
        public String lineName;
        public String name;
        public String outsidePlatformNumber;
        public String path;
        public String qrCode;
        public String remark;
        public int serviceId;
        public long startTime;
        public int status;
        public int type;
        public int userId;
        public String userName;
        public int villageId;
        public String villageName;
        public List<KeepWatchItemTaskListBean> keepWatchItemTaskList;

        public static class KeepWatchItemTaskListBean {

            public int id;
            public int keepWatchLineTaskId;
            public int keepWatchPointTaskId;
            public String name;
            public String outsidePlatformNumber;
        }
    }
}
