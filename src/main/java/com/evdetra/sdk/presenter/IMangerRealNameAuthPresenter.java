/*
 * Presenter contract for real-name authentication: submit a name and ID card number, then handle
 * reply events.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IMangerRealNameAuthPresenter extends IBasePresenter {
    void onRefresh(ClassEvent<BaseModel> data);
    void onNext(String name,String idcard);
}
