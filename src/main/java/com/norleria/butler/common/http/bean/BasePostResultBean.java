/*
 * Response bean that adds a nested result object, read by Gson from "result".
 */
package com.norleria.butler.common.http.bean;

import com.google.gson.annotations.SerializedName;

public class BasePostResultBean extends BaseHttpBean {
    @SerializedName("result")
    public BaseHttpResultBean result;
}
