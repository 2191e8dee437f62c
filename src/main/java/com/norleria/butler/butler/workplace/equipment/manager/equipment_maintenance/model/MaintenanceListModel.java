/*
 * Fetches one page of maintenance records for the logged-in butler user and screens the response
 * before passing it on. The call goes through HttpManager. Its callback turns a null body, an
 * apistatus of 0 or a missing entry list into onError on the caller's callback. Only an apistatus
 * of 1 with a list reaches onSuccess.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.model;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.EquipmentMaintenanceContract;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ResourceHelper;

public class MaintenanceListModel implements EquipmentMaintenanceContract.MaintenanceListBaseModel {


    /**
     * 功能描述：查询设备维保列表
     *
     */
    public void loadMaintenanceList(int page, int pageSize, int status, String serviceCenterId, String communityId, final HttpCallback callback) {
        // Every request is scoped to the current butler user id from AccountManager.
        String butlerUserId = AccountManager.getInstance().getButlerUserId();
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService().getEquipmentMaintenanceList(page + "", pageSize + "", butlerUserId, status + "", serviceCenterId, communityId);
        // The status doubles as the request code, so a null body reports the status back as
        // requestCode.
        HttpManager.getInstance().request("ElectronicPatrolPageFragmentModelImpl", Integer.valueOf(status), apiCall, new HttpCallback<EquipmentMaintenanceBean>() {

            @Override
            public void onSuccess(EquipmentMaintenanceBean data) {
                if(callback!=null) {
                    if(data==null){
                        callback.onError(status, 200, ResourceHelper.getString(R.string.result_data_null));
                    }else if(data.apistatus == 0){
                        callback.onError(data.requestCode,data.responseCode,data.msg);
                    }else if(data.apistatus == 1 ){
                        // A success status still counts as an error when the entry list is null.
                        if(data != null && data.result.data != null ){
                            callback.onSuccess(data);
                        }else{
                            callback.onError(data.requestCode,data.responseCode,data.msg);
                        }


                    }

                }



            }

            @Override
            public void onError(int requestCode, int responseCode, String responseMsg) {
                if(callback!=null)
                    callback.onError(requestCode,responseCode,responseMsg);
            }
        });
    }

    /**
     * Both cancel hooks are empty.
     */
    @Override
    public void cancelRequest(String tag) {
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
    }

}
