/*
 * Declares the parts of the courier company picker: the Model returns the company list through a
 * DataCallback, and the Presenter loads it and filters it by typed text. The View2 can receive
 * either the list or an adapter, and can close.
 */
package com.norleria.butler.butler.workplace.client.service.contract;

import android.support.v7.widget.RecyclerView;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * 选择快递公司
 */

public interface ExpressCompanyContract {
    interface Model extends MessageCallback
    {
        void requestCompanies(DataCallback<List<ExpressCompanyBean.ResultBean>>callback);
    }

    interface Presenter extends PresenterLifecycle
    {
        void loadCompanies();

        /**
         * Filters by the typed text, matched on pinyin, not by ResultBean.
         */
        void filterCompanies(String keyword);
    }

    interface View2 extends PresenterView<Presenter>
    {
        void showCompanies(List<ExpressCompanyBean.ResultBean> list);

        void close();

        /**
         * Besides showCompanies, the view accepts a whole adapter, so the presenter can own the
         * list adapter and fill it itself.
         */
        void setAdapter(RecyclerView.Adapter adapter);
    }
}
