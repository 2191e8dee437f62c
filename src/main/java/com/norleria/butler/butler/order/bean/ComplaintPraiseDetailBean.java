/*
 * Holds one submitted record: the submitter, group, status and type, timestamps, and the receive
 * and finish steps with their feedback and pictures. The result class itself extends BaseHttpBean,
 * so it carries that base's fields too.
 */
package com.norleria.butler.butler.order.bean;

import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.ArrayList;

public class ComplaintPraiseDetailBean extends BaseHttpBean {

    public ResultBean result;

    public static class ResultBean extends BaseHttpBean {

        public String id;

        public String uid;
        public String name;
        public String tel;
        public String description;
        public int appId;
        public int gid;
        public String groupName;
        public int status;
        public int type;

        /**
         * Images appear twice, as a list and as a single string, and nothing here keeps the two in
         * step, so code reading one must not assume the other is filled.
         */
        public ArrayList<String> proposalImgList;
        public String proposalImgs;

        public String proposalMan;

        public int timeOut;

        public long createTime;

        public long updateTime;

        public String receiverTime;

        public String receiverUserId;

        public String finishFeeback;
        public ArrayList<String> finishImgList;
        public String finishImgs;

        public String finishTime;

        public String finishUserId;
        public String finishUserName;

        public String receiverUserName;

        public String receverFeeback;
    }
}
