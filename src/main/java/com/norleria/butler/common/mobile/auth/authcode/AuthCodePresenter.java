/*
 * Drives a verification-code screen: it sends a code for the entered phone number, shows a resend
 * countdown, verifies the typed code and cleans up afterwards. onStart restores the countdown from
 * the last send time that the model stores. onFailure sends a code only when no countdown is
 * running. onFinish submits the code for checking. onSuccess stops the timer and cancels both
 * pending requests. The countDownTimer and lastTickMillis fields are shared by these callbacks,
 * and lastTickMillis is what tells onFailure whether a countdown is still running.
 */
package com.norleria.butler.common.mobile.auth.authcode;

import android.os.CountDownTimer;

import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;
import com.norleria.butler.common.mobile.auth.contract.AuthContract;
import com.norleria.butler.common.mobile.auth.repository.AuthRepository;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ParseUtils;

/**
 * 描述:  发送验证码 输入验证码
 */
public class AuthCodePresenter implements AuthContract.AuthStepListener {

    private AuthContract.AuthView view;
    private AuthContract.AuthModel model;

    /**
     * At most one timer exists at a time, because startCountDown cancels any previous timer before
     * it creates a new one.
     */
    private CountDownTimer countDownTimer;

    public AuthCodePresenter(AuthContract.AuthView view) {
        this.view = view;
        this.model = new AuthRepository();
    }

    @Override
    public void onStart() {
        refreshCountDown();
        view.clearAuthCode();
    }

    private void refreshCountDown() {
        long currentTimeMillis = DateUtils.currentTimeMillis();
        long lastSendTime = model.getLastSendTime();
        // Example: a code sent 15 s ago gives passSecond 15 and checkTime 45, so the countdown
        // resumes at 45. A stored time of 0, or a send more than a minute ago, makes checkTime 0
        // or less and takes the else branch. A send less than one second ago gives exactly 60 and
        // also falls into the else branch.
        long passSecond = (currentTimeMillis - lastSendTime) / 1000;
        long checkTime = 60 - passSecond;
        if (checkTime > 0 && checkTime < 60) {
            startCountDown(checkTime);
            view.setSendEnabled(true);
        } else {
            view.showError(false, "获取验证码");
            view.setSendEnabled(false);
        }
    }

    /**
     * Milliseconds left at the last tick. It is reset to 0 in the timer's onFinish and when the timer is cancelled in onSuccess.
     */
    private long lastTickMillis = 0;

    @Override
    public void onFailure() {
        // While a countdown has ticked and not yet finished, no new request is made; the remaining
        // seconds are shown again instead. For example, lastTickMillis 42300 shows "42s". The cast
        // comes before the division, which is harmless for values up to 60000.
        if (lastTickMillis != 0 && lastTickMillis <= 60 * 1000) {
            view.showError(true, (int) lastTickMillis / 1000 + "s");
        } else {
            if (view.isCodeValid(true)) {

                model.requestAuthCode(view.getMobile(), new DataCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean result) {
                        // The send time is saved for any server response, so a later onStart can
                        // resume the countdown. A failed result gets a short 10-second wait
                        // instead of the full 60.
                        model.setLastSendTime(DateUtils.currentTimeMillis());

                        if (result.result != null && result.result.isSuccess) {
                            startCountDown(60);
                            view.setSendEnabled(true);
                            view.setMobile("已发送");
                        } else {
                            view.setSendEnabled(false);
                            startCountDown(10);
                            view.setMobile("获取验证码失败,请稍后再试...");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Clearing the send time means the next onStart shows no countdown, so a
                        // new code can be requested at once.
                        model.setLastSendTime(0);
                        view.setSendEnabled(false);
                        view.setMobile(errorMsg);
                    }

                });
            }
        }
    }

    @Override
    public void onFinish() {

        if (view.isCountingDown(true)) {
            model.verifyAuthCode(view.getMobile(), view.getAuthCode(), new DataCallback<CheckModifyPwdAuthCodeBean.CMPACResultBean>() {

                @Override
                public void onSuccess(CheckModifyPwdAuthCodeBean.CMPACResultBean result) {
                    Logger2.debugWithTag("RotateBitmap", (Object) ("onResponse() called with: result = [" + result + "]"));

                    if (result != null) {
                        view.showResult(result, true);
                    } else {
                        // A null result is sent down the same error path, with code -1.
                        onError(-1, "手机号验证失败！");
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    view.setMobile(errorMsg);
                    view.showResult(null, false);
                }
            });
        }
    }

    @Override
    public void onSuccess() {
        // Resetting lastTickMillis as well means a later onFailure is not blocked by a tick left
        // over from the stopped timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        lastTickMillis = 0;
        model.cancelRequest("TAG://checkAuthCode");
        model.cancelRequest("TAG://getAuthCode");
    }

    public void startCountDown(long checkTime) {

        Logger2.debugWithTag("RotateBitmap", (Object) ("onStartCountDown() called with: checkTime = [" + checkTime + "]"));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The timer runs checkTime seconds with one tick per second. Each tick stores the
        // milliseconds left, which onFailure reads to decide whether to resend.
        countDownTimer = new CountDownTimer(checkTime * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                lastTickMillis = millisUntilFinished;
                view.showError(true, ParseUtils.intToString((int) millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                lastTickMillis = 0;
                view.showError(false, "重新获取验证码");
            }
        };

        countDownTimer.start();
    }


}
