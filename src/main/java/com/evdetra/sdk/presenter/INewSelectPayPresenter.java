package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.model.ResultOrder;

public interface INewSelectPayPresenter extends IBasePresenter {
    void createPayOrder(String interactId, String payCode);

    void initPayTools(ResultOrder order);

    void updateReturn(int position);

    void confirmPay(int position, ResultOrder order);

    void skipSelectPayToolsFragment(int position, ResultOrder order);

    void skipInputPwdFragment();

    void shiplimitExplian();

    void onRefresh(ClassEvent<BaseModel> data);
}
