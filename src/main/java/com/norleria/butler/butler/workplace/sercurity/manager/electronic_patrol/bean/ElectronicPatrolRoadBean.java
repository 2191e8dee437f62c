/*
 * Holds one patrol-line detail, which RoadDetailRemoteModel fetches and RoadDetailPresenter passes
 * to showRoadDetail as result. The model reports success only when result is non-null. The line
 * carries planned and actual times as long values, status, assigned user, the miss-remark fields
 * and its points, and each point nests its own item tasks.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

/**
 * describe:电子路线
 */

public class ElectronicPatrolRoadBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public long actualBeginTime;
        public long actualEndTime;
        public String address;
        public int channelId;
        public String dateTimeStr;
        public long endTime;
        public int flag;
        public String id;
        public int isTimeOunt;
        public String missRemark;
        public String missRemarkCreateTime;
        public String missRemarkUserName;
        public String name;
        public String notPatrolNumber;
        public String serviceId;
        public boolean showMissBtn;
        public int sort;
        public long startTime;
        public int status;
        public String telephone;
        public String userId;
        public String userName;
        public int villageId;
        public String villageName;
        public long overTime;
        /**
         * Nesting runs line, then point, then item, so a view walks two list levels to reach the
         * items. Neither list is given a default value here, so either can be null when a response
         * leaves it out.
         */
        public List<KeepWatchPointTaskListBean> keepWatchPointTaskList;

        public static class KeepWatchPointTaskListBean {

            public long actualTime;
            public String address;
            public int channelId;
            public String code;
            public long endTime;
            /**
             * Point and line ids are strings here, while ElectronicPatrolPointBean uses int for
             * the fields of the same names, so values cannot be copied between the two beans
             * without conversion.
             */
            public String id;
            public String keepWatchLineTaskId;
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
            public String userId;
            public String userName;
            public int villageId;
            public String villageName;
            public List<KeepWatchItemTaskListBean> keepWatchItemTaskList;

            public static class KeepWatchItemTaskListBean {

                public int id;
                public int keepWatchLineTaskId;
                public int keepWatchPointTaskId;
                public String name;
                public String outsidePlatformNumbe;
            }
        }
    }

}
