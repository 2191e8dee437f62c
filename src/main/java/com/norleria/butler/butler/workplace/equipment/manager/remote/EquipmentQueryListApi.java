/*
 * Runs a paged equipment search for the current user and passes the whole response bean to the
 * caller's DataCallback. Only apistatus 1 counts as success. A failure carries the server's
 * responseCode with either result.error_zh_CN or a fixed fallback text.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentQueryListHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentQueryContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * Pages through equipment filtered by name, community and service centre for the current user.
 */
public class EquipmentQueryListApi extends BaseApiHelper implements EquipmentQueryContract.Model{
    /**
     * keyword, groupIds and serviceCenterIds are forwarded as given. Nothing here trims them,
     * splits them or checks them for null.
     */
    @Override
    public void queryEquipmentList(int page, int pageSize, String keyword, String groupIds, String serviceCenterIds, final DataCallback<EquipmentQueryListHttpBean> callback) {
        // The service takes service centres, groups, keyword, page and size, in a different order
        // from this method's parameters; keep them matched when editing.
        HttpManager.getInstance().request("TAG://getVehicleQueryData", 0, HttpManager.getInstance().getApiService().queryEquipmentList(getUserId(),serviceCenterIds,groupIds,keyword,page,pageSize),
                new HttpCallback<EquipmentQueryListHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentQueryListHttpBean response) {
                        if (callback != null) {
                            // Any status other than 1 goes to the error branch, including a 0
                            // status.
                            if (response.apistatus == 1) {
                                callback.onSuccess(response);
                            } else {
                                // The fixed fallback is used only when result itself is null.
                                // Otherwise whatever error_zh_CN holds is passed on.
                                callback.onError(response.responseCode, response.result != null ? response.result.error_zh_CN : "设备查询失败，请稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager pass through with their code and text unchanged.
                        if (callback != null) {
                            callback.onError(errCode,errMsg);
                        }
                    }
                });
    }
}
