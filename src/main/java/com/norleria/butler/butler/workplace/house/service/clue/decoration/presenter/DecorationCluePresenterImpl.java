/*
 * Drives the decoration clue form. On start it loads the communities for the view's picker, and on
 * submit it validates the view's data and posts it through DecorationClueModelImpl. Each request
 * shows loading first, and both of its callbacks hide loading before they report to the view.
 * onPresenterStop cancels both requests by the tags they were started under.
 */
package com.norleria.butler.butler.workplace.house.service.clue.decoration.presenter;

import com.norleria.butler.butler.workplace.common.model.ServiceCenterModelImpl;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.contract.DecorationClueContract;
import com.norleria.butler.butler.workplace.house.service.clue.decoration.model.DecorationClueModelImpl;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public class DecorationCluePresenterImpl implements DecorationClueContract.DecorationCluePresenter {
    private DecorationClueContract.DecorationClueModel model;
    private DecorationClueContract.DecorationClueView view;
    private ServiceCenterModelImpl serviceCenterModel;

    /**
     * Only the view comes from outside. Both models are built here.
     */
    public DecorationCluePresenterImpl(DecorationClueContract.DecorationClueView view) {
        this.view = view;
        model = new DecorationClueModelImpl();
        serviceCenterModel = new ServiceCenterModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // Each start of the presenter reloads the community list.
        getCommunityList();
    }


    /************************
     * DecorationCluePresenter 内部方法
     */

    /**
     * 获取我关联的小区列表
     */
    @Override
    public void getCommunityList() {
        view.showLoading();
        // The 9 here must match the 9 given to cancelRequest in onPresenterStop, or stopping will
        // not cancel this request.
        serviceCenterModel.getServiceCenterList(9, new DataCallback<ServiceCenterListBean>() {
            @Override
            public void onSuccess(ServiceCenterListBean serviceCenterListBean) {
                view.hideLoading();
                // A reply with no result is treated as a failure. The list is cleared and onError
                // is called, which hides loading and clears the list again. The message passed to
                // onError is not shown to the user.
                if (null != serviceCenterListBean && null != serviceCenterListBean.result) {
                    view.setCommunityList(serviceCenterListBean.result.data);

                } else {
                    view.setCommunityList(null);
                    onError(-1, "小区信息获取失败...");
                }
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                view.setCommunityList(null);
            }
        });
    }

    /**
     * 提交线索数据
     */
    @Override
    public void submitClueData() {

        // If the check fails, nothing is posted and loading is never shown.
        if (view.checkDataValid(true)) {
            view.showLoading();
            model.postDecorationClueData(view.getClueDataInfo(), new DataCallback<BasePostResultBean>() {
                @Override
                public void onSuccess(BasePostResultBean basePostResultBean) {
                    view.hideLoading();
                    // The success text is fixed, so any message in the server reply is ignored.
                    view.onPostResult(true, " 物业房屋管家会尽快跟进装修信息");
                }

                @Override
                public void onError(int code, String msg) {
                    view.hideLoading();
                    view.onPostResult(false, msg);
                }
            });
        }

    }

    /*******************
     * DecorationCluePresenter Lifecycle
     */
    @Override
    public void onPresenterStop() {
        // These tags must equal the ones the requests were started with, "postDecorationClueData"
        // for the model's post.
        serviceCenterModel.cancelRequest("TAG://getServiceCenterListByUid", 9);
        model.cancelRequest("postDecorationClueData");
    }
}
