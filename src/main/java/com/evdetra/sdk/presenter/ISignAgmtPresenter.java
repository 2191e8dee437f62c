/*
 * Presenter contract for the agreement signing screen, with a single step forward.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.IBasePresenter;

public interface ISignAgmtPresenter extends IBasePresenter{
    void next();
}
