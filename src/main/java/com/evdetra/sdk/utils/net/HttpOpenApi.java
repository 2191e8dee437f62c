package com.evdetra.sdk.utils.net;

/**
 * 对接入方开放的查询接口（结果直接回调，不显示进度框）
 */
public class HttpOpenApi extends HttpCloseApi {
    private static HttpOpenApi instance;

    private HttpOpenApi() {
    }

    public static synchronized HttpOpenApi getInstance() {
        if (instance == null) {
            instance = new HttpOpenApi();
        }
        return instance;
    }
}
