/*
 * View callback with one method, setTimeCount, which takes no arguments.
 */
package com.evdetra.sdk.presenter.iview;

public interface IRealNameCheckVerifyCodeView {
    void setTimeCount();
}
