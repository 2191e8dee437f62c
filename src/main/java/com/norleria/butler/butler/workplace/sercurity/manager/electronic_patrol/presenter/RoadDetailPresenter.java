package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.RoadPatrolContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model.RoadDetailRemoteModel;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * describe:巡更路线详情
 */

public class RoadDetailPresenter implements RoadPatrolContract.RoadPatrolPresenter {

    private RoadDetailRemoteModel remoteModel;
    private RoadPatrolContract.RoadPatrolView view;


    public RoadDetailPresenter(RoadPatrolContract.RoadPatrolView view) {
        this.remoteModel = new RoadDetailRemoteModel();
        this.view = view;

    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        remoteModel.cancelRequest("ElectronicPatrolRoadDetailModelImpl");

    }

    @Override
    public void loadRoadDetail(String taskId, String serviceId) {
        // serviceId is passed on as lineId. A null value means no request and no callback.
        remoteModel.getRoadDetailByLine(taskId, serviceId, new HttpCallback<ElectronicPatrolRoadBean>() {
            @Override
            public void onSuccess(ElectronicPatrolRoadBean bean) {
                // result is non-null here, because the model reports a null result as an error.
                view.showRoadDetail(bean.result);
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                ToastUtils.showShortText(errMsg);
            }
        });
    }

    @Override
    public void loadRoadTasks(String taskId, String serviceId) {
        // This runs the code-18 update request. On success the view shows its empty state instead
        // of data.
        remoteModel.getRoadDetail(taskId, serviceId, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean bean) {
                view.showEmptyState();
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                ToastUtils.showShortText(errMsg);
            }
        });
    }
}
