package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface ISetPassWordAginPresenter extends IBasePresenter {
    void setPassWordByRemember(String psw, String affirmPsw);

    void setPassWordByForget(String psw, String affirmPsw);

    void createPayPassword(String psw, String affirmPsw, int page_Source, String btn_action, String uuid, String verifyCode);

    void setPassWordByVerifyCode(String psw, String affirmPsw, int page_Source, String btn_action, String uuid, String verifyCode);

    void onRefresh(ClassEvent<BaseModel> data);
}
