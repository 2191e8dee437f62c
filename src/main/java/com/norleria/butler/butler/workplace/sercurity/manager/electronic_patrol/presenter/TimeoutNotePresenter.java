/*
 * Sends the timeout form's remark for a line task through TimeoutNoteRemoteModel. It tells the
 * view on success and shows a toast on failure.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.PatrolFormContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model.TimeoutNoteRemoteModel;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * describe:超时表单presenter
 */

public class TimeoutNotePresenter implements PatrolFormContract.PatrolFormPresenter {
    private PatrolFormContract.PatrolFormView view;
    private TimeoutNoteRemoteModel remoteModel;

    public TimeoutNotePresenter(PatrolFormContract.PatrolFormView view) {
        this.view=view;
        this.remoteModel = new TimeoutNoteRemoteModel();
    }

    @Override
    public void onPresenterStart() {

    }

    @Override
    public void onPresenterStop() {
        // Passes the same tag the model sends its request with, though the model's cancelRequest
        // bodies are empty.
        remoteModel.cancelRequest("TAG://getTimeoutNote");

    }

    @Override
    public void submitForm(String userId, String lineTaskId, String remark) {
        remoteModel.submitTimeoutNote(userId, lineTaskId, remark, new DataCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean data) {
                // This is reached only after the model found result.isSuccess true.
                view.showSubmitSuccess();
            }

            @Override
            public void onError(int code, String message) {
                // For a rejected or empty response, the message is the model's fixed failure text,
                // so server messages are not shown here.
                ToastUtils.showShortText(message);
            }
        });
    }
}
