/*
 * Implements UserInfoView on top of BaseApiHelper. It reads the butler profile and signature from
 * the AccountManager session, maps role codes through ContactUtils, and performs three network
 * actions. fetchUserInfo writes its result through AccountManager.saveNorleriaUserInfo, and
 * saveUserInfo reads the avatar through AccountManager.getNorleriaUserInfo. Avatar upload goes
 * through the Dalmelia SDK, and nothing here observes its outcome. A server response counts as
 * success only when apistatus equals 1; any other value is routed to the same onError path as a
 * transport failure.
 */
package com.norleria.butler.butler.mine.userinfo.model;

import com.google.gson.Gson;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.mine.userinfo.bean.UpdateNorleriaUserInfoBean;
import com.norleria.butler.butler.mine.userinfo.bean.UserModifyBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import matrix.sdk.RequestType;
import matrix.sdk.ServerType;

public class UserInfoPresenter extends BaseApiHelper implements UserInfoView {


    @Override
    public ButlerUserBean.ButlerResultBean getButlerUser() {
        return AccountManager.getInstance().getButlerUserInfo();
    }

    @Override
    public String getSignature() {
        String signature = AccountManager.getInstance().getSignature();
        // When StringUtils.isNotEmpty reports the stored signature as empty, the R.string.unfilled
        // text is returned instead; otherwise the stored value is returned as is.
        return !StringUtils.isNotEmpty(signature) ? ResourceHelper.getString(R.string.unfilled) : signature;
    }

    @Override
    public String getRoleName(int bigUserType, int userType) {
        return ContactUtils.getRoleName(bigUserType, userType);
    }

    @Override
    public void uploadAvatar(byte[] data) {

        try {

            // Sends the bytes as the pic parameter with type=0 to /users/update/avatar.
            // isLoginRequired() selects dalmeliaTestPlatform when true and dalmeliaPlatform
            // otherwise.
            DalmeliaManager.getInstance().getSdk().commonInterface("/users/update/avatar", "type=0", RequestType.POST, isLoginRequired() ? ServerType.dalmeliaTestPlatform : ServerType.dalmeliaPlatform, "pic", data, "update_avatar0", 120);
        } catch (Exception e) {
            // Any exception thrown while issuing the call is only logged, so the caller gets no
            // failure signal from this method.
            Logger2.debugWithTag(TAG, "updateAvatar() called with: " + "fileData = [" + " 更新用户头像失败 " + "]");
        }
    }

    @Override
    public void fetchUserInfo() {
        HttpManager.getInstance().request("TAG://onUpdateUserInfoNotification", 0, HttpManager.getInstance().createOrderService().queryNorleriaUserInfo(), new HttpCallback<UpdateNorleriaUserInfoBean>() {
            @Override
            public void onSuccess(UpdateNorleriaUserInfoBean response) {

                // apistatus 1 means success. A successful response whose result is null stores
                // nothing and raises no error.
                if (response.apistatus == 1) {
                    if (response.result != null) {
                        // The result bean is serialized to a JSON string before AccountManager
                        // stores it.
                        AccountManager.getInstance().saveNorleriaUserInfo(JsonUtils.toJson(response.result));
                    }
                } else {
                    // A status other than 1 is forwarded to this callback's own onError, which
                    // only logs it. The message is the Chinese error text when result is present,
                    // and null otherwise.
                    onError(response.requestCode, response.responseCode, response.result != null ? response.result.error_zh_CN : null);
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String message) {
                Logger2.debugWithTag(TAG, "onFailure() called with: " + "requestCode = [" + requestCode + "], responseCode = [" + responseCode + "], message = [" + message + "]");
            }
        });
    }

    @Override
    public void saveUserInfo(HttpCallback<BasePostResultBean> callback) {
        UserModifyBean userModifyBean = new UserModifyBean();
        // getNorleriaUserInfo() is dereferenced directly, so it must return a non-null bean before
        // a save. The body carries only the avatar and the id.
        userModifyBean.setImg(AccountManager.getInstance().getNorleriaUserInfo().avatar);
        // If the stored butler id is null or is not a decimal long, Long.valueOf throws before any
        // request is made.
        userModifyBean.setId(Long.valueOf(AccountManager.getInstance().getButlerUserId()));

        String jsonBody = new Gson().toJson(userModifyBean);
        Logger2.debugWithTag(TAG, jsonBody);

        // The JSON goes out as a raw request body with a UTF-8 JSON media type, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonBody);

        com.norleria.butler.common.http.request.HttpManager.getInstance().request("TAG://onSaveUserInfo", 0, HttpManager.getInstance().getApiService().saveUserInfo(body), new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {
                // Only apistatus 1 reaches callback.onSuccess. Any other status is turned into an
                // onError call below, so the caller sees a server-side rejection the same way as a
                // transport failure.
                if (response.apistatus == 1) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    // Passes the server's Chinese error text when result is present, and null
                    // otherwise.
                    onError(response.requestCode, response.responseCode, response.result != null ? response.result.error_zh_CN : null);
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String message) {
                // The callback is optional; when it is null, both outcomes are dropped.
                if (callback != null) {
                    callback.onError(requestCode, responseCode, message);
                }
            }
        });
    }
}
