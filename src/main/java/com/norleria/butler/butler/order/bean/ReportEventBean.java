/*
 * Holds a list of reported events with three counts. Each item extends BaseHttpBean, identifies
 * itself by the strings mid and reportId, and carries category as an int code next to its name.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class ReportEventBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public int beingProcessedCount;

        public int submitCount;

        public int pendingCount;

        public List<ReportExternalResponseVOListBean> reportExternalResponseVOList;

        public static class ReportExternalResponseVOListBean extends BaseHttpBean {
            public int status;

            public String categoryName;

            public long reportTime;

            /**
             * hasTimedOut is an int flag, not a boolean.
             */
            public int hasTimedOut;

            public String mid;

            public String reportId;

            public String content;

            public int category;
        }
    }
}
