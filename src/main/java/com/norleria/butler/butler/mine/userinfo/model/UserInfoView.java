/*
 * Model contract for the user-info screen, implemented by UserInfoPresenter. It offers synchronous
 * getters for the cached profile, the signature and the role name, plus a fetch, an avatar upload
 * and a callback-based save.
 */
package com.norleria.butler.butler.mine.userinfo.model;

import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;

public interface UserInfoView {

    String getRoleName(int bigUserType, int userType);

    ButlerUserBean.ButlerResultBean getButlerUser();

    void fetchUserInfo();

    void uploadAvatar(byte[] data);

    String getSignature();

    void saveUserInfo(HttpCallback<BasePostResultBean> callback);
}
