/*
 * One notice row, as delivered inside a list page and bound by NotifyDetailAdapter, which reads
 * only title, noticeTime, status and type.
 */
package com.norleria.butler.butler.workplace.community.manager.bean;

import com.norleria.butler.common.http.bean.BaseHttpResultBean;

public class NotifyDetailBean extends BaseHttpResultBean {
    public String readCount;
    public String noticeTime;
    public String title;
    public String status;
    /**
     * Only the value 1 switches the adapter's status text to the highlight colour.
     */
    public int type;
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
