/*
 * Loads the service-centre list for the current user id and relays the outcome to the caller's
 * HttpCallback. A response with apistatus 1 goes to onSuccess. Any other status becomes onError,
 * carrying the server's Chinese error text, or a fixed fallback message when result is null.
 */
package com.norleria.butler.butler.mine.userinfo.model;

import com.norleria.butler.butler.mine.userinfo.bean.UserMerchantBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class UserMerchantPresenter extends BaseApiHelper implements UserMerchantView {

    @Override
    public void loadServiceCenters(HttpCallback<UserMerchantBean> callback) {

        HttpManager.getInstance().request("TAG://getServiceCenterListData", 0, HttpManager.getInstance().getApiService().getServiceCenterList(getUserId()), new HttpCallback<UserMerchantBean>() {
            @Override
            public void onSuccess(UserMerchantBean response) {
                if (response.apistatus == 1) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    String message = "获取管家服务中心列表失败，请稍后再试...";
                    if (response.result != null) {
                        // error_zh_CN replaces the fallback even when it is null, so in that case
                        // the caller receives a null message.
                        message = response.result.error_zh_CN;
                    }
                    onError(response.requestCode, response.responseCode, message);
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String message) {
                // Transport failures pass through unchanged; a null callback drops both success
                // and failure.
                if (callback != null) {
                    callback.onError(requestCode, responseCode, message);
                }
            }
        });
    }
}
