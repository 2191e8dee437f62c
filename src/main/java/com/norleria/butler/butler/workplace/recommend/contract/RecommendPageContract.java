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
         * 显示排序箭头
         *
         * @param arrowRes 箭头图片
         */
        void showSortArrow(int arrowRes);

        /**
         * 成功
         *
         * @param pageIndex 页面索引
         * @param titles    标题列表
         */
        void onItemsLoaded(int pageIndex, ArrayList<String> titles);

        /**
         * 显示所选排序
         *
         * @param sortName 排序名称
         */
        void showSortName(String sortName);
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
         * 选择排序
         *
         * @param isProductTab 是否商品页
         * @param sortName     排序名称
         */
        void chooseSort(boolean isProductTab, String sortName);

        /**
         * 选中项目
         *
         * @param id          推荐项ID
         * @param isSelected 是否选中
         */
        void selectItem(String id, boolean isSelected);
    }

}
