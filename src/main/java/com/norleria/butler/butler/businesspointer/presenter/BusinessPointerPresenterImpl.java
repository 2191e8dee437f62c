/*
 * Runs the business pointer screen's single load. On start it shows loading, asks the model for
 * the role-and-business result and routes the outcome to the view. On stop it cancels the pending
 * request by its tag. The view is held from construction on, and every callback calls it directly.
 */
package com.norleria.butler.butler.businesspointer.presenter;

import com.norleria.butler.butler.businesspointer.bean.UserRoleAndBusinessBean;
import com.norleria.butler.butler.businesspointer.contract.BusinessPointerContract;
import com.norleria.butler.butler.businesspointer.impl.BusinessPointerModelImpl;
import com.norleria.butler.common.http.request.DataCallback;

public class BusinessPointerPresenterImpl implements BusinessPointerContract.BusinessPointerPresenter {
    private BusinessPointerContract.BusinessPointerModel model;
    private BusinessPointerContract.BusinessPointerView view;

    public BusinessPointerPresenterImpl(BusinessPointerContract.BusinessPointerView view) {
        this.view = view;
        // Each presenter builds its own model; nothing is shared between screens.
        this.model = new BusinessPointerModelImpl();
    }

    @Override
    public void onPresenterStart() {
        // Loading is shown before the request, so every path below must end in hideLoading.
        view.showLoading();
        model.loadUserRoleAndBusiness(new DataCallback<UserRoleAndBusinessBean.URABResultBean>() {
            @Override
            public void onSuccess(UserRoleAndBusinessBean.URABResultBean urabResultBean) {
                view.hideLoading();
                // A successful call with a null result is turned into an error with status -1 and
                // a fallback message, so the view still gets hideLoading followed by showError.
                if (null != urabResultBean) {
                    view.showUserRoleAndBusiness(urabResultBean);
                } else {
                    onError(-1, "服务器开小差了...");
                }
            }

            @Override
            public void onError(int status, String msg) {
                // The error text may be null when the model passes it through from the HTTP layer.
                view.showError(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void onPresenterStop() {
        // The tag must equal the one BusinessPointerModelImpl uses in its request.
        model.cancelRequest("TAG://getUserRoleAndBusinessData");
    }
}
