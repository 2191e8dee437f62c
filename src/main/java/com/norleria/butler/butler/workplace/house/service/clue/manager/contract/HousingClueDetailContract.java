package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.HousingClueDetailBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Contract for the housing clue detail screen: load one clue, confirm it or mark it failed.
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
        void loadHousingClueDetail(String clueId, DataCallback<HousingClueDetailBean.ResultBean> callback);

        /**
         * 确认线索有效
         */
        void verifyClue(String clueId, String reason, DataCallback<BaseHttpBean> callback);
    }

    /******************
     * Presenter
     */
    interface HousingClueDetailPresenter extends PresenterLifecycle {
        /**
         * Takes no id. The presenter keeps the clue id read from the intent.
         */
        void loadDetail();

        void markInvalid();

        void submitClue();

        void callContact();

        void goBack();

        /**
         * Receives the raw activity result arguments, so result codes are matched inside the
         * presenter.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /******************
     * View
     */
    interface HousingClueDetailView extends PresenterView<HousingClueDetailPresenter> {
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

        void setAddress(String txt);

        void setRentalMethods(String txt);

        void setPrice(String txt);

        void setApartment(String txt);

        void setArea(String txt);

        void setShowTime(String txt);

        void setRemark(String txt);

        void setSource(String txt);

        void setSubmitTime(String txt);

        void setAuditTime(String txt);

        void setTitle(String txt);

        void setTotalPrice(String txt);

        void setReason(String txt);
    }
}
