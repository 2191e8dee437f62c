/*
 * Gson maps the response's "result" object onto Result, whose "data" array becomes a list of
 * CityInfoBean entries.
 */
package com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean;

import com.google.gson.annotations.SerializedName;
import com.norleria.butler.common.http.bean.BaseHttpBean;

import java.util.List;

public class CityListBean extends BaseHttpBean {
    @SerializedName("result")
    public Result result;

    public class Result {
        @SerializedName("data")
        public List<CityInfoBean> data;
    }
}
