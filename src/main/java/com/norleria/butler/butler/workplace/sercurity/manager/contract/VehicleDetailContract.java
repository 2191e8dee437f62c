/*
 * Declares the roles for one vehicle's detail screen. The view supplies the vehicle id and carport
 * type, both as strings, which requestVehicleDetail takes alongside a DataCallback; the view also
 * shows the record, a loading state and messages, and can close itself.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface VehicleDetailContract {
    interface VehicleDetailModel extends MessageCallback {
        void requestVehicleDetail(String carId, String carportType, DataCallback<VehicleDetailBean> callback);
    }

    interface VehicleDetailPresenter extends PresenterLifecycle {

    }

    interface VehicleDetailView {
        String getVehicleId();

        void showVehicleDetail(VehicleDetailBean bean);

        String getCarportType();

        void finishView();

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }
}
