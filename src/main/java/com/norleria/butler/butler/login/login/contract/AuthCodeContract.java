package com.norleria.butler.butler.login.login.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.login.login.bean.GetAndCheckAuthCodeBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface AuthCodeContract {

    interface AuthCodeView {

        /**
         * 获取验证码的手机号
         */
        String getAuthCodeInput();

        /**
         * 设置验证码
         */
        void setAuthCode(String authCode);

        /**
         * 设置获取验证码按钮的状态
         */
        void setButtonEnabled(boolean enable);

        /**
         * 展示Toast提示
         */
        void showMsg(String msg);

        /**
         * 清除验证码
         */
        void clearAuthCode();

        boolean setTimerEnabled(boolean enabled);

        /**
         * 开启验证码倒计时
         */
        void startCountdown();
    }

    interface AuthCodePresenter extends PresenterLifecycle{
        /**
         * 获取验证码
         */
        void onAuthCodeClick();

        /**
         * 页面销毁
         */
        void onViewDestroy();
    }

    interface AuthCodeModel extends MessageCallback{
        /**
         * 获取验证码
         */
        void requestAuthCode(DataCallback<GetAndCheckAuthCodeBean> callback);

        /**
         * 获取验证码
         */
        void requestAuthCodeWithToken(String token, DataCallback<GetAndCheckAuthCodeBean> callback);

        /**
         *
         * @return 上次获取验证码的时间戳
         */
        long getLastAuthCodeTime();

        /**
         * 记录获取验证码的时间戳
         */
        void setLastAuthCodeTime(long time);
    }
}
