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
         * Takes no id, although requestDetail needs one. The presenter must already hold the id
         * before this is called.
         */
        void loadDetail();

        void callCourier();

        void copyNumber();

        void shareDetail();

        void openMap();
    }

    interface View2 extends PresenterView<Presenter>
    {
        void showCompany(String company);

        void showPhone(String phone);

        void showNumber(String number);

        void showStatus(String status);

        void showTime(String time);

        void showAddress(String address);

        void setAdapter(RecyclerView.Adapter adapter);

        /**
         * The content list and the timeline each get their own adapter, set by separate calls.
         */
        void setTimelineAdapter(RecyclerView.Adapter adapter);

        /**
         * Call, copy and share visibility are set by three independent calls.
         */
        void setCallVisible(boolean visible);

        void setCopyVisible(boolean visible);

        void setShareVisible(boolean visible);

        void clearContent();
    }
}
