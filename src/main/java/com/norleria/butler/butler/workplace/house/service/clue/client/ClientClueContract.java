/*
 * Declares the three roles of the client clue screen. The view checks its input, supplies the clue
 * data and shows loading, service centers and results. The model posts a clue through a
 * DataCallback. The presenter runs submission and service-center loading within its lifecycle.
 */
package com.norleria.butler.butler.workplace.house.service.clue.client;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.bean.clue.ClientClueDataInfo;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

public interface ClientClueContract {
    interface View2 {

        /**
         * showError lets the caller ask for a check with or without messages. ClientCluePresenter
         * passes true before it submits.
         */
        boolean validateInput(boolean showError);

        void showSubmitResult(boolean succeed, String message);

        ClientClueDataInfo getClueData();

        void showLoading();

        void hideLoading();

        void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters);

        void resetCommunity();
    }

    interface Model extends MessageCallback {
        void postClientClue(ClientClueDataInfo clientClueDataInfo, DataCallback<BasePostResultBean> callback);
    }

    interface Presenter extends PresenterLifecycle {

        void submitClue();

        void loadServiceCenters();
    }
}
