package com.evdetra.sdk.presenter.iview;

import com.evdetra.sdk.model.BasePayToolBean;
import com.evdetra.sdk.model.ResultOrder;

import java.util.List;

public interface ISelectPayView {
    void refreshView(ResultOrder resultOrder);

    void changeListViewData(List<BasePayToolBean> list);

    void setCheckIndex(int index);

    boolean morewayIsVisible();
}
