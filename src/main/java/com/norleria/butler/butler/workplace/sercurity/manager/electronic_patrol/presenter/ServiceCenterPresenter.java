/*
 * Loads the service center list when the presenter starts, and builds the patrol tab titles from
 * the counts. The list is fetched once per start with category code 153. It is shown only when it
 * has at least one entry, so an empty list, a missing result or an error leaves the view
 * untouched.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter;

import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model.PatrolStatusProvider;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * describe:电子巡更-四大类目中转站
 */

public class ServiceCenterPresenter implements ServiceCenterContract.ServiceCenterPresenter {
    private int categoryCode;
    private ServiceCenterContract.ServiceCenterView view;
    private PatrolStatusProvider statusProvider;
    private ServiceCenterModel model;

    public ServiceCenterPresenter(ServiceCenterContract.ServiceCenterView view) {
        // The category code is set once and never changes, so every load asks for the same
        // category.
        this.categoryCode = 153;
        this.view = view;
        this.statusProvider = new PatrolStatusProvider();
        this.model = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public String[] getTabTitles(int waitingCount, int patrollingCount) {
        // Delegates to PatrolStatusProvider, which returns four titles with the two counts placed
        // in the first two.
        return statusProvider.getStatusLabels(waitingCount, patrollingCount);
    }

    private void loadServiceCenters() {
        model.getServiceCenterList(categoryCode, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                if (data.result != null&& data.result.data != null &&data.result.data.size() > 0) {
                    view.showServiceCenters(data.result.data);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }


    @Override
    public void onPresenterStop() {

    }
}
