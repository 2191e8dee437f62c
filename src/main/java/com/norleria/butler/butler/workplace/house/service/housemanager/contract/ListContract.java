/*
 * Defines the order list screen's roles. The presenter is given the list type, refresh layout and
 * recycler view, and is then asked to reload. It hands the finished list and status-tab adapters
 * back to the view through showAdapters.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.contract;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.TypeListAdapter;
import com.norleria.butler.butler.workplace.recommend.widget.GridRecyclerView;

public interface ListContract {
    interface ListModel extends MessageCallback {
    }

    interface OrderListView extends PresenterView<ListPresenter> {
        /**
         * Called when a first page builds a new list adapter; statusAdapter is not built for the
         * renovation type (151), which has no status tabs.
         */
        void showAdapters(BaseQuickAdapter adapter, TypeListAdapter statusAdapter);
    }

    interface ListPresenter extends PresenterLifecycle {

        void reload();



        /**
         * In ListPresenterImpl, 151, 152 and 153 select the renovation, sale and rent lists.
         */
        void setListType(int listType);

        void setRefreshLayout(SwipeRefreshLayout refreshLayout);

        void setRecyclerView(GridRecyclerView gridRecyclerView);
    }

}
