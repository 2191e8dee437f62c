/*
 * Sits between the client clue view and two models. On start it loads service centers; on submit
 * it validates the view, posts the clue data and reports the outcome. Each request shows the
 * loading indicator first and hides it in both the success and the error callback. Stopping the
 * presenter cancels both models' requests by tag.
 */
package com.norleria.butler.butler.workplace.house.service.clue.client;

import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public class ClientCluePresenter implements ClientClueContract.Presenter {

    private ClientClueContract.Model model;
    private ClientClueContract.View2 view;
    private ServiceCenterModelImpl serviceCenterModel;

    public ClientCluePresenter(ClientClueContract.View2 view) {
        this.view = view;
        this.model = new ClientClueModel();
        this.serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void submitClue() {
        // When validation fails, nothing is posted and no loading is shown; passing true lets the
        // view show its own error message.
        if (view.validateInput(true)) {
            view.showLoading();
            model.postClientClue(view.getClueData(), new DataCallback<BasePostResultBean>() {

                @Override
                public void onSuccess(BasePostResultBean data) {
                    view.hideLoading();
                    view.showSubmitResult(true, " 物业房屋管家会尽快跟进客源信息");
                }

                @Override
                public void onError(int code, String message) {
                    view.hideLoading();
                    view.showSubmitResult(false, message);
                }
            });
        }
    }

    @Override
    public void onPresenterStart() {
        loadServiceCenters();
    }

    @Override
    public void loadServiceCenters() {
        view.showLoading();
        serviceCenterModel.getServiceCenterList(9, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean data) {
                view.hideLoading();
                // A null body or result counts as a failure: the view first gets null, then
                // onError runs, which hides loading again, passes null once more and resets the
                // community.
                if (data == null || data.result == null) {
                    view.showServiceCenters(null);
                    onError(-1, "小区信息获取失败...");
                } else {
                    view.showServiceCenters(data.result.data);
                }
            }

            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                view.showServiceCenters(null);
                view.resetCommunity();
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // Uses the same 9 that loadServiceCenters passes to getServiceCenterList.
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", 9);
        model.cancelRequest("postDecorationClueData");
    }
}
