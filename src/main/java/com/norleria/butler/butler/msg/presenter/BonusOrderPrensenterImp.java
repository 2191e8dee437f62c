/*
 * Presenter that forwards order-detail requests to a BonusOrderController it creates itself.
 * Results go to the callback passed with each request; the listener given to the constructor is
 * only stored, and the lifecycle hooks do nothing.
 */
package com.norleria.butler.butler.msg.presenter;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.msg.controller.BonusOrderController;
import com.norleria.butler.butler.msg.listenter.BonusOrderListenter;
import com.norleria.butler.butler.order.callback.BonusOrderDetailCallback;

public class BonusOrderPrensenterImp implements PresenterLifecycle {
    BonusOrderListenter bonusOrderListenter;
    BonusOrderController bonusOrderController;
    public BonusOrderPrensenterImp(BonusOrderListenter bonusOrderListenter) {
        this.bonusOrderListenter = bonusOrderListenter;
        bonusOrderController = new BonusOrderController();
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }

    /**
     * Delegates directly; the callback passed here, not the stored listener, receives the result.
     */
    public void getNetData(String orderCode, String taskNo, BonusOrderDetailCallback callback) {
        bonusOrderController.getOrderDetail(orderCode, taskNo, callback);
    }

}
