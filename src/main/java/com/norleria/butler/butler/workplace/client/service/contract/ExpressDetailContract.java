/*
 * Declares the parts of the parcel detail screen. The Model fetches one record by id and hands
 * back its ResultBean. The Presenter loads it and runs the screen's actions without arguments. The
 * View2 takes each field as a separate String, takes two adapters and has independent visibility
 * switches.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * 快递详情
 */

public interface ExpressDetailContract {
    interface Model extends MessageCallback
    {
        void requestDetail(String id,DataCallback<ExpressDetailBean.ResultBean>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        /**
         * Takes no id, so the id that requestDetail needs must be held by the presenter before
         * this call.
         */
        void loadDetail();

        void callReceiver();

        void takeDelivery();

        void reassign();

        void showSuccessDialog();
    }

    interface View2 extends PresenterView<Presenter>
    {
        /**
         * Fields of the loaded record reach the view as separate Strings, one setter each.
         */
        void showReceiver(String receiver);

        void showOrderNo(String orderNo);

        void showAddress(String address);

        void showAppointTime(String appointTime);

        void showCompany(String company);

        void showExpressNo(String expressNo);

        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * The delivery list and the goods list each get their own adapter, set by separate calls.
         */
        void setGoodsAdapter(RecyclerView.Adapter adapter);

        /**
         * Take, success and reassign visibility are set by three independent calls.
         */
        void setTakeVisible(boolean visible);

        void setSuccessVisible(boolean visible);

        void setReassignVisible(boolean visible);

        void close();
    }
}
