/*
 * Base for API helper classes that reads the logged-in account from the AccountManager singleton
 * and cancels requests through the HttpManager singleton. Every getter asks AccountManager on each
 * call, so its value follows the current account rather than a copy kept by the helper. Subclasses
 * inherit these getters to fill request parameters.
 */
package com.norleria.butler.common.http.base;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.StringUtils;

public abstract class BaseApiHelper {

    protected static final String TAG = "b";

    /**
     * Defaults to false; subclasses may override it.
     */
    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Cancels the request sent under tag with requestCode; code 0 cancels every request of the tag.
     */
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    public void cancelRequest(String tag) {
        cancelRequest(tag, 0);
    }

    public String getSessionKey() {
        return AccountManager.getInstance().getPlatformUserId();
    }

    public String getUserId() {
        return AccountManager.getInstance().getButlerUserId();
    }

    public ButlerUserBean.ButlerResultBean getButlerUserInfo() {
        return AccountManager.getInstance().getButlerUserInfo();
    }

    public String getPartnerId() {
        // Falls back to "-1" when the user info has no workingKeyVto; BaseNetLoader.getMemberId
        // returns "" in the same case.
        if (null != AccountManager.getInstance().getButlerUserInfo().workingKeyVto) {
            return AccountManager.getInstance().getButlerUserInfo().workingKeyVto.partnerId;
        } else {
            return "-1";
        }
    }

    public String getMid() {
        // Concatenating with "" turns mid into its string form.
        return AccountManager.getInstance().getButlerUserInfo().mid+"";
    }

    /**
     * 获取当前用户手机号码
     */
    public String getMobile(){
        return AccountManager.getInstance().getButlerUserInfo().mobile;
    }

    public String getBgUid(){
        return AccountManager.getInstance().getButlerUserInfo().bgUid;
    }

    public String getDisplayName() {
        ButlerUserBean.ButlerResultBean userInfo = AccountManager.getInstance().getButlerUserInfo();
        // Prefers fullName and falls back to userName when StringUtils.isNotEmpty rejects
        // fullName.
        return StringUtils.isNotEmpty(userInfo.fullName) ? userInfo.fullName : userInfo.userName;
    }

}
