/*
 * Callback that shows and ends a dialog and reports a boolean outcome.
 */
package com.evdetra.sdk.service;

/**
 * describe:实名认证回调接口
 */

public interface IRealNameResult {

    public void showDialog();

    public void endDialog();

    public void result(boolean isSuccess);
}
