package com.evdetra.sdk.presenter.iview;

public interface INewSelectPayView {
    void setPayWay(String info);

    void updateCurrentPosition(int position);
}
