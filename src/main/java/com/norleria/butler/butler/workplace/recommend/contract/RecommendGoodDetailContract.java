/*
 * Declares the MVP contract for a recommended good's detail screen. The view shows the detail, its
 * page URL, bonus figures and the bottom bar, and supplies the good id. The presenter loads the
 * detail and opens the good's page. The model fetches a detail by id and answers through a
 * DataCallback.
 */
package com.norleria.butler.butler.workplace.recommend.contract;

import android.content.Context;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.common.http.request.DataCallback;

public interface RecommendGoodDetailContract {
    interface GoodDetailView extends PresenterView<GoodDetailPresenter> {
        /**
         * 显示商品详情
         *
         * @param goodBean 信息
         */
        void showGoodDetail(RecommendGoodDetailBean.GoodResultBean goodBean);

        /**
         * 显示商品详情页
         *
         * @param url 详情页地址
         */
        void showDetailPage(String url);

        /**
         * 显示提成
         *
         * @param bonus       提成
         * @param rewardBonus 奖励提成
         */
        void showBonus(String bonus, String rewardBonus);

        /**
         * 设置底部栏是否显示
         *
         * @param visible 是否显示
         */
        void showBottomBar(boolean visible);

        /**
         * 获取商品编号
         *
         * @return 商品编号
         */
        String getGoodId();
    }

    /**
     * Lifecycle start and stop come from PresenterLifecycle; these two add loading and navigation.
     */
    interface GoodDetailPresenter extends PresenterLifecycle {
        /**
         * Takes no id; the id comes from the view's getGoodId.
         */
        void loadDetail();

        void openGoodPage(Context context, RecommendGoodParamBean detailParams);
    }

    /**
     * Also extends MessageCallback, so it can report messages beside the callback's result.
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
