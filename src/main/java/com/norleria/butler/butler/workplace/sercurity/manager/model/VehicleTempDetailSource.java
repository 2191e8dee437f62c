/*
 * Loads the parking detail of one vehicle for the current user through the same
 * getVehicleParkDetail endpoint as VehiclePermanentDetailSource. It differs from that class only
 * in its request tag and its fallback message. On success only the inner result bean reaches the
 * callback; otherwise a code and message do.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.model;

import com.norleria.butler.butler.workplace.sercurity.manager.contract.VehicleParkDetailContract;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleDetailBean;
import com.norleria.butler.butler.workplace.sercurity.manager.bean.VehicleTempParkDetailBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * 车辆信息的Source
 */

public class VehicleTempDetailSource extends BaseApiHelper implements VehicleParkDetailContract.VehicleParkDetailModel {

    @Override
    public void requestVehicleDetail(String id, String type, final DataCallback<VehicleDetailBean> callback) {
        // The type argument is whatever the presenter passes, and VehicleTempDetailPresenter fixes
        // it to "2". The tag here matches the one that presenter cancels.
        HttpManager.getInstance().request("TAG://getVehicleTempParkDetailData", 0, HttpManager.getInstance().getApiService().getVehicleParkDetail(getUserId(), id, type), new HttpCallback<VehicleTempParkDetailBean>() {
            @Override
            public void onSuccess(VehicleTempParkDetailBean response) {
                if (callback != null) {
                    // apistatus 1 is success. Any other status sends responseCode and the result's
                    // error text, or the fixed fallback message when result is null.
                    if (response.apistatus == 1) {
                        callback.onSuccess(response.result);
                    } else {
                        callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "获取临时车位数据错误,请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int beforeCode, int code, String errorMsg) {
                // A null callback makes both outcomes no-ops.
                if (callback != null) {
                    callback.onError(code, errorMsg);
                }
            }
        });
    }
}
