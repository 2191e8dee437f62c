package com.norleria.butler.butler.workplace.recommend.contract;

import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.butler.workplace.recommend.callback.RecommendTextCallback;

import java.util.ArrayList;

public interface RecommendPageContract {
    /**
     * Unlike the other views here, this one does not extend PresenterView, so no presenter type is
     * tied to it.
     */
    interface ClientRecommendContractView {
        /**
         * 总项条目
         *
         * @param totalCount 总计
         */
        void onTotalCount(int totalCount);

        /**
         * 成功
         *
         * @param pageIndex 页面索引
         * @param titles    标题列表
         */
        void onItemsLoaded(int pageIndex, ArrayList<String> titles);

        /**
         * 失败
         *
         * @param message 异常信息
         */
        void onFailure(String message);
    }

    /**
     * Results reach the view-side contract methods; remote text can also arrive through the
     * callback set below.
     */
    interface ClientRecommendContractPresenter extends PresenterLifecycle {
        void loadData();

        /**
         * 设置数据回调
         *
         * @param callback 远程回调
         */
        void setDataCallback(RecommendTextCallback callback);

        /**
         * 设置文本内容
         *
         * @param isSuccess 是否成功
         * @param content   推荐内容
         */
        void setItemState(boolean isSuccess, String content);

        /**
         * 选中项目
         *
         * @param id          推荐项ID
         * @param isSelected 是否选中
         */
        void selectItem(String id, boolean isSelected);
    }

}
