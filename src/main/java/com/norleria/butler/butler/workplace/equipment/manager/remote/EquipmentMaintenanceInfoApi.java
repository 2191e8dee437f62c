/*
 * Fetches maintenance information for one equipment id for the current user and hands the caller
 * only the EMIResultBean result. The success and error rules match the inspection result request
 * in this package.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentMaintenanceInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentMaintenanceContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class EquipmentMaintenanceInfoApi extends BaseApiHelper implements EquipmentMaintenanceContract.Model{
    @Override
    public void fetchMaintenanceInfo(String id, final DataCallback<EquipmentMaintenanceInfoHttpBean.EMIResultBean> callback) {
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryDetail", 0, HttpManager.getInstance().getApiService().getEquipmentMaintenanceInfo(getUserId(), id),
                new HttpCallback<EquipmentMaintenanceInfoHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentMaintenanceInfoHttpBean response) {
                        if (callback != null) {
                            // Success requires both apistatus 1 and a non-null result. For
                            // example, a status of 1 with no result falls to the error branch, so
                            // onSuccess never gets null.
                            if (response.apistatus == 1 && response.result != null){
                                callback.onSuccess(response.result);
                            }else {
                                // A present result means the server's msg is reported. A missing
                                // result gives the fixed generic text whatever the status was.
                                if (response.result != null){
                                    callback.onError(response.responseCode,response.msg);
                                }else
                                    callback.onError(response.responseCode,"服务器开小差中...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager are forwarded unchanged when a callback exists.
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }
}
