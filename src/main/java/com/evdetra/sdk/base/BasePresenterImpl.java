package com.evdetra.sdk.base;

public abstract class BasePresenterImpl implements IBasePresenter {
    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
