/*
 * Loads the patrol information for one inspection task id and hands the whole response bean to the
 * caller's DataCallback. Success is reported only when apistatus is 1.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionDetailBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class EquipmentInspectionDetailApi extends BaseApiHelper implements EquipmentInspectionContract.Model{
    @Override
    public void requestInspectionDetail(String id, final DataCallback<EquipmentInspectionDetailBean> callback) {
        // The current user id from BaseApiHelper is sent alongside the task id. The request code
        // is fixed at 0.
        HttpManager.getInstance().request("TAG://equipment_patrol_info", 0, HttpManager.getInstance().getApiService().getEquipmentPatrolInfo(getUserId(),id),
                new HttpCallback<EquipmentInspectionDetailBean>() {
                    @Override
                    public void onSuccess(EquipmentInspectionDetailBean response) {
                        if (callback != null) {
                            // Any status other than 1 becomes an error with the server's
                            // responseCode and a fixed load-failure text. The server's msg is not
                            // used on this path.
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                callback.onError(response.responseCode,"获取巡检信息失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Error code and text from HttpManager pass straight through. A null
                        // callback drops them.
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }
}
