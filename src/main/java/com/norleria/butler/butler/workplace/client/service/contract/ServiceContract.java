package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

public interface ServiceContract {
    /**
     * Declares no requests; it carries only what MessageCallback brings.
     */
    interface Model extends MessageCallback
    {

    }

    interface Presenter extends PresenterLifecycle
    {
        void submit(String code);
    }

    /**
     * Not bound to a presenter type, unlike the View2 of the other contracts.
     */
    interface View2
    {
        void setHint(String hint);

        void showError(String msg);

        int getCount();
    }
}
