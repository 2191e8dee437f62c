/*
 * Declares a view that shows a list of service centers and messages, paired with a presenter that
 * adds nothing beyond PresenterLifecycle.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;

public interface ServiceCenterContract {

    interface ServiceCenterView {
        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> list);
        void showMsg(String msg);
    }

    interface ServiceCenterPresenter extends PresenterLifecycle {
    }
}
