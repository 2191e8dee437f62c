/*
 * Handles the signing step: next() reports a positive real-name result to the configured callback,
 * then closes the current activity.
 */
package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.RealNameAuthConfig;
import com.evdetra.sdk.presenter.ISignAgmtPresenter;
import com.evdetra.sdk.presenter.iview.ISignAgmtView;

/**
 * 签约
 */
public class SignAgmtPresenterImpl extends BasePresenterImpl implements ISignAgmtPresenter {
    private ISignAgmtView view;

    public SignAgmtPresenterImpl(ISignAgmtView view) {
        this.view = view;
    }

    /**
     * The cast requires a RealNameAuthConfig builder; any other type throws ClassCastException.
     */
    @Override
    public void next() {
        ((RealNameAuthConfig) EvdeTraManager.getInstance().getConfigBuilder()).getRealNameResult().result(true);
        EvdeTraManager.currentActivity.finish();
    }
}
