/*
 * Presenter contract for real-name phone verification: send a code to a phone number, check the
 * entered code, and handle reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IRealNameCheckVerifyCodePresenter extends IBasePresenter {
    void realNameSendbindCode(String phone);
    void onRefresh(ClassEvent<BaseModel> data);
    void realNameCheckVerifyCode(String  code);
}
