package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.IBasePresenter;

public interface IErrorPresenter extends IBasePresenter {
}
