/*
 * Maintenance info contract. View2 gives the equipment id through getMaintenanceEquipmentId,
 * Model.fetchMaintenanceInfo delivers the inner EMIResultBean, and View2.showMaintenanceInfo takes
 * that same type. loadMaintenanceInfo is the only Presenter method beyond PresenterLifecycle.
 */
package com.norleria.butler.butler.workplace.equipment.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentMaintenanceInfoHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface EquipmentMaintenanceContract {

    interface Model extends MessageCallback {

        void fetchMaintenanceInfo(String equipmentId, DataCallback<EquipmentMaintenanceInfoHttpBean.EMIResultBean> callback);

    }

    interface Presenter extends PresenterLifecycle {
        void loadMaintenanceInfo();
    }

    interface View2 extends PresenterView<Presenter> {

        String getMaintenanceEquipmentId();

        void showMaintenanceInfo(EquipmentMaintenanceInfoHttpBean.EMIResultBean result);

    }

}
