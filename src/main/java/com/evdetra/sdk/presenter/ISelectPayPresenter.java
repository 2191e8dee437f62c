/*
 * Presenter contract for choosing how to pay: create payment or recharge orders, select a listed
 * tool by position, pay, open the agreement and limit pages, record a device fingerprint, and
 * handle reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface ISelectPayPresenter extends IBasePresenter{
    void baofooDeviceFingerPrint(String fingerPrint);
    void createPayOrder(String orderId,String toolCode);
    void createRechargeOrder(String amount);
    void itemClick(int position);
    void onRefresh(ClassEvent<BaseModel> data);
    void payOrder();
    void skipAgreement();
    void skipLimit();
}
