package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IRealNameAuthPresenter extends IBasePresenter {
    void onNext(String accountName, String idNumber, int page_source, String btn_action);

    void onNext(String idNumber, int page_source);

    void queryIdCertification();

    void onRefresh(ClassEvent<BaseModel> data);
}
