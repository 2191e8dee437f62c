/*
 * Roles for the rent or sale order detail screen: the view supplies the order id and type, and
 * shows the loaded bean.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRentSaleBean;

public interface RentSaleDetailContract {
    interface RentSaleDetailModel extends MessageCallback {
    }

    interface RentSaleDetailView {
        void showDetail(HouseManageDetailRentSaleBean rentDetailBean);
        String getOrderId();
        /**
         * Passed to the model's loadDetail, where 153 requests rent detail and any other value
         * requests sale detail.
         */
        int getOrderType();

    }

    interface RentSaleDetailPresenter extends PresenterLifecycle {

    }

}
