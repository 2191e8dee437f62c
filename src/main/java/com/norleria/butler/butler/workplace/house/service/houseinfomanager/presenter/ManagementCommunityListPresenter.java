/*
 * Loads the management community list for a service-center view when the presenter starts and
 * hands the returned data to the view. Errors are shown as a message. Stopping the presenter
 * cancels the request, passing the same argument 16 that the start request used.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter;

import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ServiceCenterContract;
import com.norleria.butler.common.http.request.DataCallback;

public class ManagementCommunityListPresenter implements ServiceCenterContract.ServiceCenterPresenter {
    private static final String TAG = "k";
    private ServiceCenterContract.ServiceCenterView view;
    private ServiceCenterModelImpl model;
    public ManagementCommunityListPresenter(ServiceCenterContract.ServiceCenterView view) {
        this.view = view;
        this.model = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        model.getManagementCommunityList(16, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean result) {
                // A response with no payload is dropped silently: the view is neither updated nor
                // shown a message.
                if (result.result == null)
                    return;
                view.showServiceCenters(result.result.data);
            }

            @Override
            public void onError(int error, String message) {
                view.showMsg(message);
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Cancels the pending list request from onPresenterStart, using the same argument 16.
        model.cancelRequest("TAG://getManagementCommunityList", 16);
    }
}
