package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IErrorPresenter;
import com.evdetra.sdk.presenter.iview.IErrorView;

public class ErrorPresenterImpl extends BasePresenterImpl implements IErrorPresenter {
    private IErrorView view;

    public ErrorPresenterImpl(IErrorView view) {
        this.view = view;
    }
}
