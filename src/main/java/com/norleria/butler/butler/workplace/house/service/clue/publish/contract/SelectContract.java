package com.norleria.butler.butler.workplace.house.service.clue.publish.contract;

import android.content.Intent;

import com.norleria.butler.base.mvp.PresenterLifecycle;

/**
 * Contract for a picker page. The view can finish with a result for its caller, and options are
 * selected or cleared by type, code and name.
 */
public interface SelectContract {

    interface SelectView {

        void showPicker();
        void dismissPicker();
        void finishPage();
        void showEmpty();
        void finishWithResult(Intent intent, int resultCode);
    }

    interface SelectPresenter extends PresenterLifecycle {

        void onPresenterReady();
        void selectOption(String type, String code, String name);
        void clearOption(String type, String code, String name);
    }
}
