/*
 * Fetches one resident's detail for the current user and hands only the inner result bean to the
 * caller's DataCallback, or an error code with a message when the reply is not a success.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.model;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryDetailBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 住户信息的Source
 */

public class ResidentDetailSource extends BaseApiHelper implements ResidentDetailContract.ResidentDetailModel {

    @Override
    public void requestResidentDetail(String id, final DataCallback<ResidentDetailBean> callback) {
        // HttpManager tracks this call under the tag string given here, so whoever cancels it must
        // pass exactly the same string; getUserId() is inherited, not a parameter.
        HttpManager.getInstance().request("TAG://getVehicleTempParkDetailData", 0, HttpManager.getInstance().getApiService().getResidentQueryDetail(getUserId(), id), new HttpCallback<ResidentQueryDetailBean>() {
            @Override
            public void onSuccess(ResidentQueryDetailBean response) {
                if (callback != null) {
                    // An apistatus of 1 counts as success. Any other value is reported through
                    // onError with responseCode, using result.error_zh_CN when a result came back
                    // and the fixed Chinese fallback text when result is null.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response.result);
                    } else {
                        callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "获取住户详情数据错误,请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int beforeCode, int code, String errorMsg) {
                // A null callback silently drops the failure. beforeCode is discarded and only
                // code reaches the caller.
                if (callback != null) {
                    callback.onError(code, errorMsg);
                }
            }
        });
    }
}
