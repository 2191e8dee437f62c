/*
 * Declares the roles for choosing a failure reason for a clue. The model loads a dictionary of
 * reasons and submits the chosen one. The view hosts the reason list through a BaseQuickAdapter,
 * plus a free-text remark with a character count. The presenter connects them and decides when
 * submitting is allowed.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.contract;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;
import com.norleria.butler.base.mvp.PresenterView;
import com.norleria.butler.butler.workplace.bean.clue.manager.DictionaryBean;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.DataCallback;

/**
 * Contract for picking a failure reason from a dictionary list and submitting it for a clue.
 */
public interface DictionaryContract {
    /******************
     * Model
     */
    interface DictionaryModel extends MessageCallback {
        /**
         * The chosen reason travels as an int code, with reason_des carrying the free text.
         */
        void invalidateHouseClue(String clue_id, int belong_to, int reason, String reason_des, DataCallback<BaseHttpBean> callback);

        void loadDictionary(DataCallback<DictionaryBean> callback);
    }

    /******************
     * View
     */
    interface DictionaryView extends PresenterView<DictionaryPresenter> {
        /**
         * The result is handed back as an int, so the screen closes itself and reports through
         * this value.
         */
        void finishWithResult(int resId);

        void initList(BaseQuickAdapter adapter);

        /**
         * The count arrives as finished text, so the presenter builds it in updateCountdown from
         * the remark length.
         */
        void showEditCount(String curCount);

        /**
         * Submit state is switched only by the presenter, through enableSubmit and disableSubmit.
         */
        void enableSubmit();

        void disableSubmit();

        void setOtherReason(String reason);
    }

    /******************
     * Presenter
     */
    interface DictionaryPresenter extends PresenterLifecycle {
        /**
         * Retry takes no arguments, so the presenter must keep whatever it needs to repeat the
         * failed load.
         */
        void onRetry();

        /**
         * The remark is passed in at submit time instead of being read back from the view.
         */
        void submitReason(String remark);

        void updateCountdown(int length);

        void loadReasons();
    }
}
