/*
 * Connects the maintenance-list view to MaintenanceListModel. Each request goes straight to the
 * model, and its callback either pushes the entries to the view or shows the error message as a
 * toast.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.presenter;

import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.EquipmentMaintenanceContract;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.model.MaintenanceListModel;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

public class MaintenanceListPresenterImpl implements EquipmentMaintenanceContract.MaintenanceListPresenter {
    private EquipmentMaintenanceContract.MaintenanceListView view;
    private MaintenanceListModel model;

    public MaintenanceListPresenterImpl(EquipmentMaintenanceContract.MaintenanceListView view) {
        this.model = new MaintenanceListModel();
        this.view = view;
    }

    @Override
    public void onPresenterStart() {
    }

    @Override
    public void onPresenterStop() {

    }

    @Override
    public void requestMaintenanceList(int page, int pageSize, final int status, String serviceCenterId, String communityId) {

        // The callback is typed on BaseHttpBean, so success data has to be cast back.
        model.loadMaintenanceList(page, pageSize, status, serviceCenterId, communityId, new HttpCallback<BaseHttpBean>(){
            @Override
            public void onSuccess(BaseHttpBean data) {
                // The cast holds because the model only forwards an EquipmentMaintenanceBean whose
                // result.data is non-null.
                EquipmentMaintenanceBean eventListBean=(EquipmentMaintenanceBean) data;
                view.showMaintenanceList(eventListBean.result.data);
                // Only the status-1 list reports its total, which the view shows as a count.
                if(status == 1){
                    view.showTotalCount(eventListBean.result.total);
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String responseMsg) {
                // On error the view is not updated, so it keeps the entries it already shows.
                ToastUtils.showShortText(responseMsg);
            }
        });
    }

}
