/*
 * Pairs an empty Presenter, which only inherits PresenterLifecycle, with the View2 callbacks a
 * service center screen implements: loading, content, empty, error and network error states, an
 * error message, and the list of centers to show.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;

import java.util.List;

public class ServiceCenterContract {
    public interface Presenter extends PresenterLifecycle {

    }

    public interface View2 {

        void showNetErrorState();

        void hideLoading();

        void showLoading();

        void showErrorState();

        void showContent();

        void showEmptyState();

        void showError(String msg);

        void showServiceCenters(List<ManagersServiceCenterAndCustomerBean.ManagersServiceCenterAndCustomerResultBean.ManagersServiceCenterAndCustomerDataBean> serviceCenters);

    }
}
