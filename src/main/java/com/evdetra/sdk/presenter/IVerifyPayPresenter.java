package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IVerifyPayPresenter extends IBasePresenter {
    void sendRechargeCode(String ucOrderId, int bankId, String gateway, int payType, String cardNo);

    void checkRechargeCode(String userSmsVerifyCode, String ucOrderId);

    void baofooDeviceFingerPrint(String text);

    void onRefresh(ClassEvent<BaseModel> data);
}
