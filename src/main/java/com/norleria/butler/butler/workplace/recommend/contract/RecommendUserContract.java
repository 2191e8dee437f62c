package com.norleria.butler.butler.workplace.recommend.contract;

import android.content.Context;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendUserBean;
import com.norleria.butler.common.http.request.DataCallback;

import java.util.List;

/**
 * 推荐用户-Contract
 */
public interface RecommendUserContract {
    /**
     * The view both receives results and supplies the query state: page index, keyword and page
     * size.
     */
    interface RecommendUserContractView extends PresenterView<RecommendUserContractPresenter> {
        /**
         * 展示总量
         *
         * @param total 总量
         */
        void showTotal(int total);

        /**
         * 展示推荐用户
         *
         * @param recommendUserDataBeans 推荐用户
         */
        void showUsers(List<RecommendUserBean.RecommendUserDataBean> recommendUserDataBeans);

        /**
         * 展示刷新
         *
         * @param isRefresh 是否需要刷新
         */
        void showRefreshing(boolean isRefresh);

        /**
         * 展示页码
         *
         * @param pageIndex 页码
         */
        void showPage(int pageIndex);

        /**
         * 展示加载更多
         *
         * @param isMore 是否加载更多
         */
        void showLoadMore(boolean isMore);

        /**
         * 获取页码
         *
         * @return 页码
         */
        int getPageIndex();

        /**
         * 获取关键词
         *
         * @return 关键词
         */
        String getKeyword();

        /**
         * 获取页面条数
         *
         * @return 页面条数
         */
        int getPageSize();
    }

    /**
     * The presenter for the recommended-user list drives refresh, paging, search and opening the
     * detail screen.
     */
    interface RecommendUserContractPresenter extends PresenterLifecycle {
        /**
         * 配置刷新
         *
         * @param isRefresh 是否需要刷新
         */
        void setRefreshEnabled(boolean isRefresh);

        /**
         * 跳转加载更多
         *
         * @param isLoadingMore 加载更多状态
         * @param listViewCount 推荐用户条数
         */
        void setLoadingState(boolean isLoadingMore, int listViewCount);

        /**
         * 搜索推荐用户
         *
         * @param pageIndex  页码
         * @param keyword    关键词
         * @param isRefresh  是否刷新
         */
        void searchUsers(int pageIndex, String keyword, boolean isRefresh);

        /**
         * 加载分页
         *
         * @param pageIndex 页码
         */
        void loadPage(int pageIndex);

        /**
         * 打开推荐用户详情
         *
         * @param context         上下文
         * @param recommendParams 推荐参数
         */
        void openUserDetail(Context context, RecommendGoodParamBean recommendParams);
    }

    /**
     * Takes the same three query values the view exposes and reports the result through the
     * callback.
     */
    interface RecommendUserContractModel extends MessageCallback {
        /**
         * 请求推荐用户
         *
         * @param keyword  关键词
         * @param pageIndex 页码
         * @param pageSize   页面条数
         * @param callback   回调
         */
        void requestUsers(String keyword, int pageIndex, int pageSize, DataCallback<RecommendUserBean.RecommendUserResultBean> callback);
    }
}
