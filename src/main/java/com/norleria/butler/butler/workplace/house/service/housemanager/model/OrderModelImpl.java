package com.norleria.butler.butler.workplace.house.service.housemanager.model;

import com.norleria.butler.butler.workplace.house.service.housemanager.contract.OrderContract;

/**
 * Both toast hooks of the order model do nothing.
 */
public class OrderModelImpl implements OrderContract.OrderModel{
    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToastWithDuration(String message, int duration) {

    }
}
