/*
 * Loads the service centers for the filter when started and hands them to the view, and delegates
 * tab titles to TabTitleModel. Only a non-empty list reaches the view. An empty or missing list is
 * dropped without notice, and an error only shows a toast, so in those cases the activity never
 * builds its tabs.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.presenter;

import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.model.TabTitleModel;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.ToastUtils;

public class ServiceCenterPresenterImpl implements ServiceCenterContract.TabTitlePresenter {
    private ServiceCenterContract.ServiceCenterView view;
    /**
     * Fixed type value passed to getServiceCenterList on every load.
     */
    private int serviceCenterType = 153;
    private TabTitleModel tabTitleModel;
    private  ServiceCenterModel serviceCenterModel;
    public ServiceCenterPresenterImpl(ServiceCenterContract.ServiceCenterView view) {
        this.view=view;
        tabTitleModel = new TabTitleModel();
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // Starting the presenter is what triggers the service-center request; stopping it does
        // nothing.
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {

    }

    @Override
    public String[] getTabTitles(int waitingCount) {
        return tabTitleModel.buildTabTitles(waitingCount)   ;
    }

    private void loadServiceCenters() {
        serviceCenterModel.getServiceCenterList(serviceCenterType, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                // The size check guarantees the view can read element 0 of the list.
                if(data.result != null && data.result.data != null && data.result.data.size() > 0){
                    view.showServiceCenters(data.result.data);
                }
            }

            @Override
            public void onError(int requestCode, String responseMsg) {
                ToastUtils.showShortText(responseMsg);
            }
        });
    }
}
