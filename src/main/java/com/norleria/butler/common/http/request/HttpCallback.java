/*
 * HttpManager.request reports here: either the parsed bean, or the request code, an HTTP or local
 * code, and a message.
 */
package com.norleria.butler.common.http.request;

import com.norleria.butler.common.http.bean.BaseHttpBean;

public interface HttpCallback<T extends BaseHttpBean> {
    void onSuccess(T bean);

    void onError(int requestCode, int httpCode, String msg);
}
