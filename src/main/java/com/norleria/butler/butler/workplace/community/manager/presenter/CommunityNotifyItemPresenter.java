/*
 * Presenter for a single notice. On start it asks the view for a notice id and requests that
 * notice's details from a SendNotifyModelImpl it creates itself. It also forwards a publish
 * request for a given id to the same model. Both requests show the view's loading indicator before
 * the call goes out.
 */
package com.norleria.butler.butler.workplace.community.manager.presenter;

import com.norleria.butler.butler.workplace.community.manager.contract.SendNotifyContract;
import com.norleria.butler.butler.workplace.community.manager.model.SendNotifyModelImpl;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public class CommunityNotifyItemPresenter implements SendNotifyContract.SendNotifyPresenter {
    private SendNotifyContract.SendNotifyView view;
    private SendNotifyContract.SendNotifyModel model;

    /**
     * The view is kept for the presenter's whole lifetime, and the model is built here rather than
     * passed in.
     */
    public CommunityNotifyItemPresenter(SendNotifyContract.SendNotifyView view) {
        this.view = view;
        model = new SendNotifyModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // The id is read from the view at start time, so the view must be able to supply it before
        // onPresenterStart runs.
        loadNotifyDetail(view.getNotifyId());
    }

    @Override
    public void submitNotify() {

    }

    @Override
    public void publishNotify(String noticeId) {
        view.showLoading();
        model.publishNotify(noticeId, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {

            }

            @Override
            public void onError(int responseCode, String responseMsg) {

            }
        });
    }

    @Override
    public void onPresenterStop() {

    }

    private void loadNotifyDetail(String noticeId) {
        view.showLoading();
        model.requestNotifyDetail(noticeId, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean response) {
                // Either outcome only hides the loading indicator; the response body and error
                // details are not handed to the view.
                view.hideLoading();
            }

            @Override
            public void onError(int responseCode, String responseMsg) {
                view.hideLoading();
            }
        });
    }
}
