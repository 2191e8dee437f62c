/*
 * Fetches inspection information for one equipment id and passes the caller only the response's
 * EIHResultBean result, not the wrapper. Failures carry the server's responseCode with either its
 * msg or a fixed generic text.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class EquipmentInspectionResultApi extends BaseApiHelper implements EquipmentInspectionDetailContract.Model{
    @Override
    public void fetchInspectionDetail(String equipmentId, final DataCallback<EquipmentInspectionHttpBean.EIHResultBean> callback) {
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryDetail", 0, HttpManager.getInstance().getApiService().getEquipmentInspectionInfo(getUserId(), equipmentId),
                new HttpCallback<EquipmentInspectionHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentInspectionHttpBean response) {
                        if (callback != null) {
                            // Both conditions are required, so the caller's onSuccess never
                            // receives null. For example, apistatus 1 with a null result goes to
                            // the error branch.
                            if (response.apistatus == 1 && response.result != null){
                                callback.onSuccess(response.result);
                            }else {
                                // With a result present, the server's msg is reported. Without
                                // one, including the status-1 case above, the fixed generic
                                // message is used.
                                if (response.result != null){
                                    callback.onError(response.responseCode,response.msg);
                                }else
                                    callback.onError(response.responseCode,"服务器开小差中...");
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
