package com.norleria.butler.common.http.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import f.x;

import java.util.concurrent.TimeUnit;

public class HttpClientConfig {

    private static final String TAG = "c";

    //初始化Http请求。
    public static void initHttpClient() {
        x okHttpClient = new x.a_2()
                .a(30, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .a();
        OkHttpUtils.initClient(okHttpClient);
    }
}
