package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IEvdeTraPresenter;
import com.evdetra.sdk.presenter.iview.IEvdeTraView;

public class EvdeTraPresenterImpl extends BasePresenterImpl implements IEvdeTraPresenter {
    private IEvdeTraView view;

    public EvdeTraPresenterImpl(IEvdeTraView view) {
        this.view = view;
    }
}
