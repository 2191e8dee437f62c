/*
 * Fetches one renovation order's detail by order id and passes the whole reply bean to the
 * caller's HttpCallback once it carries a result. Transport failures, a null reply, apistatus 0,
 * and apistatus 1 without a result all surface as onError. A null reply reports the fixed request
 * code 40 with response code 0.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.model;

import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRenovationBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.DetailContract;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import retrofit2.Call;

public class RenovationDetailModelImpl implements DetailContract.DetailModel {

    /**
     * Request code under which the detail call is registered with HttpManager and reported on a
     * null reply; being private and only read, it stays 40.
     */
    private  int requestCode = 40;

    @Override
    public void cancelRequest(String tag) {
        HttpManager.getInstance().cancelRequests(tag);
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    public void loadDetail(String orderId, HttpCallback<HouseManageDetailRenovationBean> callback) {

        Call call = HttpManager.getInstance().createWorkplaceService().getRenovationDetail(orderId);
        // The tag matches the one RentSaleDetailModelImpl uses, so both detail models' requests
        // sit under the same tag and are told apart only by request code.
        HttpManager.getInstance().request("HouseManageRentSaleDetailModelImpl",
                requestCode, call, new HttpCallback<HouseManageDetailRenovationBean>() {
                    @Override
                    public void onSuccess(HouseManageDetailRenovationBean bean) {
                        if (callback != null) {
                            if (bean == null) {
                                callback.onError(RenovationDetailModelImpl.this.requestCode, 0, null);
                                return;
                            }
                            if (bean.apistatus==0) {
                                callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                            }
                            if (bean.apistatus==1){
                                if (bean != null && bean.result != null) {
                                    // The full bean is passed, not just result, so
                                    // DetailPresenterImpl checks result again before showing it.
                                    callback.onSuccess(bean);
                                } else {
                                    callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if (callback != null) {
                            callback.onError(requestCode,responseCode,msg);
                        }
                    }
                });
    }
}
