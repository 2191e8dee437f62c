/*
 * Presenter contract for pay password entry: withdraw cash or pay an amount for an order id using
 * the password, handle a forgotten password, and react to reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IVerifyPayPassWordPresenter extends IBasePresenter {
    void withdrawCash(int orderId,String payPwd,String amount,String bankcardID,String passWord);
    void onRefresh(ClassEvent<BaseModel> data);
    void payAmount(int orderId,String payPwd,String amount);
    void forgetPwd();
}
