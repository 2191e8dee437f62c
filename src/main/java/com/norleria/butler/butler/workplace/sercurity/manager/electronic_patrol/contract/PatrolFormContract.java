/*
 * Declares the MVP pieces for sending a remark on a line task: a presenter that submits it, a view
 * told of success, and a message-callback model.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract;

import com.norleria.butler.base.mvp.MessageCallback;
import com.norleria.butler.base.mvp.PresenterLifecycle;

/**
 * 巡更表单协议
 */

public interface PatrolFormContract {
    interface PatrolFormPresenter extends PresenterLifecycle {

        /**
         * Sends the user's remark on a missed line task.
         */
        void submitForm(String userId, String lineTaskId, String remark);
    }

    interface PatrolFormView {
        void showSubmitSuccess();
    }

    interface PatrolFormBaseModel extends MessageCallback {

    }

}
