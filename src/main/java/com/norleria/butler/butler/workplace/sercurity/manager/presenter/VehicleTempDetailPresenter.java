/*
 * Loads one vehicle's parking detail when started, using the view's vehicle id and a fixed carport
 * type, and shows it. On failure it shows the message and closes the screen. A loading indicator
 * is shown before the request and hidden in both callbacks.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleParkDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.model.VehicleTempDetailSource;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 临时车辆信息的Presenter
 */

public class VehicleTempDetailPresenter implements VehicleParkDetailContract.VehicleParkDetailPresenter {
    private VehicleParkDetailContract.VehicleParkDetailView view;

    private VehicleParkDetailContract.VehicleParkDetailModel model;

    public VehicleTempDetailPresenter(VehicleParkDetailContract.VehicleParkDetailView view) {
        this.view = view;
        this.model = new VehicleTempDetailSource();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        // The carport type is the fixed string "2" rather than a value from the view; only the id
        // comes from getVehicleId().
        model.requestVehicleDetail(view.getVehicleId(), "2", new DataCallback<VehicleDetailBean>() {
            @Override
            public void onSuccess(VehicleDetailBean response) {
                view.hideLoading();
                // A null result hides the loader but leaves the screen open and empty.
                if (response != null) {
                    view.showVehicleDetail(response);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.hideLoading();
                view.showMsg(errorMsg);
                // finishView follows showMsg for every failure regardless of its code, so any
                // error closes the screen.
                view.finishView();
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // The tag matches the one VehicleTempDetailSource registers for its request.
        model.cancelRequest("TAG://getVehicleTempParkDetailData");
    }
}
