package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IOfflinePayPresenter extends IBasePresenter {
    void confirm(String amount, String payTime, String interactId, String shortCardNo, String cardHolder);

    void onRefresh(ClassEvent<BaseModel> data);
}
