/*
 * Loads wallet data for the partner id from BaseApiHelper and relays the outcome to the caller's
 * HttpCallback. The null check on the callback wraps the whole success branch, so with a null
 * callback the response is ignored entirely.
 */
package com.norleria.butler.butler.mine.userinfo.presenter;

import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class UserWalletRequest extends BaseApiHelper {

    public void loadWalletInfo(HttpCallback<WalletBean> callback) {
        HttpManager.getInstance().request("TAG://getUserWalletInfo", 0, HttpManager.getInstance().getApiService().getUserWalletInfo(getPartnerId()), new HttpCallback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean response) {
                if (callback != null) {
                    // apistatus 1 means success. Any other value is reported straight to
                    // callback.onError, not through this anonymous callback's own onError.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        String message = "获取用户钱包数据失败，请稍后再试...";
                        // Both walletInfo and its error text must be non-null to replace the
                        // fallback, so on this path the caller always gets a non-null message.
                        if (response.walletInfo != null && response.walletInfo.error_zh_CN != null) {
                            message = response.walletInfo.error_zh_CN;
                        }
                        callback.onError(response.requestCode, response.responseCode, message);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String message) {
                // Transport failures pass through unchanged; a null callback drops them.
                if (callback != null) {
                    callback.onError(requestCode, responseCode, message);
                }
            }
        });
    }
}
