package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.SourceClueDetailBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Same shape as HousingClueDetailContract, but for customer-source clues. The model only loads the
 * detail; confirming goes through the housing model's verifyClue.
 */
public interface SourceClueDetailContract {
    /******************
     * Model
     */
    interface SourceClueDetailModel extends MessageCallback {
        /**
         * 获取线索详情
         *
         * @param id 线索id
         */
        void loadSourceClueDetail(String id, DataCallback<SourceClueDetailBean.ResultBean> callback);
    }

    /******************
     * Presenter
     */
    interface SourceClueDetailPresenter extends PresenterLifecycle {
        /**
         * Takes no id. The presenter keeps the clue id read from the intent.
         */
        void loadDetail();

        void markInvalid();

        void submitClue();

        void callContact();

        void goBack();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /******************
     * View
     */
    interface SourceClueDetailView extends PresenterView<SourceClueDetailPresenter> {
        void showFailureReason(String clueId, int clueType);

        void finishWithResult(int resultCode);

        void showButtons();

        void hideButtons();

        /**
         * Text, text colour and icon are set in one call so they change together.
         */
        void showStateInfo(String txt, int color, int resId);

        void setContactName(String txt);

        void setPhoneNumber(String txt);

        void showPhoneCall();

        void setType(String txt);

        void setBudgetData(String txt);

        void setBudget(String txt);

        void setRoomType(String txt);

        void setRemark(String txt);

        void setSource(String txt);

        void setSubmitTime(String txt);

        void setAuditTime(String txt);

        void setReason(String txt);
    }
}
