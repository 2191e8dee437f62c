/*
 * Ties a scanner to its presenter: onScanned receives each scan result, and the view reports its
 * scan type and shows or returns the result.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

public interface ServiceContract {
    interface Model extends MessageCallback
    {

    }

    interface Presenter extends PresenterLifecycle
    {
        void onScanned(String result);
    }

    interface View2
    {
        void showScanResult(String result);

        void returnResult(String result);

        int getScanType();
    }
}
