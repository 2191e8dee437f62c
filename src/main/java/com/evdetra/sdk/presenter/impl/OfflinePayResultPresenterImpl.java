/*
 * When the user confirms the offline payment result screen, closes the SDK's current activity and
 * reports the offline-pay waiting code to the result callback held by the manager's builder.
 */
package com.evdetra.sdk.presenter.impl;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.presenter.IOfflinePayResultPresenter;
import com.evdetra.sdk.presenter.iview.IOfflinePayResultView;
import com.evdetra.sdk.service.EvdeTraResultCode;

public class OfflinePayResultPresenterImpl extends BasePresenterImpl implements IOfflinePayResultPresenter {

    private IOfflinePayResultView view;

    public OfflinePayResultPresenterImpl(IOfflinePayResultView view) {
        this.view = view;
    }

    @Override
    public void confirm() {
        //返回sdk，调用者内的方法
        EvdeTraManager.currentActivity.finish();
        // The activity is finished before the callback runs; the callback gets the waiting code
        // and empty strings for its other two arguments.
        EvdeTraManager.getInstance().getBuilder().getEvdeTraResult().callResult(EvdeTraResultCode.OFFLINE_PAY_WATING_C0DE.getCode(),"","");
    }

}
