/*
 * Response wrapper for a paged department member query: result carries page, pageSize, total and
 * the member list.
 */
package com.norleria.butler.butler.mine.workplan.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.bean.BaseHttpResultBean;

import java.util.List;

public class DepartmentUserInfoBean extends BaseHttpBean{

    public ResultBean result;

    public static class ResultBean extends BaseHttpResultBean{

        public int page;
        public int pageSize;
        public int total;
        /**
         * Gson reads the JSON key "data" into this field.
         */
        @SerializedName("data")
        public List<DepartmentUserBean> userList;

    }
}
