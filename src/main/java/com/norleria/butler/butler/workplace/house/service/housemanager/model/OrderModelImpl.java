package com.norleria.butler.butler.workplace.house.service.housemanager.model;

import com.norleria.butler.butler.workplace.house.service.housemanager.contract.OrderContract;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * The order screen's model sends no request of its own; cancelling reaches HttpManager by tag.
 */
public class OrderModelImpl implements OrderContract.OrderModel{
    @Override
    public void cancelRequest(String tag) {
        HttpManager.getInstance().cancelRequests(tag);
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }
}
