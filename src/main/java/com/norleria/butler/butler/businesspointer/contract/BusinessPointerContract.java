/*
 * MVP contract for the business pointer screen. The presenter drives one load, the model fetches
 * the role-and-business result through a DataCallback, and the view shows that result or an error.
 * BusinessPointerPresenterImpl calls the view in this order: showLoading, then hideLoading
 * together with showUserRoleAndBusiness or showError.
 */
package com.norleria.butler.butler.businesspointer.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.businesspointer.bean.UserRoleAndBusinessBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface BusinessPointerContract {
    interface BusinessPointerView {

        void showUserRoleAndBusiness(UserRoleAndBusinessBean.URABResultBean data);

        void showError(String msg);

        void hideLoading();

        void showLoading();
    }

    /**
     * Declares nothing of its own; the load and its cancellation run from the onPresenterStart and
     * onPresenterStop calls it takes from PresenterLifecycle.
     */
    interface BusinessPointerPresenter extends PresenterLifecycle {

    }

    interface BusinessPointerModel extends MessageCallback {

        /**
         * Reports the result or the failure through the callback; the result passed to onSuccess
         * may be null.
         */
        void loadUserRoleAndBusiness(DataCallback<UserRoleAndBusinessBean.URABResultBean> dataCallback);
    }
}
