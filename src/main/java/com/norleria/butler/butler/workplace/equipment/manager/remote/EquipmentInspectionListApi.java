/*
 * Loads one page of inspection tasks of a given type, filtered by service centre and community,
 * and passes the whole EquipmentInspectionBean to the caller. The DataCallback parameter is raw,
 * so callers receive the bean without a type argument.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionListContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;

public class EquipmentInspectionListApi extends BaseApiHelper implements EquipmentInspectionListContract.Model{
    @Override
    public void fetchInspectionList(int page, int pageSize, final int type, String serviceCenterId, String communityId, final DataCallback callback) {
        // type serves twice: as the request code given to HttpManager and as the filter value sent
        // to the service. The service arguments run user id, service centre, community, type,
        // page, then page size.
        HttpManager.getInstance().request("TAG://equipment_patrol_list", type, HttpManager.getInstance().getApiService().getEquipmentPatrolList(getUserId(),serviceCenterId,communityId,type,page,pageSize),
                new HttpCallback<EquipmentInspectionBean>() {
                    @Override
                    public void onSuccess(EquipmentInspectionBean response) {
                        // The status is logged for every response, before the null-callback check,
                        // so it is logged even when no callback was given.
                        Logger2.info(response.apistatus);
                        if (callback != null) {
                            if (response.apistatus == 1){
                                callback.onSuccess(response);
                            }else {
                                // Any status other than 1 gives the fixed load-failure text with
                                // the server's responseCode.
                                callback.onError(response.responseCode,"加载失败，稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager reach the caller unchanged.
                        if (callback != null)
                            callback.onError(errCode,errMsg);

                    }
                });
    }
}
