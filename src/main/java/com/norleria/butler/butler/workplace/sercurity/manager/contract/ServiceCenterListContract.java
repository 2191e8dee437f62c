/*
 * Declares a callback that receives the loaded service centers as an ArrayList of SCLDataBean, and
 * a presenter that adds nothing to PresenterLifecycle.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.ArrayList;

public interface ServiceCenterListContract {

    interface ServiceCenterListCallback {
        void onServiceCentersLoaded(ArrayList<ServiceCenterListBean.SCLDataBean> list);
    }

    interface ServiceCenterListPresenter extends PresenterLifecycle{
    }
}
