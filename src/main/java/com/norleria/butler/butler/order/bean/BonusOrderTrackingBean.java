/*
 * Holds a tracking response. The result carries delivery contact and courier details, plus two
 * histories: task logs and logistics entries, each a list of small nested holders with their own
 * times.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

public class BonusOrderTrackingBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public String deliveryManager;
        public String deliveryMobile;
        public int img;
        public String logisticsNo;
        public String expressCompany;
        public int sex;
        /**
         * Task log entries keep both creation and update times as long values, alongside the user
         * who wrote them.
         */
        public ArrayList<TaskLogsBean> taskLogs;
        public ArrayList<OrderLogisticsBean> orderLogistics;

        public static class TaskLogsBean {
            public String taskNo;
            public int userId;
            public long updateAt;
            public long createAt;
            public int id;
            public String content;
            public String userName;
        }

        public static class OrderLogisticsBean {
            public long time;
            public String content;
            public String operator;
        }
    }
}
