package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

/**
 * 巡更表单协议
 */

public interface PatrolFormContract {
    interface PatrolFormPresenter extends PresenterLifecycle {

        /**
         * Sends the description for a task and its bottom item task.
         */
        void submitForm(String taskId, String bottomItemTaskId, String description);
    }

    interface PatrolFormView {
        void showSubmitSuccess();
    }

    /**
     * Adds nothing to MessageCallback.
     */
    interface PatrolFormBaseModel extends MessageCallback {

    }

}
