package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.HousingClueDetailBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Contract for the housing clue detail screen. It includes merging duplicate clues into a target
 * clue, where mergeClues takes all the duplicate ids in a single String.
 */
public interface HousingClueDetailContract {

    /******************
     * Model
     */
    interface HousingClueDetailModel extends MessageCallback {
        /**
         * 获取线索详情
         *
         * @param clueId 线索id
         */
        void getClueDetail(String clueId, DataCallback<HousingClueDetailBean.ResultBean> callback);

        /**
         * 合并线索
         *
         * @param clueIds 重复线索列表
         * @param targetClueId 目标线索id
         * @param callback 回调
         */
        void mergeClues(String clueIds, String targetClueId, DataCallback<BaseHttpBean> callback);

    }

    /******************
     * Presenter
     */
    interface HousingClueDetailPresenter extends PresenterLifecycle {
        /**
         * Takes no id. The presenter keeps the clue id, and the model call takes it as a String.
         */
        void getClueDetail();

        void onNextStepClick();

        void onMergeClueClick();

        void onEditBaseInfoClick();

        void onMarkClueClick();

        /**
         * Receives the raw activity result arguments, so request codes are matched inside the
         * presenter.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /******************
     * View
     */
    interface HousingClueDetailView extends PresenterView<HousingClueDetailPresenter> {
        void closeView();

        void setClueType(String type);

        void showLabel(String text, int colorResId);

        void setFirstStrategyName(String firstStrategyName);

        void setBottomVisibility(int visibility);

        void refreshView();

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
         * 展示合并后的重复线索中的源线索
         */
        void showMergedSourceClue(String showInfo);
        /**
         * 合并成功, 处理界面
         */
        void onMergeSuccess();

        /**
         * 刷新客户ID
         */
        void setCustomerId(String customerID);

        /**
         * Text, text colour and background are set in one call so they change together.
         */
        void showStatus(String text, int textColorResId, int backgroundResId);

        /**
         * 最新合并记录
         */
        void setNewestRelationRecord(String newestRelationRecord);

        /**
         * 电话回访拨打记录
         */
        void setLastContactTime(String lastContactTime);

        /**
         * Redeclared from PresenterView; it adds no behaviour of its own.
         */
        @Override
        void hideLoading();

        /**
         * Redeclared from PresenterView; it adds no behaviour of its own.
         */
        @Override
        void showLoading();

        /**
         * Redeclared from PresenterView; it adds no behaviour of its own.
         */
        @Override
        void showMsg(String msg);
    }
}
