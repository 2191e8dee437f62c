/*
 * Fetches one page of a client's order list through HttpManager. It reports either the page's data
 * or a failure to an OrderListCallback.
 */
package com.norleria.butler.butler.order.api;

import com.norleria.butler.butler.order.bean.ClientOrderListBean;
import com.norleria.butler.butler.order.callback.OrderListCallback;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ToastUtils;

public class ClientOrderApi {

    public void loadOrderList(final int page, final int pageSize, String userId, String norleriaUid, final OrderListCallback callback) {
        // The request is tagged with the list screen's name and code 0. Page and page size go to
        // the API unchanged.
        HttpManager.getInstance().request("ClientOrderListActivity", 0,
                HttpManager.getInstance().getApiService().getClientOrderList(page, pageSize, userId, norleriaUid),
                new HttpCallback() {

            @Override
            public void onSuccess(BaseHttpBean object) {
                // An apistatus of 0 counts as failure. The user sees a toast and the callback gets
                // onLoadFailed instead of data.
                if (object.apistatus == 0) {
                    ToastUtils.showText("网络请求错误");
                    callback.onLoadFailed();
                    return;
                }
                // Any response with a non-zero apistatus reaches this cast. Its result.data is
                // handed on as is.
                ClientOrderListBean bean = (ClientOrderListBean) object;
                callback.onDataLoaded(bean.result.data);
            }

            @Override
            public void onError(int requestCode, int httpCode, String message) {
                // Errors also end in onLoadFailed, but with no toast.
                callback.onLoadFailed();
            }
        });
    }
}
