/*
 * Drives the patrol list screen. Each loadPatrols call starts a count request and then a list
 * request through ElectronicPatrolRemoteModel, and hands the results to the view as task counts
 * and list rows. List errors are shown as a short toast. The presenter keeps one model and one
 * view for its whole life.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolCountBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ElectronicPatrolContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model.ElectronicPatrolRemoteModel;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * describe:巡更开始的逻辑
 */

public class PatrolPresenter implements ElectronicPatrolContract.ElectronicPatrolPresenter {
    private ElectronicPatrolContract.ElectronicPatrolView view;
    private ElectronicPatrolRemoteModel remoteModel;
    /**
     * Fixed at construction and used as the count request's code. In loadPatrols the parameter of
     * the same name shadows it for the list request.
     */
    private int type;

    /**
     * type is set once here and never changes, so the count request code and the cancel code stay
     * the same across calls.
     */
    public PatrolPresenter(ElectronicPatrolContract.ElectronicPatrolView view, int type) {
        this.remoteModel = new ElectronicPatrolRemoteModel();
        this.type = type;
        this.view = view;
    }


    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        // Only the list tag is passed. The code is the constructor's type, so it names the list
        // request only when loadPatrols was called with that same type.
        remoteModel.cancelRequest("getPatrolList", type);
    }

    @Override
    public void loadPatrols(int page, int pageSize, final int type, String serviceCenterId, String communityId) {
        // Counts are refreshed on every list load, including loads of later pages, because the
        // count call takes no page argument.
        loadPatrolCount(serviceCenterId, communityId);
        remoteModel.getPatrolList(page, pageSize, type, serviceCenterId, communityId, new HttpCallback<ElectronicPatrolBean>() {

            @Override
            public void onSuccess(ElectronicPatrolBean bean) {
                ElectronicPatrolBean.ResultBean result = bean.result;
                view.showPatrolList(result.data);
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                ToastUtils.showShortText(errMsg);
            }
        });
    }

    public void loadPatrolCount(String serviceCenterId, String communityId) {
        remoteModel.getPatrolCount(serviceCenterId, communityId,type, new HttpCallback<ElectronicPatrolCountBean>() {
            @Override
            public void onSuccess(ElectronicPatrolCountBean bean) {
                view.showTaskCounts(bean.result.first, bean.result.second);
            }

            // Count failures are ignored, and showTaskCounts is not called.
            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {

            }
        });
    }


}
