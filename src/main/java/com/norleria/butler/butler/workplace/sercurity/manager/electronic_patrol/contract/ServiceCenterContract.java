/*
 * Declares the MVP pieces of the service-centre screen. The presenter builds the tab titles from
 * the waiting and in-patrol counts, and the view shows the list of service centres.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;

/**
 * 服务中心协议
 */

public interface ServiceCenterContract {
    interface ServiceCenterPresenter extends PresenterLifecycle {
        /**
         * The tab titles; the first two carry the given counts.
         */
        String[] getTabTitles(int waitingCount, int patrollingCount);
    }

    interface ServiceCenterView {
        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> dataBeanList);
    }

    interface ServiceCenterBaseModel extends MessageCallback {

    }

}
