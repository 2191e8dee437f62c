package com.norleria.butler.common.http.base;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.StringUtils2;

/**
 * Base for API helpers that read the current session from AccountManager.
 */
public abstract class BaseApiHelper {

    protected static final String TAG = "b";

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * Hands url and duration to HttpManager.removeCall. showToast passes a duration of 0.
     */
    public void showToastWithDuration(String url, int duration) {
        HttpManager.getInstance().removeCall(url, duration);
    }

    public void showToast(String url) {
        showToastWithDuration(url, 0);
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

    /**
     * Returns "-1" when there is no workingKeyVto, whereas BaseNetLoader.getMemberId returns "" in
     * that case. User info must not be null.
     */
    public String getPartnerId() {
        if (null != AccountManager.getInstance().getButlerUserInfo().workingKeyVto) {
            return AccountManager.getInstance().getButlerUserInfo().workingKeyVto.partnerId;
        } else {
            return "-1";
        }
    }

    /**
     * Concatenation turns mid into a string.
     */
    public String getMid() {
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

    /**
     * Uses fullName when it is non-empty, otherwise userName.
     */
    public String getDisplayName() {
        ButlerUserBean.ButlerResultBean userInfo = AccountManager.getInstance().getButlerUserInfo();
        return StringUtils2.isNotEmpty((CharSequence) userInfo.fullName) ? userInfo.fullName : userInfo.userName;
    }

}
