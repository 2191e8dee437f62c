package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IPayResultPresenter;
import com.evdetra.sdk.presenter.iview.IPayResultView;

public class PayResultPresenterImpl extends BasePresenterImpl implements IPayResultPresenter {
    private IPayResultView view;

    public PayResultPresenterImpl(IPayResultView view) {
        this.view = view;
    }
}
