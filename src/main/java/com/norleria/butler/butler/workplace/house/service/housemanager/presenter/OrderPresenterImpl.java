/*
 * Holds the order screen's view and a new OrderModelImpl; both lifecycle hooks are empty, so this
 * presenter neither loads nor cancels anything.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.presenter;

import com.norleria.butler.butler.workplace.house.service.housemanager.contract.OrderContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.model.OrderModelImpl;

public class OrderPresenterImpl implements OrderContract.OrderPresenter{
    private final OrderContract.OrderView view;
    private final OrderModelImpl model;

    public OrderPresenterImpl(OrderContract.OrderView view){
        this.view=view;
        model=new OrderModelImpl();
    }
    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {

    }
}
