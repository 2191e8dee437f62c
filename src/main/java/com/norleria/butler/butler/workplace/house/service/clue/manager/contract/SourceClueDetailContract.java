package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.SourceClueDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Same shape as HousingClueDetailContract, but for source clues. The model only loads the detail
 * and has no merge call. The view adds resetView and has no merge-result or customer id methods.
 */
public interface SourceClueDetailContract {
    /******************
     * Model
     */
    interface SourceClueDetailModel extends MessageCallback {
        /**
         * 获取线索详情
         *
         * @param clueId 线索id
         */
        void getClueDetail(String clueId, DataCallback<SourceClueDetailBean.ResultBean> callback);
    }

    /******************
     * Presenter
     */
    interface SourceClueDetailPresenter extends PresenterLifecycle {
        /**
         * Takes no id. The presenter keeps the clue id, and the model call takes it as a String.
         */
        void getClueDetail();

        void onNextStepClick();

        void onMergeClueClick();

        void onEditBaseInfoClick();

        void onMarkClueClick();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /******************
     * View
     */
    interface SourceClueDetailView extends PresenterView<SourceClueDetailPresenter> {
        void closeView();

        void setClueType(String type);

        void showLabel(String text, int colorResId);

        void setFirstStrategyName(String firstStrategyName);

        void setBottomVisibility(int visibility);

        void refreshView();

        /**
         * Only this detail contract has resetView.
         */
        void resetView();

        /**
         * 标记线索
         */
        void setClueTag(String clueTag);

        /**
         * 有更新跟进消息时刷新更新跟进页
         */
        void refreshFollowUp(String message);

        /**
         * 更新跟进记录数量
         */
        void updateRecordCount(String recordCount);

        /**
         * 修改基本信息里星级信息回显
         */
        void showStarLevel(String starLevel);

        /**
         * 修改基本信息里手机号回显
         */
        void showTelNum(String telNum);

        /**
         * 线索名称回显
         */
        void showClueName(String clueName);

        /**
         * 发起跟进功能可用显示
         */
        void setFollowUpEnabled(String message);

        /**
         * 处理被重复线索数量
         */
        void setBeRepeatedCount(String info);

        /**
         * 重复线索数量
         */
        void setRepeatCount(String info);

        /**
         * Text, text colour and background are set in one call so they change together.
         */
        void showStatus(String text, int textColorResId, int backgroundResId);

        /**
         * Redeclared from PresenterView; it adds no behaviour of its own.
         */
        @Override
        void hideLoading();

        @Override
        void showLoading();

        @Override
        void showMsg(String msg);
    }
}
