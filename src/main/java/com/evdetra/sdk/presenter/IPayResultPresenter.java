package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.IBasePresenter;

public interface IPayResultPresenter extends IBasePresenter {
}
