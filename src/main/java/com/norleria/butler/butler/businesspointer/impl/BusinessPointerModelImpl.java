/*
 * Loads the current user's role and business data over HTTP and turns the response into
 * DataCallback results. A response whose apistatus is 1 goes to onSuccess with its result, and any
 * other status or transport error goes to onError. The request is tagged so the presenter can
 * cancel it by the same string.
 */
package com.norleria.butler.butler.businesspointer.impl;

import com.norleria.butler.butler.businesspointer.bean.UserRoleAndBusinessBean;
import com.norleria.butler.butler.businesspointer.contract.BusinessPointerContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class BusinessPointerModelImpl extends BaseApiHelper implements BusinessPointerContract.BusinessPointerModel {

    @Override
    public void loadUserRoleAndBusiness(final DataCallback<UserRoleAndBusinessBean.URABResultBean> callback) {
        // The tag is the key BusinessPointerPresenterImpl passes to cancelRequest on stop, so the
        // two strings must stay identical; getUserId comes from BaseApiHelper.
        HttpManager.getInstance().request("TAG://getUserRoleAndBusinessData", 0,
                HttpManager.getInstance().getApiService().getUserRoleAndBusinessData(getUserId()), new HttpCallback<UserRoleAndBusinessBean>() {
            @Override
            public void onSuccess(UserRoleAndBusinessBean httpBean) {
                // With a null callback the response is dropped without notice.
                if (null != callback) {
                    // Only apistatus 1 counts as success; result is passed on unchecked and may be
                    // null, which the presenter turns into an error.
                    if (httpBean.apistatus == 1) {
                        callback.onSuccess(httpBean.result);
                    } else {
                        // A business failure reports responseCode with the server's error text
                        // from result, or with a fixed fallback message when result is null.
                        callback.onError(httpBean.responseCode, null != httpBean.result ? httpBean.result.error_zh_CN : "服务器开小差中...");
                    }
                }
            }

            @Override
            public void onError(int tag, int httpStatus, String errorStr) {
                if (null != callback) {
                    callback.onError(httpStatus, errorStr);
                }
            }
        });
    }
}
