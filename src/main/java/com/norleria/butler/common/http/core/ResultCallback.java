package com.norleria.butler.common.http.core;

/**
 * An {@link HttpCallback} that takes any result type.
 */
public interface ResultCallback extends HttpCallback<Object> {
}
