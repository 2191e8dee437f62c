/*
 * Deposit result presenter that only keeps its view; it adds no behaviour to BasePresenterImpl.
 */
package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IDepositResultPresenter;
import com.evdetra.sdk.presenter.iview.IDepositResultView;

public class DepositResultPresenterImpl  extends BasePresenterImpl implements IDepositResultPresenter {
    private IDepositResultView view;

    public DepositResultPresenterImpl(IDepositResultView view){
        this.view = view;

    }
}
