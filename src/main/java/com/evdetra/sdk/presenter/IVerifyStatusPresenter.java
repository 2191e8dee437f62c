package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.model.Card;

public interface IVerifyStatusPresenter extends IBasePresenter {
    /** 向手机号发送设置支付密码的验证码 */
    void setPayPassword(String mobile);

    void verifyPayPwd4SMS(String verifyCode, int page_Source, String btn_action, String payTool, Card card);

    void onRefresh(ClassEvent<BaseModel> data);
}
