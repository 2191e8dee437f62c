/*
 * Fetches a stored-baggage record's detail and confirms its receipt, both through HttpManager's
 * api service with getUserId() and a deposit id. Both methods map the response the same way.
 * Status 1 passes the whole bean to the caller. Any other status reports onError with the server's
 * responseCode, using msg when the bean's result is present and a fixed fallback text otherwise.
 * The confirm path uses the same fallback text as the detail path.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageReceiveBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class BaggageStorageImpl extends BaseApiHelper implements BaggageStorageContract.Model {
    @Override
    public void requestDetail(String depositId, final DataCallback<BaggageStorageQueryDetailBean> callback) {
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryDetail", 0, HttpManager.getInstance().getApiService().getBaggageStorageQueryDetail(getUserId(), depositId), new HttpCallback<BaggageStorageQueryDetailBean>() {
            @Override
            public void onSuccess(BaggageStorageQueryDetailBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        // The presence of result, not of msg, picks the message: with a non-1
                        // status and a null result, the fixed text is reported even if msg was
                        // filled.
                        if (response.result != null) {
                            callback.onError(response.responseCode, response.msg);
                        } else {
                            callback.onError(response.responseCode, "获取寄件详情错误，请稍后再试...");
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }

    /**
     * Confirms receipt of depositId for getUserId(). This class keeps no fields, so this call and
     * requestDetail are independent of each other.
     */
    @Override
    public void requestReceive(String depositId, final DataCallback<BaggageStorageReceiveBean> callback) {
        HttpManager.getInstance().request("TAG://getConfirmReceive", 0, HttpManager.getInstance().getApiService().getConfirmReceive(getUserId(), depositId), new HttpCallback<BaggageStorageReceiveBean>() {
            @Override
            public void onSuccess(BaggageStorageReceiveBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        if (response.result != null) {
                            callback.onError(response.responseCode, response.msg);
                        } else {
                            callback.onError(response.responseCode, "获取寄件详情错误，请稍后再试...");
                        }
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }
}
