package com.evdetra.sdk.presenter.iview;

public interface IVerifyPayView {
    int getCurrentPageType();

    void cleanPassWord();

    void finshFragment();
}
