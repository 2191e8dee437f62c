/*
 * Implements the auth model on HttpManager. Both requests unwrap the API envelope and treat
 * apistatus 1 as success. Any other status becomes onError carrying the server's Chinese error
 * text, or a fixed fallback when the result part is null. The last-send time is kept in settings
 * scoped to the logged-in butler's mobile.
 */
package com.norleria.butler.common.mobile.auth.repository;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;
import com.norleria.butler.common.mobile.auth.contract.AuthContract;
import com.norleria.butler.common.utils.StringUtils;

public class AuthRepository extends BaseApiHelper implements AuthContract.AuthModel {
    @Override
    public void requestAuthCode(String tel, final DataCallback<BasePostResultBean> callback) {
        // Both requests are registered under the same tag string. On success this one passes the
        // whole envelope to the callback, not its inner result.
        HttpManager.getInstance().request("TAG://getAuthCode", 0, HttpManager.getInstance().getApiService().getAuthCode(tel), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean result) {
                if (callback != null) {
                    if (result.apistatus == 1) {
                        callback.onSuccess(result);
                    }else {
                        // A non-1 apistatus reports responseCode as the error type, so callers get
                        // API errors and transport errors through the same onError path.
                        callback.onError(result.responseCode, result.result != null ? result.result.error_zh_CN : "获取验证码错误,请稍后再试...");
                    }
                }
            }

            // Transport failures drop the flag and forward only the error type and message.
            @Override
            public void onError(int flag, int errType, String errMsg) {
                if (callback != null) {
                    callback.onError(errType, errMsg);
                }
            }
        });
    }

    @Override
    public void verifyAuthCode(String tel, String authCode, final DataCallback<CheckModifyPwdAuthCodeBean.CMPACResultBean> callback) {
        HttpManager.getInstance().request("TAG://getAuthCode", 0, HttpManager.getInstance().getApiService().checkModifyPwdAuthCode(tel, authCode), new HttpCallback<CheckModifyPwdAuthCodeBean>() {
            @Override
            public void onSuccess(CheckModifyPwdAuthCodeBean ret) {
                if (callback != null) {
                    if (ret.apistatus == 1) {
                        // Unlike requestAuthCode, only the inner result is delivered on success.
                        callback.onSuccess(ret.result);
                    } else {
                        callback.onError(ret.responseCode, ret.result != null ? ret.result.error_zh_CN : "验证码错误...");
                    }
                }
            }

            @Override
            public void onError(int flag, int errType, String errMsg) {
                if (callback != null) {
                    callback.onError(errType, errMsg);
                }
            }
        });
    }

    @Override
    public long getLastSendTime() {
        // Returns 0, the same value as the stored default, when no butler is logged in or the
        // mobile is null.
        ButlerUserBean.ButlerResultBean butlerInfo = AccountManager.getInstance().getButlerUserInfo();
        if (butlerInfo == null || butlerInfo.mobile == null) {
            return 0l;
        }
        // Each mobile has its own settings prefix, so a different account reads a separate value
        // under the same key.
        return SettingManager.getInstance().getSpByPrefix(butlerInfo.mobile).get("SPKEY_LAST_GET_AUTH_CODE_FOR_AUTH_TELEPHONE", Long.valueOf(0L));
    }

    @Override
    public void setLastSendTime(long lastSendTime) {
        // Nothing is saved without a logged-in butler or with an empty mobile. This check rejects
        // empty strings, while getLastSendTime rejects only null.
        if (AccountManager.getInstance().getButlerUserInfo() != null && StringUtils.isNotEmpty(AccountManager.getInstance().getButlerUserInfo().mobile)) {
            SettingManager.getInstance().getSpByPrefix(AccountManager.getInstance().getButlerUserInfo().mobile).put("SPKEY_LAST_GET_AUTH_CODE_FOR_AUTH_TELEPHONE", lastSendTime);
        }
    }

}
