/*
 * Runs the paged resident search for the current user and forwards the outcome to a DataCallback.
 * The presenter supplies page, page size, keyword and community ids. A reply with apistatus 1 is
 * passed on whole, and any other status becomes an error carrying the response code.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.model;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.ResidentContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.ResidentQueryBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 住户查询的Model
 */

public class ResidentQuerySource extends BaseApiHelper implements ResidentContract.ResidentModel {

    /**
     * The whole response is passed on, so the presenter reads response.result itself. The API
     * receives communityIds before keyword, the reverse of this method's parameter order.
     */
    @Override
    public void requestResidents(int page, int pageSize, String keyword, String communityIds, final DataCallback<ResidentQueryBean> callback) {
        // The tag string passed here is the name under which HttpManager tracks the request, so
        // any cancel must use the identical string.
        HttpManager.getInstance().request("TAG://getVehicleQueryData", 0, HttpManager.getInstance().getApiService().queryResidents(getUserId(), page, pageSize, communityIds, keyword), new HttpCallback<ResidentQueryBean>() {
            @Override
            public void onSuccess(ResidentQueryBean response) {
                if (callback != null) {
                    // A non-success status still carries a body. Its result.error_zh_CN is used as
                    // the message when result exists; otherwise the fixed fallback text is sent.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "住户查询失败，请稍后再试...");
                    }

                }
            }

            @Override
            public void onError(int beforeCode, int code, String errorMsg) {
                // Transport failures pass code and message straight through; beforeCode is not
                // forwarded.
                callback.onError(code, errorMsg);
            }
        });
    }
}
