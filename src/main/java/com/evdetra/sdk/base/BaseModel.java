package com.evdetra.sdk.base;

import com.google.gson.Gson;

/**
 * 接口返回的公共部分：返回码与返回信息
 */
public class BaseModel {
    public String responseCode;
    public String responseMsg;

    public BaseModel() {
    }

    public BaseModel(String responseCode, String responseMsg) {
        this.responseCode = responseCode;
        this.responseMsg = responseMsg;
    }

    /** 把错误结果转成页面等待的结果类型，页面按responseCode处理 */
    public static <T extends BaseModel> T as(BaseModel model, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(model), type);
    }
}
