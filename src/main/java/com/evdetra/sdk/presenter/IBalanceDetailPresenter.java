package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;

public interface IBalanceDetailPresenter extends IBasePresenter {
    void queryBills(String accountId, String type, String pageSize, String pageNum);

    void onRefresh(ClassEvent<BaseModel> data);
}
