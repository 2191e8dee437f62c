/*
 * Holds the detail of one reported event: the reporter, group, content, category, status, media
 * and pictures. managerReportFlows reuses OrderFlowsBean for each step, with its key-value lines
 * and pictures.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

public class ReportEventDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean {

        public List<OrderFlowsBean> managerReportFlows;

        public String reportName;

        public String sno;

        public String userId;

        public long reportTime;

        public int groupId;

        public String reportPhone;

        public String groupName;

        public String content;

        /**
         * These are solution pictures for the whole event, separate from any per-step lists in the
         * flows.
         */
        public ArrayList<String> solutionPictureList;

        public String categoryName;

        public String cancelReason;

        public String solutionInfo;

        public int category;

        public String reportId;

        public String voice;

        public String receiverId;

        public String userIcon;

        public String voiceLen;

        public int status;

        public ArrayList<String> pictureList;
    }
}
