/*
 * Loads the service center list through UserMerchantPresenter and drives the supplied
 * GroupListPresenter through refreshing, content, empty, error and retry states. onPresenterStart
 * issues the request. onPresenterStop cancels it by tag and drops the model, so onPresenterStart
 * must not be called after a stop.
 */
package com.norleria.butler.butler.mine.userinfo.helper;

import com.norleria.butler.butler.mine.userinfo.bean.UserMerchantBean;
import com.norleria.butler.butler.mine.userinfo.contract.GroupListContracts;
import com.norleria.butler.butler.mine.userinfo.model.UserMerchantPresenter;
import com.norleria.butler.butler.mine.userinfo.model.UserMerchantView;
import com.norleria.butler.common.http.request.HttpCallback;

public class ServiceCenterListPresenter implements GroupListContracts.GroupListView {
    private GroupListContracts.GroupListPresenter view;
    private UserMerchantView model;

    public ServiceCenterListPresenter(GroupListContracts.GroupListPresenter view) {
        this.view = view;
        this.model = new UserMerchantPresenter();
    }

    @Override
    public void onPresenterStart() {

        // stopRefreshing always runs first. A null result shows the error state, empty or null
        // data shows the empty state, and otherwise the content state is shown before the list is
        // delivered.
        model.loadServiceCenters(new HttpCallback<UserMerchantBean>() {
            @Override
            public void onSuccess(UserMerchantBean result) {
                view.stopRefreshing();
                if (result.result != null) {
                    if (result.result.data != null && result.result.data.size() > 0) {
                        view.showContentState();
                        view.onMerchantsLoaded(result.result.data);
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    view.showErrorState();
                }
            }

            @Override
            public void onError(int status, int code, String message) {
                // On failure the message is always shown; code 610 leads to the retry state, every
                // other code to the error state.
                view.stopRefreshing();
                view.showMsg(message);
                if (code == 610) {
                    view.showRetryState();
                } else {
                    view.showErrorState();
                }
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // The null check makes a repeated stop a no-op.
        if (model != null) {
            model.cancelRequest("TAG://getServiceCenterListData");
            model = null;
        }
    }
}
