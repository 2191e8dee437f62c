package com.norleria.butler.common.http.request;

import com.norleria.butler.common.http.bean.BaseHttpBean;

/**
 * The name some requests give to {@link HttpCallback}.
 */
public interface RequestCallback<T extends BaseHttpBean> extends HttpCallback<T> {
}
