/*
 * Ties the renovation detail screen together. The view supplies the order id and shows the loaded
 * detail bean, the model only exposes request cancelling, and the presenter drives loading from
 * its lifecycle start.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRenovationBean;

public interface DetailContract {

    interface DetailView {
        void showDetail(HouseManageDetailRenovationBean detailBean);

        String getOrderId();
    }

    interface DetailModel extends MessageCallback {
    }

    interface DetailPresenter extends PresenterLifecycle {

    }

}
