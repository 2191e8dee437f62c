/*
 * Submits the miss remark for one line task and reports the outcome through a DataCallback. That
 * callback carries only a response code and a message, so the request code is dropped on error.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.PatrolFormContract;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * describe:超时 表单 remote
 */

public class TimeoutNoteRemoteModel implements PatrolFormContract.PatrolFormBaseModel {
    public void submitTimeoutNote(String userId, String lineTaskId, String missRemark, final DataCallback<BasePostResultBean> callback) {
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService().submitTimeoutNote(userId, lineTaskId, missRemark);
        HttpManager.getInstance().request("TAG://getTimeoutNote", 0, apiCall, new HttpCallback<BasePostResultBean>() {
            @Override
            public void onSuccess(BasePostResultBean bean) {
                // Success needs all four checks to pass: a bean, apistatus 1, a result, and
                // result.isSuccess true. Any other response, such as apistatus 1 with isSuccess
                // false, goes to onError with the fixed failure text, and its codes are 0 when the
                // bean is null.
                if (bean != null && bean.apistatus == 1 && bean.result != null && bean.result.isSuccess) {
                    callback.onSuccess(bean);
                    return;
                }
                onError(bean != null ? bean.requestCode : 0, bean != null ? bean.responseCode : 0, "提交失败");
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                if (callback != null) {
                    callback.onError(responseCode, errMsg);
                }
            }
        });
    }

    /**
     * Both cancel methods have empty bodies. This class does not extend BaseApiHelper as the other
     * remote models do.
     */
    @Override
    public void cancelRequest(String tag) {

    }

    @Override
    public void cancelRequest(String tag, int requestCode) {

    }
}
