/*
 * Receives one request's outcome; HttpClient calls onFailure itself when no network is available.
 */
package com.norleria.butler.common.http.core;

public interface HttpCallback<T> {
    void onFailure(HttpError error);

    void onSuccess(T data);

    void onCancel(Object tag);

    void onError(Object tag);

}
