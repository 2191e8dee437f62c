/*
 * Connects the line-detail screen to RoadDetailRemoteModel. loadRoadDetail fetches a line task's
 * detail and shows its result, and takeRoadTask claims the task and tells the view. Both report
 * errors as a short toast with the message the model gives. Stopping passes the shared tag that
 * both requests use.
 */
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
    public void loadRoadDetail(String userId, String lineTaskId) {
        // A null lineTaskId means no request and no callback.
        remoteModel.getRoadDetailByLine(userId, lineTaskId, new HttpCallback<ElectronicPatrolRoadBean>() {
            @Override
            public void onSuccess(ElectronicPatrolRoadBean bean) {
                // bean.result is never null here, because the model reports a missing result as an
                // error before it calls onSuccess.
                view.showRoadDetail(bean.result);
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                // For a null bean the message is the model's fixed no-data text. Otherwise it is
                // the server's msg or the transport error.
                ToastUtils.showShortText(errMsg);
            }
        });
    }

    @Override
    public void takeRoadTask(String userId, String lineTaskId) {
        // This runs the code-18 take request. On success the view is told, and it reloads the
        // detail.
        remoteModel.takeRoadTask(userId, lineTaskId, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean bean) {
                // The bean is not read. Success only means the server answered with apistatus 1.
                view.onRoadTaskTaken();
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                ToastUtils.showShortText(errMsg);
            }
        });
    }
}
