/*
 * Declares the parts of the deposit detail screen: a Model that fetches one deposit and marks it
 * received by depositId, replying through DataCallback, a Presenter whose two calls mirror those
 * requests, and a View2 that gets the presenter through PresenterView and shows what comes back.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageQueryDetailBean;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageReceiveBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 寄存详情
 */

public interface BaggageStorageContract {
    interface Model extends MessageCallback
    {
        /**
         * The callback gets BaggageStorageQueryDetailBean, a different type from the
         * BaggageStorageDetailBean that showDetail takes.
         */
        void requestDetail(String depositId,DataCallback<BaggageStorageQueryDetailBean>callback);

        void requestReceive(String depositId,DataCallback<BaggageStorageReceiveBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void loadDetail(String depositId);

        void receiveBaggage(String depositId);
    }

    interface View2 extends PresenterView<Presenter>
    {
        void showDetail(BaggageStorageDetailBean detailBean);

        /**
         * Takes only the nested BSRBean of the BaggageStorageReceiveBean that requestReceive
         * yields.
         */
        void showReceive(BaggageStorageReceiveBean.BSRBean result);
    }
}
