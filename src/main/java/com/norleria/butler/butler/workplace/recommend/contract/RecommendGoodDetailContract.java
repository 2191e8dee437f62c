package com.norleria.butler.butler.workplace.recommend.contract;

import android.content.Context;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface RecommendGoodDetailContract {
    /**
     * The view shows details and also supplies the good id through getGoodId.
     */
    interface GoodDetailView extends PresenterView<GoodDetailPresenter> {
        /**
         * 显示商品详情
         *
         * @param goodBean 信息
         */
        void showGoodDetail(RecommendGoodDetailBean.GoodResultBean goodBean);

        /**
         * 显示标题
         *
         * @param title 标题
         */
        void showTitle(String title);

        /**
         * 显示价格区间
         *
         * @param priceFrom 起始价格
         * @param priceTo   最终价格
         */
        void showPriceRange(String priceFrom, String priceTo);

        /**
         * 显示收藏状态
         *
         * @param collected 是否收藏
         */
        void showFavorite(boolean collected);

        /**
         * 获取商品编号
         *
         * @return 商品编号
         */
        String getGoodId();
    }

    /**
     * loadDetail takes no id; the view exposes one through getGoodId.
     */
    interface GoodDetailPresenter extends PresenterLifecycle {
        void loadDetail();

        void openGoodPage(Context context, RecommendGoodParamBean detailParams);
    }

    /**
     * Returns the same GoodResultBean type that showGoodDetail accepts.
     */
    interface RecommendGoodDetailContractModel extends MessageCallback {
        /**
         * 获取详情
         *
         * @param id       推荐商品ID
         * @param callback 回调
         */
        void requestGoodDetail(String id, DataCallback<RecommendGoodDetailBean.GoodResultBean> callback);
    }
}
