/*
 * Runs the paged vehicle search for the current user and reports the outcome to a DataCallback.
 * The presenter supplies page, page size, keyword and community ids. A reply with apistatus 1 is
 * passed on whole, and any other status becomes an error with the response code and the server's
 * or a fallback message.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.model;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleListContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleQueryBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 车辆查询的Model
 */

public class VehicleQuerySource extends BaseApiHelper implements VehicleListContract.VehicleListModel {

    /**
     * The whole response is passed on, so the presenter reads response.result itself. The API
     * receives communityIds before keyword, the reverse of this method's parameter order.
     */
    @Override
    public void requestVehicles(int page, int pageSize, String keyword, String communityIds, final DataCallback<VehicleQueryBean> callback) {
        // VehicleQueryPresenter.onPresenterStop cancels with this same tag string, so renaming it
        // here needs the same change there.
        HttpManager.getInstance().request("TAG://getVehicleQueryData", 0, HttpManager.getInstance().getApiService().queryVehicles(getUserId(), page, pageSize, communityIds, keyword), new HttpCallback<VehicleQueryBean>() {
            @Override
            public void onSuccess(VehicleQueryBean response) {
                if (callback != null) {
                    // A status other than 1 uses result.error_zh_CN as the message when a result
                    // exists, else the fixed fallback text, and always sends responseCode as the
                    // code.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "车辆查询失败，请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int beforeCode, int code, String errorMsg) {
                // Transport failures forward only code and errorMsg; beforeCode is dropped.
                callback.onError(code, errorMsg);
            }
        });
    }
}
