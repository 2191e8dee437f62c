/*
 * Marker presenter contract for the deposit result screen; it declares no methods of its own.
 */
package com.evdetra.sdk.presenter;

import com.evdetra.sdk.base.IBasePresenter;

public interface IDepositResultPresenter extends IBasePresenter{
}
