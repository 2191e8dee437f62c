/*
 * Response for the grouping list. Gson reads the JSON key result into groupingManagerResult and
 * that object's data array into groupingManagerItemList.
 */
package com.norleria.butler.butler.contact.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class GroupingManagerBean extends BaseHttpBean {

    @SerializedName("result")
    public GroupingManagerResultBean groupingManagerResult;

    // 数据对象
    public static class GroupingManagerResultBean {
        @SerializedName("data")
        public List<GroupingManagerResultItemBean> groupingManagerItemList;
    }
}
