/*
 * Fetches one equipment's basic information for the current user and hands the whole response bean
 * to the caller's DataCallback. HttpManager runs the request, and the anonymous HttpCallback turns
 * its outcome into either success or an error code with a message.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentBasicInfoHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class EquipmentBasicInfoApi extends BaseApiHelper implements EquipmentDetailContract.Model{
    @Override
    public void requestEquipmentDetail(String id, final DataCallback<EquipmentBasicInfoHttpBean> callback) {
        // The user id comes from BaseApiHelper's getUserId and is sent with the equipment id. The
        // request code is fixed at 0, so the callback below never looks at it.
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryDetail", 0, HttpManager.getInstance().getApiService().getEquipmentBasicInfo(getUserId(), id),
                new HttpCallback<EquipmentBasicInfoHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentBasicInfoHttpBean response) {
                        if (callback != null) {
                            // Only apistatus 1 counts as success. Any other value becomes an error
                            // carrying the server's responseCode.
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                // When result is present, the server's own msg is passed on. When
                                // result is null, a fixed generic message is used instead.
                                if (response.result != null){
                                    callback.onError(response.responseCode,response.msg);
                                }else
                                    callback.onError(response.responseCode,"服务器开小差中...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager keep their code and text unchanged. With a null
                        // callback, every outcome is dropped.
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }
}
