/*
 * Response for one page of notices; NotifyModelImpl hands result to its caller only when apistatus
 * is 1.
 */
package com.norleria.butler.butler.workplace.community.manager.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class CommunityNotifyListBean extends BaseHttpBean {
    public CNResultBean result;

    public static class CNResultBean extends BaseHttpResultBean {
        public List<NotifyDetailBean> data;
        public int page;
        /**
         * Gson reads the JSON key total into totalCount.
         */
        @SerializedName("total")
        public int totalCount;
    }
}
