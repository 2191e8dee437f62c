/*
 * Response envelope for one notice's detail, whose payload sits in result2 as a CNDResultBean.
 */
package com.norleria.butler.butler.workplace.community.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class CommunityNotifyDetailBean extends BaseHttpResultBean {
    public CNDResultBean result2;

    /**
     * Holds the same fields as NotifyDetailBean except type, all Strings apart from isFinished;
     * being a non-static inner class, each instance needs an enclosing instance.
     */
    public class CNDResultBean extends BaseHttpResultBean {
        public String readCount;
        public String noticeTime;
        public String title;
        public String status;
        public String startTime;
        public String endTime;
        public String time;
        public String content;
        public boolean isFinished;
        public String realFinishTime;
        public String state;
        public String picUrls;
        public String noticeId;
        public String noticeExternalUrl;

    }
}
