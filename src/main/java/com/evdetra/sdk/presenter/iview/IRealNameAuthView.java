package com.evdetra.sdk.presenter.iview;

public interface IRealNameAuthView {
    /** 显示已认证的姓名 */
    void setName(String name);
}
