/*
 * Loads the merchant list for WorkPlanActivity through UserMerchantPresenter and maps each outcome
 * to one view state. Loading is hidden first in every case, then content with users, empty, error
 * or no-network is shown. loadData repeats the start request.
 */
package com.norleria.butler.butler.mine.workplan.mvp;

import com.norleria.butler.butler.mine.userinfo.bean.UserMerchantBean;
import com.norleria.butler.butler.mine.userinfo.model.UserMerchantPresenter;
import com.norleria.butler.butler.mine.userinfo.model.UserMerchantView;
import com.norleria.butler.common.http.request.HttpCallback;

public class WorkPlanPresenterImpl implements WorkPlanContract.WorkPlanPresenter {

    private WorkPlanContract.WorkPlanView view;
    private UserMerchantView merchantView;

    public WorkPlanPresenterImpl(WorkPlanContract.WorkPlanView view) {
        this.view = view;
        merchantView = new UserMerchantPresenter();
    }

    @Override
    public void onPresenterStart() {
        merchantView.loadServiceCenters(new HttpCallback<UserMerchantBean>() {

            @Override
            public void onSuccess(UserMerchantBean response) {
                view.hideLoading();
                // A missing result counts as an error; a present result with null or empty data
                // counts as empty.
                if (response.result != null) {
                    if (response.result.data != null && response.result.data.size() > 0) {
                        view.showContentState();
                        view.showUsers(response.result.data);
                    } else {
                        view.showEmptyState();
                    }
                } else {
                    view.showErrorState();
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                view.hideLoading();
                // Only response code 610 selects the no-network view; every other failure shows
                // the error view.
                if (responseCode == 610) {
                    view.showNoNetworkState();
                } else {

                    view.showErrorState();
                }
            }
        });
    }

    @Override
    public void loadData() {
        onPresenterStart();
    }

    @Override
    public void onPresenterStop() {
        // Cancels the request by its tag and drops merchantView, so loadData and onPresenterStart
        // must not be called afterwards.
        if (merchantView != null) {
            merchantView.cancelRequest("TAG://getServiceCenterListData");
            merchantView = null;
        }
    }


}
