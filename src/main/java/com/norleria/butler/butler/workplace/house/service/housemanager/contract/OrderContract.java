/*
 * Empty role set for the order screen: the model can cancel requests and the presenter has only
 * lifecycle hooks.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

public interface OrderContract {
    interface OrderModel extends MessageCallback {
    }

    interface OrderView {

    }

    interface OrderPresenter extends PresenterLifecycle {

    }

}
