package com.norleria.butler.base.mvp;

/**
 * Models that send requests through HttpManager: a presenter cancels them by tag when its page
 * stops. BaseApiHelper implements both.
 */
public interface MessageCallback {

    void cancelRequest(String tag);

    void cancelRequest(String tag, int requestCode);
}
