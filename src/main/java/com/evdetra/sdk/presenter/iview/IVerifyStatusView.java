package com.evdetra.sdk.presenter.iview;

public interface IVerifyStatusView {
    /** 验证码已发送，开始倒计时 */
    void setTimeCount();
}
