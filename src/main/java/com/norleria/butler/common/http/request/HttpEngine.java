package com.norleria.butler.common.http.request;

/**
 * The name some models give to {@link HttpManager}.
 */
public class HttpEngine {

    public static HttpManager getInstance() {
        return HttpManager.getInstance();
    }
}
