/*
 * Declares the MVP contract for the recommended goods list. The presenter builds the adapter and
 * hands it to the view, loads goods, drives a bound refresh layout, and reloads by keyword or sort
 * type using the goods parameters it is given.
 */
package com.norleria.butler.butler.workplace.recommend.contract;

import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;

public interface RecommendGoodListContract {
    interface RecommendListViewContract extends PresenterView<RecommendListPresenterContract> {
        void setGoodAdapter(BaseQuickAdapter adapter);
    }

    interface RecommendListPresenterContract extends PresenterLifecycle {
        void loadGoods();

        /**
         * Lets the presenter control the refresh indicator and the pull-to-refresh response of the
         * given layout.
         */
        void bindRefreshLayout(SwipeRefreshLayout swipeRefreshLayout);

        void setGoodParam(RecommendGoodParamBean goodParam);

        /**
         * 查找宝贝列表（关键字）
         *
         * @param keyword 关键字
         */
        void searchGoods(String keyword);

        /**
         * 按排序方式重新加载列表
         *
         * @param sortType 排序方式
         */
        void sortBy(String sortType);
    }
}
