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
     * The view both receives results and supplies the query state: ratio level, goods id and
     * recommend type.
     */
    interface RecommendUserContractView extends PresenterView<RecommendUserContractPresenter> {
        /**
         * 展示已选数量
         *
         * @param selectedCount 已选数量
         */
        void showSelectedCount(int selectedCount);

        /**
         * 展示推荐用户
         *
         * @param recommendUserDataBeans 推荐用户
         */
        void showUsers(List<RecommendUserBean.RecommendUserDataBean> recommendUserDataBeans);

        /**
         * 设置全选框
         *
         * @param allChosen 是否全选
         */
        void setAllChosen(boolean allChosen);

        /**
         * 展示今天还可推荐的人数
         *
         * @param leftSelectableCount 可推荐人数
         */
        void showLeftSelectableCount(int leftSelectableCount);

        /**
         * 启用或停用全选框
         *
         * @param enabled 是否可用
         */
        void setAllChooseEnabled(boolean enabled);

        /**
         * 获取购买概率筛选级别
         *
         * @return 筛选级别
         */
        int getRatioLevel();

        /**
         * 获取商品ID
         *
         * @return 商品ID
         */
        String getGoodsId();

        /**
         * 获取推荐类型
         *
         * @return 推荐类型
         */
        int getRecommendType();
    }

    /**
     * The presenter for the recommended-user list drives reloading, the probability filter, the
     * selection of users and opening the recommend dialog.
     */
    interface RecommendUserContractPresenter extends PresenterLifecycle {
        /**
         * 全选或全不选
         *
         * @param wasAllChosen 切换前是否全选
         */
        void toggleAllUsers(boolean wasAllChosen);

        /**
         * 重新加载推荐用户
         *
         * @param showLoading 是否显示加载框
         * @param ratioLevel  筛选级别
         */
        void reloadUsers(boolean showLoading, int ratioLevel);

        /**
         * 选中或取消选中一个用户
         *
         * @param index      用户位置
         * @param userId     用户ID
         * @param wasChecked 切换前是否选中
         */
        void toggleUser(int index, String userId, boolean wasChecked);

        /**
         * 按购买概率筛选
         *
         * @param ratioLevel 筛选级别
         */
        void filterUsers(int ratioLevel);

        /**
         * 向选中的用户打开推荐框
         *
         * @param context         上下文
         * @param recommendParams 推荐参数
         */
        void openRecommendDialog(Context context, RecommendGoodParamBean recommendParams);
    }

    /**
     * Takes the same three query values the view exposes and reports the result through the
     * callback.
     */
    interface RecommendUserContractModel extends MessageCallback {
        /**
         * 请求推荐用户
         *
         * @param goodsId       商品ID
         * @param recommendType 推荐类型
         * @param ratioLevel    筛选级别
         * @param callback      回调
         */
        void requestUsers(String goodsId, int recommendType, int ratioLevel, DataCallback<RecommendUserBean.RecommendUserResultBean> callback);
    }
}
