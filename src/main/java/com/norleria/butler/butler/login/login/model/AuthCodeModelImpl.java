/*
 * Implements the verification-code model on top of BaseApiHelper. Two near-identical requests go
 * through HttpManager under the same tag, and each turns the server's reply into onSuccess or
 * onError for the caller. The user id and mobile for those requests come from the helper base
 * class. The time of the last request is kept in a SettingManager store picked by the logged-in
 * user's mobile number.
 */
package com.norleria.butler.butler.login.login.model;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.bean.GetAndCheckAuthCodeBean;
import com.norleria.butler.butler.login.login.contract.AuthCodeContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class AuthCodeModelImpl extends BaseApiHelper implements AuthCodeContract.AuthCodeModel {

    /**
     * 获取验证码
     */
    @Override
    public void requestAuthCode(final DataCallback<GetAndCheckAuthCodeBean> callback) {
        // The request is sent even when callback is null, and only the reply is dropped then. A
        // reply counts as success only when apistatus is 1; any other value becomes an error
        // carrying responseCode.
        HttpManager.getInstance().request("TAG://getAuthCode", 0, HttpManager.getInstance().getApiService().getAuthCode(getUserId(),getMobile()),
                new HttpCallback<GetAndCheckAuthCodeBean>() {
                    @Override
                    public void onSuccess(GetAndCheckAuthCodeBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                // A missing result object yields an empty message rather than a
                                // NullPointerException.
                                callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    @Override
    public void requestAuthCodeWithToken(String authCode, final DataCallback<GetAndCheckAuthCodeBean> callback) {
        // Handled the same way as requestAuthCode. The argument named authCode here is what the
        // interface calls token, and it is sent as the third parameter of getAuthCodeWithToken.
        HttpManager.getInstance().request("TAG://getAuthCode", 0, HttpManager.getInstance().getApiService().getAuthCodeWithToken(getUserId(),getMobile(),authCode),
                new HttpCallback<GetAndCheckAuthCodeBean>() {
                    @Override
                    public void onSuccess(GetAndCheckAuthCodeBean response) {
                        if (callback != null) {
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "");
                            }
                        }
                    }

                    @Override
                    public void onError(int type, int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    /**
     * 获取上次验证码获取的时间戳
     */
    @Override
    public long getLastAuthCodeTime() {
        // The store is chosen by the current butler user's mobile, so each number keeps its own
        // timestamp, and a number with nothing stored yet reads as 0.
        return SettingManager.getInstance().getSpByPrefix(AccountManager.getInstance().getButlerUserInfo().mobile)
                .getLong("SPKEY_LAST_GET_AUTH_CODE_FOR_AUTH_TELEPHONE", 0L);
    }

    /**
     * 记录获取验证码的时间戳
     */
    @Override
    public void setLastAuthCodeTime(long time) {
        // Writes under the same key and prefix that getLastAuthCodeTime reads, so the two must be
        // changed together.
        SettingManager.getInstance().getSpByPrefix(AccountManager.getInstance().getButlerUserInfo().mobile)
                .putLong("SPKEY_LAST_GET_AUTH_CODE_FOR_AUTH_TELEPHONE", time);
    }
}
