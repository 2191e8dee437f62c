package com.norleria.butler.common.http.callback;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request's method and url, and the response's status, time and body when showResponse.
 * The body is read from a copy, so the caller still gets it whole.
 */
public class LogInterceptor implements Interceptor {

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;
    private final boolean showResponse;

    public LogInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        long millis = (System.nanoTime() - start) / 1000000;
        Log.d(tag, "<-- " + response.code() + " " + request.url() + " (" + millis + "ms)");
        if (showResponse) {
            ResponseBody body = response.peekBody(MAX_LOGGED_BODY);
            MediaType type = body.contentType();
            if (type == null || "json".equals(type.subtype()) || "text".equals(type.type())) {
                Log.d(tag, body.string());
            }
        }
        return response;
    }
}
