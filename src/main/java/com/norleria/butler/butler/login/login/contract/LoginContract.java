/*
 * Declares the login screen's view, presenter and model as nested interfaces. The view exposes the
 * typed account, password and page state, plus dialogs and a loading indicator. The presenter
 * turns user actions into model calls. The model wraps stored credentials and the login flag, and
 * it runs asynchronous requests for user info, hand-off data, IM authorisation, new-password
 * submission, the update check and EvdeTra SDK initialisation, each answered through a
 * DataCallback.
 */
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
        String getAccount();

        /**
         * 获取登录密码
         */
        String getPassword();

        /**
         * 页面状态 0登录 1验证码校验 2修改密码
         */
        int getPageState();

        /**
         * 设置记住的帐号、密码到页面
         */
        void fillAccountAndPassword(String account, String password);

        /**
         * Paired with canSubmitResetStep below: one checks the password-login inputs, the other
         * the reset steps, and each takes a boolean from its caller.
         */
        boolean canSubmitPasswordLogin(boolean isCheck);

        boolean canSubmitResetStep(boolean isCheck);

        /**
         * 新密码提交参数
         */
        String buildNewPasswordJson();

        /**
         * 新密码提交成功后登录
         */
        void submitNewPassword(String account, String newPassword);

        /**
         * Offers an optional update with its download url; the forced variant below receives the
         * same two values.
         */
        void showDownloadDialog(String message, String url);

        void showForcedUpdateDialog(String message, String url);

        void showLoginConfirmDialog(String message);

        void showErrorDialog(String message);

        void setNeedsRefresh(boolean value);

        /**
         * 展示Toast提示
         */
        void showMsg(String msg);

        void showLoading();

        void hideLoading();
    }

    interface LoginPresenter extends PresenterLifecycle {

        /**
         * 按当前页面状态登录或提交新密码
         */
        void autoLogin();

        /**
         * 开始登陆
         */
        void login(String account, String password);

        void clearSession();

        void setLoggedOut();

        void startDownload(Context context, String url);
    }

    /**
     * The getters and save methods act immediately, while the request methods return at once and
     * deliver their outcome later through their DataCallback.
     */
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

        /**
         * Only sets the flag that isLogin reads back; credentials and user info are saved by their
         * own methods.
         */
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
         * 提交新密码
         */
        void submit(String body, DataCallback<BasePostResultBean> callback);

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
