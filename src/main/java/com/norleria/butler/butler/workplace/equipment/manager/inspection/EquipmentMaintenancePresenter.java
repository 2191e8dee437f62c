/*
 * Loads one equipment item's maintenance info into its view. Starting the presenter fetches by the
 * id the view supplies, and stopping cancels that request by tag. A null result shows the empty
 * state; an error shows the empty state plus the error message.
 */
package com.norleria.butler.butler.workplace.equipment.manager.inspection;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentMaintenanceInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentMaintenanceContract;
import com.norleria.butler.butler.workplace.equipment.manager.remote.EquipmentMaintenanceInfoApi;
import com.norleria.butler.common.http.request.DataCallback;

public class EquipmentMaintenancePresenter implements EquipmentMaintenanceContract.Presenter {
    private EquipmentMaintenanceContract.Model model;
    private EquipmentMaintenanceContract.View2 view;

    public EquipmentMaintenancePresenter(EquipmentMaintenanceContract.View2 view) {
        this.view = view;
        this.model = new EquipmentMaintenanceInfoApi();
    }

    @Override
    public void onPresenterStart() {
        loadMaintenanceInfo();
    }

    @Override
    public void onPresenterStop() {
        model.cancelRequest("TAG://getEquipmentMaintenanceInfo");
    }

    @Override
    public void loadMaintenanceInfo() {
        // The retry state is shown before the fetch, and the callback then replaces it with the
        // info or the empty state.
        view.showRetryState();

        // The id is read from the view at call time, so each reload uses the current one.
        model.fetchMaintenanceInfo(view.getMaintenanceEquipmentId(), new DataCallback<EquipmentMaintenanceInfoHttpBean.EMIResultBean>() {
            @Override
            public void onSuccess(EquipmentMaintenanceInfoHttpBean.EMIResultBean data) {
                if (data != null) {
                    view.showMaintenanceInfo(data);
                } else {
                    view.showEmptyState();
                }
            }

            @Override
            public void onError(int code, String error) {
                view.showEmptyState();
                view.showMsg(error);
            }
        });
    }
}
