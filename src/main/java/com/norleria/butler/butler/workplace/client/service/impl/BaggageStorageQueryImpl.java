/*
 * Loads one page of stored-baggage records for the current user, filtered by keyword and group
 * ids, and hands the caller only the result part of the response.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryBean;
import com.norleria.butler.butler.workplace.client.service.contract.BaggageStorageQueryContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class BaggageStorageQueryImpl extends BaseApiHelper implements BaggageStorageQueryContract.Model {
    @Override
    public void requestList(int page, int pageSize, String keyword, String groupIds, final DataCallback<BaggageStorageQueryBean.BSQResultBean> callback) {
        // The service takes the group ids before the keyword, which is the reverse of this
        // method's parameter order. Keep them crossed when editing either signature.
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryData", 0, HttpManager.getInstance().getApiService().getBaggageStorageQueryData(getUserId(), page, pageSize, groupIds, keyword), new HttpCallback<BaggageStorageQueryBean>() {
            @Override
            public void onSuccess(BaggageStorageQueryBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        callback.onSuccess(response.result);
                    } else {
                        // Failure text comes from result.error_zh_CN rather than msg. For example,
                        // status 0 with a null result reports the fixed fallback text together
                        // with the server's responseCode.
                        callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "获取物品数据错误，请稍后再试...");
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
