/*
 * Groups the interfaces for the service-center filter and tab titles. The view receives the
 * service-center list, and the presenter turns a waiting count into tab titles.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;

public interface ServiceCenterContract {

    interface ServiceCenterView{
        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> scList);
    }
    interface TabTitlePresenter extends PresenterLifecycle{
        String[] getTabTitles(int waitingCount);
    }
    interface ServiceCenterBaseModel extends MessageCallback {

    }
}
