/*
 * Presenter contract for the withdrawal result screen: query one withdrawal by order id, finish it
 * with an amount, and handle reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IWithdrawResultPresenter extends IBasePresenter {
    void querySigleWithdraw(String orderId);
    void finishWithdraw(String orderId,String amount);
    void onRefresh(ClassEvent<BaseModel> data);
}
