/*
 * Loads the current user's service-center list through ManagersServiceCenterRequestImpl and
 * switches the view between content, empty, error and network-error states. Loading is shown
 * before each request and hidden in both outcomes. Stopping cancels the request by tag and drops
 * the model, so reload is meant for use only before stop.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.presenter;

import com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.model.ManagersServiceCenterRequest;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.model.ManagersServiceCenterRequestImpl;
import com.norleria.butler.common.http.request.HttpCallback;

public class ManagersServiceCenterPresenter implements ServiceCenterContract.Presenter {
    private ServiceCenterContract.View2 view;
    private ManagersServiceCenterRequest request;

    public ManagersServiceCenterPresenter(ServiceCenterContract.View2 pView) {
        this.view = pView;
        request = new ManagersServiceCenterRequestImpl();
    }

    @Override
    public void onPresenterStart() {
        view.showLoading();
        request.loadManagersServiceCenterAndCustomerList(new HttpCallback<ManagersServiceCenterAndCustomerBean>() {
            @Override
            public void onSuccess(ManagersServiceCenterAndCustomerBean managersServiceCenterAndCustomerBean) {
                view.hideLoading();
                if (managersServiceCenterAndCustomerBean.result != null) {
                    // Content is shown only for a non-empty list, so showServiceCenters is never
                    // called with an empty list on this path. A null or empty data list picks the
                    // empty state.
                    if (managersServiceCenterAndCustomerBean.result.data != null && managersServiceCenterAndCustomerBean.result.data.size() > 0) {
                        view.showContent();
                        view.showServiceCenters(managersServiceCenterAndCustomerBean.result.data);
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    // A null result picks the generic error state rather than the empty one.
                    view.showErrorState();
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
                // Response code 610 selects the network-error state; every other code selects the
                // generic error state. The message is shown in both cases.
                if (responseCode == 610) {
                    view.showNetErrorState();
                } else {
                    view.showErrorState();
                }
            }
        });
    }

    @Override
    public void onPresenterStop() {
        if (null != request) {
            // The tag must match the one ManagersServiceCenterRequestImpl sends.
            request.cancelRequest("TAG://getManagersServiceCenterAndCustomerList");
            request = null;
        }
    }

    public void reload(boolean showLoading) {
        // When showLoading is true, the view is told to show loading here and again by
        // onPresenterStart. With false, only onPresenterStart's call remains, which
        // MyCustomerActivity ignores while its spinner is already running.
        if (showLoading) {
            view.showLoading();
        }
        onPresenterStart();
    }
}
