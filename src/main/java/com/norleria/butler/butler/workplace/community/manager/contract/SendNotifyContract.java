/*
 * Declares the MVP roles for sending one notice. The view supplies the notice id through
 * getNotifyId, and the presenter submits or publishes it. The model deletes, publishes or fetches
 * a notice by id, each call answering through a DataCallback of BasePostResultBean.
 */
package com.norleria.butler.butler.workplace.community.manager.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface SendNotifyContract {
    interface SendNotifyPresenter extends PresenterLifecycle {

        void submitNotify();

        void publishNotify(String noticeId);

    }

    /**
     * showLoading and hideLoading are redeclared as overrides of the declarations inherited from
     * PresenterView.
     */
    interface SendNotifyView extends PresenterView<SendNotifyPresenter> {

        @Override
        void showLoading();

        String getNotifyId();

        @Override
        void hideLoading();
    }

    interface SendNotifyModel extends MessageCallback {
        void deleteNotify(String noticeId, DataCallback<BasePostResultBean> dataCallback);

        void publishNotify(String noticeId, DataCallback<BasePostResultBean> dataCallback);

        void requestNotifyDetail(String noticeId, DataCallback<BasePostResultBean> dataCallback);
    }


}
