package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.IBasePresenter;

public interface IRechargeResultPresenter extends IBasePresenter {
}
