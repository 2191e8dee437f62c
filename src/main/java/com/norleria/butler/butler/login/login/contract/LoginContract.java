package com.norleria.butler.butler.login.login.contract;

import android.content.Context;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import matrix.sdk.data.AuthResultData;

public interface LoginContract {

    interface LoginView {

        /**
         * 获取登陆帐号
         */
        String getUsername();

        /**
         * 获取登录密码
         */
        String getPassword();

        /**
         * 获取登录类型(密码/验证码)
         */
        int getLoginType();

        /**
         * 设置是否保存帐号、密码
         */
        boolean setRememberChecked(boolean remember);

        /**
         * 设置是否同意用户协议
         */
        boolean setAgreementChecked(boolean agree);

        /**
         * 获取验证码
         */
        String getAuthCode();

        /**
         * 设置页面信息
         */
        void setServiceInfo(String title, String content);

        /**
         * 设置验证码页面信息
         */
        void setAuthCodeInfo(String btnText, String phoneText);

        /**
         * 设置记住的帐号、密码到页面
         */
        void setAccountInfo(String account, String password);

        /**
         * 设置帐号和密码
         */
        void setAuthInfo(String account, String password);

        /**
         * 设置用户名
         */
        void setUsername(String username);

        /**
         * 设置密码
         */
        void setPassword(String password);

        void setLoginEnabled(boolean enabled);

        /**
         * 展示Toast提示
         */
        void showMsg(String msg);

        void showLoading();

        void hideLoading();
    }

    interface LoginPresenter extends PresenterLifecycle {

        /**
         * 去查看用户协议
         */
        void onProtocolClick(Context context, String url);

        /**
         * 登陆点击事件
         */
        void onLoginClick();

        /**
         * 开始登陆
         */
        void onLogin(String username, String password);

        /**
         * 版本更新检测
         */
        void onCheckUpdate();

        /**
         * 客服点击事件
         */
        void onServiceCenterClick();
    }

    interface LoginModel extends MessageCallback {

        /**
         * 获取登录帐号
         */
        String getLoginUsername();

        /**
         * 获取登录密码
         */
        String getPassword();

        /**
         * 获取是否已登陆
         */
        boolean isLogin();

        void saveButlerUserInfo(String userInfo);

        void saveNorleriaUserInfo(String userInfo);

        void setLogin(boolean isLogin);

        void saveLoginCredentials(String username, String password);

        void clearLoginData();

        /**
         * 获取用户详细信息
         */
        void requestLoginInfo(String username, String authCode, DataCallback<ButlerUserBean> callback);

        /**
         * 上传对接信息
         */
        void requestAuthUserData(String body, DataCallback<BasePostResultBean> callback);

        /**
         * 发起IM授权
         */
        void requestAuth(String username, String password, DataCallback<AuthResultData> callback);

        /**
         * 版本更新检测
         */
        void checkUpdate(DataCallback<UpdateResponseBean> callback);

        /**
         * 初始化易居付
         */
        void checkInitEvdeTra(DataCallback<Boolean> callback);
    }
}
