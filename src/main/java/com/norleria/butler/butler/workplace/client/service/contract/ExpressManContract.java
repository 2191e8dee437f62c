/*
 * Declares the parts of the station list: the presenter loads or refreshes centers from the Model
 * and passes the EMSCDataBean list to the view.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressManServiceCenterResponseBean;

import java.util.List;

/**
 * 驿站
 */

public interface ExpressManContract {
    interface Model extends MessageCallback
    {
        /**
         * Returns the response directly instead of through a DataCallback, so the caller gets it
         * on its own thread.
         */
        ExpressManServiceCenterResponseBean fetchCenters();
    }

    interface Presenter extends PresenterLifecycle
    {
        void loadCenters();

        void refresh();
    }

    interface View2 extends PresenterView<Presenter>
    {
        void showCenters(List<ExpressManServiceCenterResponseBean.EMSCDataBean> list);
    }
}
