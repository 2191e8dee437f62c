package com.norleria.butler.common.http.core;

/**
 * The name the loaders' callers give to {@link HttpCallback}.
 */
public interface ApiCallback<T> extends HttpCallback<T> {
}
