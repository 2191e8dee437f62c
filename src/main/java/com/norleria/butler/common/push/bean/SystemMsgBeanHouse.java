/*
 * Same message shape as SystemMsgBean, reusing its ExtendBean and DataBean, except that apsExt is
 * kept as a plain string instead of an object.
 */
package com.norleria.butler.common.push.bean;

import com.google.gson.annotations.SerializedName;

public class SystemMsgBeanHouse {

    public OpensdkContent opensdk_content;
    /**
     * Transient, so only opensdk_content maps to the JSON key opensdk_content.
     */
    @SerializedName("opensdk_content")
    public transient OpensdkContent opensdk_contentX;

    public static class OpensdkContent {

        public SystemMsgBean.ExtendBean extend;
        public SystemMsgBean.DataBean data;
        public int type;
        public String category;
        public int isButler;
        public String tag;
        public String apsExt;
    }

}
