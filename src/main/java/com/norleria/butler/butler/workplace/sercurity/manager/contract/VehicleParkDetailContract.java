/*
 * Declares the roles for a parked vehicle's detail screen, like the vehicle detail contract except
 * that the view offers no carport type. The model's requestVehicleDetail still takes a carportType
 * string, so that value cannot come from this view.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface VehicleParkDetailContract {
    interface VehicleParkDetailModel extends MessageCallback {
        void requestVehicleDetail(String carId, String carportType, DataCallback<VehicleDetailBean> callback);
    }

    interface VehicleParkDetailPresenter extends PresenterLifecycle {

    }

    interface VehicleParkDetailView {
        String getVehicleId();

        void showVehicleDetail(VehicleDetailBean bean);

        void finishView();

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }
}
