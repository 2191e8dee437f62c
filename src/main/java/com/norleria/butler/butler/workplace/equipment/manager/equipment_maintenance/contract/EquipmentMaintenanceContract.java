/*
 * Groups the view, presenter and model interfaces for the maintenance list. The presenter takes a
 * page request filtered by status, service center and community, and the view receives that page's
 * entries and a total count. The model adds nothing to MessageCallback's cancel hooks.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;

import java.util.List;

public interface EquipmentMaintenanceContract {
    public interface MaintenanceListView{
        void showMaintenanceList(List<EquipmentMaintenanceBean.ResultBean.DataBean> result);
        void showTotalCount(int size);

    }
    public interface MaintenanceListPresenter extends PresenterLifecycle {
        void requestMaintenanceList(int page,int pageSize,int status,String serviceCenterId,String communityId);
    }

    public interface MaintenanceListBaseModel extends MessageCallback{

    }
}
