/*
 * Loads the service center list once when started and hands a copied, non-empty list to the view
 * callback; failures are only logged. The number 3 used when loading is passed again when
 * cancelling on stop.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.presenter;

import com.norleria.butler.base.mvp.PageState;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModel;
import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.contract.ServiceCenterListContract;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.Logger2;

/**
 * 服务中心的列表Presenter
 */

public class ServiceCenterPresenter extends PageState implements ServiceCenterListContract.ServiceCenterListPresenter {
    private ServiceCenterListContract.ServiceCenterListCallback view;
    private ServiceCenterModel model;
    private static final String logTag = "a";

    public ServiceCenterPresenter(ServiceCenterListContract.ServiceCenterListCallback view) {
        this.view = view;
        // The model is built here, so each presenter owns its own ServiceCenterModelImpl.
        this.model = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void onPresenterStop() {
        // Passes the same tag and the same number 3 that loadServiceCenters uses for its request.
        model.cancelRequest("TAG://getServiceCenterListByUid", 3);
    }

    private void loadServiceCenters() {
        model.getServiceCenterList(3, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean response) {
                // A null result, null data or an empty list produces no callback at all, so the
                // view is never told that nothing was found.
                if (response.result != null && response.result.data != null && response.result.data.size() > 0) {
                    view.onServiceCentersLoaded(new java.util.ArrayList<>(response.result.data));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Errors reach only the debug log with their code and message, and the view is not
                // notified.
                Logger2.debugWithTag(logTag, (Object) ("onFailure() called with: responseCode = [" + code + "], message = [" + errorMsg + "]"));
            }
        });
    }
}
