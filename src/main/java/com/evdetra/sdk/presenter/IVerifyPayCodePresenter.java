/*
 * Presenter contract for SMS code steps during payment and card binding: send, resend and check
 * bind codes, check recharge codes, verify or retrieve the pay password by SMS, finish a quick pay
 * with the code, and handle reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IVerifyPayCodePresenter extends IBasePresenter{
    void retrievePayPwd4SMS();
    void verifyPayPwd4SMS(String payPwd);
    void sendBindCode(String orderId,String cardholder,String authCode,String cvv,String realNum,String orderAmount,String expiry,String reservedMobile);
    void sendBindCode(String realNum, String reservedMobile, String bankName);
    void checkBindCode(String code,String orderId);
    void checkRechargeCode(String code,String orderId);
    void reSendBindCode(int amount);
    void onRefresh(ClassEvent<BaseModel> data);
    void quickPayAfer(String verifyCode);
}
