/*
 * Defines the three roles of the verification-code step as nested interfaces. The presenter drives
 * the requests. The model performs them and hands results back through
 * DataCallback<GetAndCheckAuthCodeBean>. The view supplies the typed code and shows button text,
 * readiness, submit state and messages. The model also stores the time of the last code request so
 * that it can be read back later.
 */
package com.norleria.butler.butler.login.login.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.login.login.bean.GetAndCheckAuthCodeBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface AuthCodeContract {

    /**
     * Implemented by the screen; the presenter reads the typed code through it and pushes visible
     * changes back through it.
     */
    interface AuthCodeView {

        /**
         * 获取输入的验证码
         */
        String getAuthCode();

        /**
         * 设置获取验证码按钮的文字
         */
        void setAuthCodeBtnText(String text);

        /**
         * 验证码是否已发出
         */
        void setCodeReady(boolean ready);

        /**
         * 验证码已发送
         */
        void onCodeSent();

        /**
         * 能否提交验证
         */
        boolean canSubmit(boolean toast);

        /**
         * 刷新提交按钮的状态
         */
        void refreshSubmitState();

        /**
         * 展示Toast提示
         */
        void showMsg(String msg);
    }

    interface AuthCodePresenter extends PresenterLifecycle{
        /**
         * 获取验证码
         */
        void requestAuthCode();

        /**
         * 校验验证码
         */
        void checkAuthCode();
    }

    /**
     * The two request methods return at once and answer later through the callback, while the
     * timestamp pair is a plain read and write.
     */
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
