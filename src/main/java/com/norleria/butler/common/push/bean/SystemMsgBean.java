/*
 * JSON model for system push messages. The opensdk_content object holds a category, a system flag,
 * a payload with bonus, order, task, sender and link fields, and an aps extension with link
 * settings.
 */
package com.norleria.butler.common.push.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SystemMsgBean {

    public static class OpensdkContentBean {
        public String category;
        public ExtendBean extend;
        public DataBean data;
        public int type;
        public int isButler;
        public String tag;
        public ApsExt apsExt;
    }

    public static class ExtendBean {
        public int isSys;
    }

    public static class DataBean {

        public static final int REWORD_TYPE = 1;

        public double bonus;
        public String orderNo;
        public double distBonus;
        public String taskId;
        public String txt;
        public List<Integer> uids;


        public String shUid;
        public String shNick;
        public String shSex;
        public String shAvatar;
        public String icon;
        public String url;
        public double reward;
        public String traceNo;
        public String extraParam;

    }

    public static class ApsExt {
        public int link;
        public String linkTarget;
    }

    public OpensdkContentBean opensdk_content;
    /**
     * Gson skips transient fields by default, so when parsed with default settings only
     * opensdk_content receives the JSON object and this copy stays null.
     */
    @SerializedName("opensdk_content")
    public transient OpensdkContentBean opensdk_contentX;
}
