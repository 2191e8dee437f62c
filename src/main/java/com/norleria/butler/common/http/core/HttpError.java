/*
 * Failure details passed to HttpCallback.onFailure; an offline request gets code 404 with the
 * network-error text.
 */
package com.norleria.butler.common.http.core;

public class HttpError {
    public int code;
    public String message;

    public HttpError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
