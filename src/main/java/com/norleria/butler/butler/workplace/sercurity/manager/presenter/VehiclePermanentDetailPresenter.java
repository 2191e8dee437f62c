/*
 * Loads one vehicle's parking detail when started and shows it. The id and carport type both come
 * from the view. On failure it shows the message and closes the screen. A loading indicator is
 * shown before the request and hidden in both callbacks.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.model.VehiclePermanentDetailSource;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 固定车辆信息的Presenter
 */

public class VehiclePermanentDetailPresenter implements VehicleDetailContract.VehicleDetailPresenter {
    private VehicleDetailContract.VehicleDetailView view;

    private VehicleDetailContract.VehicleDetailModel model;

    public VehiclePermanentDetailPresenter(VehicleDetailContract.VehicleDetailView view) {
        this.view = view;
        this.model = new VehiclePermanentDetailSource();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        // Unlike VehicleTempDetailPresenter, this presenter reads the carport type from the view
        // instead of fixing it.
        model.requestVehicleDetail(view.getVehicleId(), view.getCarportType(), new DataCallback<VehicleDetailBean>() {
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
                // finishView runs after showMsg for every failure whatever its code, so any error
                // closes the detail screen.
                view.finishView();
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Uses the same tag that VehiclePermanentDetailSource registers.
        model.cancelRequest("TAG://getVehiclePermanentParkDetailData");
    }
}
