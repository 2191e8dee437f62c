/*
 * Groups the roles for submitting a house. The view receives a success flag and message and
 * supplies the trade type. SubmitHouseModelImpl implements the model.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

public interface SubmitHouseContract {

    interface SubmitHouseModel extends MessageCallback {

    }

    interface SubmitHouseView {

        void onSubmitResult(boolean success, String message);
        int getTradeType();
        void showLoading();
        void hideLoading();
    }

    interface SubmitHousePresenter extends PresenterLifecycle {

    }
}
