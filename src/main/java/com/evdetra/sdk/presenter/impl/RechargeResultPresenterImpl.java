package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IRechargeResultPresenter;
import com.evdetra.sdk.presenter.iview.IRechargeResultView;

public class RechargeResultPresenterImpl extends BasePresenterImpl implements IRechargeResultPresenter {
    private IRechargeResultView view;

    public RechargeResultPresenterImpl(IRechargeResultView view) {
        this.view = view;
    }
}
