/*
 * Callback that receives either a typed result or an error code with a message.
 */
package com.norleria.butler.common.http.request;

public interface DataCallback<T> {
    void onSuccess(T data);

    void onError(int errCode, String msg);
}
