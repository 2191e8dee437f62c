/*
 * Delivers one request outcome: a typed result, or a failure code and message.
 */
package com.dorsario.lock.sdk.key;

/**
 * 网络接口调用回调
 */


public interface ResultCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String msg);
}
