/*
 * Builds one OkHttpClient with 30-second connect and read timeouts and installs it in OkHttpUtils.
 * Requests sent through OkHttpUtils after initHttpClient use these limits.
 */
package com.norleria.butler.common.http.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClientConfig {

    private static final String TAG = "c";

    //初始化Http请求。
    public static void initHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }
}
