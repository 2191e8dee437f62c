/*
 * Requests one equipment's repair history page by page. A response counts as success only when
 * apistatus is 1 and result is non-null. Anything else becomes an error with the server's
 * responseCode and either msg or a fixed text.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentRepairRecordHttpBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentRepairRecordContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * Loads one page of ten repair records for one equipment id; callers receive only the result object.
 */
public class EquipmentRepairRecordApi extends BaseApiHelper implements EquipmentRepairRecordContract.Model{
    @Override
    public void fetchRepairRecords(String id, int page, final DataCallback<EquipmentRepairRecordHttpBean.ERRHResultBean> callback) {
        // The page size is fixed at 10, and the caller controls only the page number. For example,
        // page 2 is sent as page 2 with size 10.
        HttpManager.getInstance().request("TAG://getBaggageStorageQueryDetail", 0, HttpManager.getInstance().getApiService().getEquipmentRepairRecord(getUserId(), id, page, 10),
                new HttpCallback<EquipmentRepairRecordHttpBean>() {
                    @Override
                    public void onSuccess(EquipmentRepairRecordHttpBean response) {
                        if (callback != null) {
                            // Both checks are needed so onSuccess never receives null. A status of
                            // 1 with a null result is reported as an error.
                            if (response.apistatus == 1 && response.result != null){
                                callback.onSuccess(response.result);
                            }else {
                                // The server's msg is shown only when result exists. A null result
                                // always gives the fixed generic message.
                                if (response.result != null){
                                    callback.onError(response.responseCode,response.msg);
                                }else
                                    callback.onError(response.responseCode,"服务器开小差中...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager reach the caller unchanged. A null callback
                        // drops them.
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }
}
