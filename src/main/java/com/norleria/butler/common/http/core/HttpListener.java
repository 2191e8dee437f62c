package com.norleria.butler.common.http.core;

/**
 * An {@link HttpCallback} that takes any result type.
 */
public interface HttpListener extends HttpCallback<Object> {
}
