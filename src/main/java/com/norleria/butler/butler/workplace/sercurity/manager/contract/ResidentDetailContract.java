/*
 * Declares the roles for one resident's detail screen: the view supplies the resident id, the
 * model fetches that resident through a DataCallback, and the view shows the record or a message.
 * Unlike the list contracts, the view does not extend PresenterView.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface ResidentDetailContract {
    interface ResidentDetailModel extends MessageCallback {
        void requestResidentDetail(String residentId, DataCallback<ResidentDetailBean> callback);
    }

    interface ResidentDetailPresenter extends PresenterLifecycle {

    }

    interface ResidentDetailView {
        String getResidentId();

        void showResidentDetail(ResidentDetailBean bean);

        void showMsg(String msg);
    }
}
