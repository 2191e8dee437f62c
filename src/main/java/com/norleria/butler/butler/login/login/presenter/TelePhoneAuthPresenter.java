/*
 * Drives the phone verification-code screen: requesting a code, throttling repeat requests with a
 * 60-second countdown, and checking the entered code. A successful check returns RESULT_OK to the
 * screen's activity and closes it. The countdown writes the remaining time into remainingSeconds,
 * and requestAuthCode reads it to decide whether a new request is allowed. onPresenterStart
 * rebuilds the countdown from the request time the model stored, and onPresenterStop cancels the
 * timer and both tagged network requests.
 */
package com.norleria.butler.butler.login.login.presenter;

import android.app.Activity;
import android.os.CountDownTimer;

import com.norleria.butler.butler.login.login.bean.GetAndCheckAuthCodeBean;
import com.norleria.butler.butler.login.login.contract.AuthCodeContract;
import com.norleria.butler.butler.login.login.model.AuthCodeModelImpl;
import com.norleria.butler.butler.login.login.view.TelePhoneAuthActivity;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;

/**
 * 获取验证码的controller
 */
public class TelePhoneAuthPresenter implements AuthCodeContract.AuthCodePresenter {

    private AuthCodeContract.AuthCodeView view;

    private TelePhoneAuthActivity activity;

    /**
     * 获取和校验验证码的model
     */
    private AuthCodeContract.AuthCodeModel model;

    /**
     * 验证码倒计时剩余的毫秒
     */
    private long remainingSeconds = 0;

    /**
     * 验证码倒计时的计时器
     */
    private CountDownTimer countDownTimer;

    public TelePhoneAuthPresenter(AuthCodeContract.AuthCodeView view) {
        this.view = view;
        // The view passed in must be a TelePhoneAuthActivity; any other AuthCodeView makes this
        // cast throw a ClassCastException.
        activity = (TelePhoneAuthActivity) view;
        this.model = new AuthCodeModelImpl();
    }

    @Override
    public void onPresenterStart() {
        //恢复验证码倒计时
        restoreCountDown();
        view.refreshSubmitState();
    }

    /**
     * 恢复验证码倒计时
     */
    private void restoreCountDown() {
        // Seconds left in the 60-second window since the last stored request. For example, a
        // request 15,000 ms ago gives 60 - 15 = 45. A stored time of 0, set after an error, gives
        // a large negative value.
        long currentSeconds = 60 - ((DateUtils.currentTimeMillis() - model.getLastAuthCodeTime()) / 1000);
        // Both bounds are strict, so an elapsed time under one second (result 60) or a negative or
        // expired window falls to the reset text.
        if (currentSeconds > 0 && currentSeconds < 60) {
            startCountDown(currentSeconds);
            view.setCodeReady(true);
        } else {
            view.setAuthCodeBtnText("获取验证码");
        }
    }

    @Override
    public void requestAuthCode() {
        // remainingSeconds holds milliseconds, and 0 means no countdown is running. The countdown
        // starts before the request is sent, so taps while the request is in flight are also
        // refused.
        if (remainingSeconds == 0 || remainingSeconds > 60 * 1_000) {
            startCountDown(60);
            model.requestAuthCode(new DataCallback<GetAndCheckAuthCodeBean>() {
                @Override
                public void onSuccess(GetAndCheckAuthCodeBean bean) {
                    // The time is stored even when the server reports failure, so reopening the
                    // screen still resumes the countdown.
                    model.setLastAuthCodeTime(DateUtils.currentTimeMillis());
                    view.setCodeReady(true);

                    if (bean.result != null && bean.result.isSuccess) {
                        view.onCodeSent();
                    } else {
                        view.showMsg("获取验证码失败,请稍后再试...");
                    }
                }

                @Override
                public void onError(int code, String reason) {
                    // Clearing the stored time stops restoreCountDown from resuming. The timer
                    // started above keeps running, so a new request still waits for it to finish.
                    model.setLastAuthCodeTime(0);
                    view.setCodeReady(false);
                    view.showMsg(reason);
                }
            });
        } else {
            // Milliseconds are shown as whole seconds. For example, 42,500 ms becomes 42, giving
            // "42s后重新获取".
            view.showMsg((int) remainingSeconds / 1_000 + "s后重新获取");
        }
    }

    @Override
    public void checkAuthCode() {
        // Nothing is sent unless the view reports the input as submittable.
        if (view.canSubmit(true)) {
            model.requestAuthCodeWithToken(
                    view.getAuthCode(),
                    new DataCallback<GetAndCheckAuthCodeBean>() {
                        @Override
                        public void onSuccess(GetAndCheckAuthCodeBean bean) {
                            if (bean.result != null && bean.result.isSuccess) {
                                view.showMsg("手机号验证成功！");
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            } else {
                                view.showMsg("手机号验证失败！");
                            }
                        }

                        @Override
                        public void onError(int code, String reason) {
                            view.showMsg(reason);
                        }
                    }
            );
        }
    }

    @Override
    public void onPresenterStop() {
        // 取消倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Resetting to 0 lets the next requestAuthCode start a fresh countdown. The model's stored
        // request time is kept so that onPresenterStart can restore it.
        remainingSeconds = 0;

        // 取消网络请求
        model.cancelRequest("TAG://checkAuthCode");
        model.cancelRequest("TAG://getAuthCode");
    }

    /**
     * 开始验证码倒计时
     *
     * @param checkTime 倒计时时长（秒）
     */
    public void startCountDown(long checkTime) {
        Logger2.debugWithTag("RotateBitmap", "onStartCountDown() called with: checkTime = [" + checkTime + "]");
        // Any running timer is cancelled first, so only one timer at a time writes
        // remainingSeconds and the button text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The duration is converted from seconds to milliseconds, with one tick per second. For
        // example, 45 becomes 45,000 ms.
        countDownTimer = new CountDownTimer(checkTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingSeconds = millisUntilFinished;
                // The division truncates, so 59,999 ms left is shown as 59.
                view.setAuthCodeBtnText(ParseUtils.intToString((int) millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                remainingSeconds = 0;
                view.setAuthCodeBtnText("重新获取验证码");
            }
        };
        countDownTimer.start();
    }

}
