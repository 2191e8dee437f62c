/*
 * Fetches a rent or sale order's detail, choosing the endpoint from orderType. It forwards the
 * reply bean to the caller's callback when apistatus is 1 and a result is present. apistatus 0, a
 * missing result, a null reply and transport failures all become onError calls.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.model;

import com.norleria.butler.butler.workplace.bean.housemanager.HouseManageDetailRentSaleBean;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.RentSaleDetailContract;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import retrofit2.Call;

public class RentSaleDetailModelImpl implements RentSaleDetailContract.RentSaleDetailModel {
    @Override
    public void cancelRequest(String tag) {
        HttpManager.getInstance().cancelRequests(tag);
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    /**
     * orderType uses the same 153 rent code as ListPresenterImpl's listType; orderId must be a
     * decimal integer string because it doubles as the request code.
     */
    public void loadDetail(int orderType,String orderId, HttpCallback<HouseManageDetailRentSaleBean> callback) {
        Call call ;
        // 153: rent order, otherwise sale order
        if (orderType==153){
            call = HttpManager.getInstance().createWorkplaceService().getRentDetail(orderId);
        }else {
            call = HttpManager.getInstance().createWorkplaceService().getSaleDetail(orderId);
        }

        // The order id is parsed into the request code, so each order gets its own code under the
        // shared tag. An id such as "1024" registers as 1024, while a non-numeric id throws
        // NumberFormatException before the request reaches HttpManager.
        HttpManager.getInstance().request("HouseManageRentSaleDetailModelImpl",
                Integer.valueOf(orderId), call, new HttpCallback<HouseManageDetailRentSaleBean>() {

                    @Override
                    public void onSuccess(HouseManageDetailRentSaleBean bean) {
                        if (callback != null) {
                            if (bean == null) {
                                // A null reply reports the parsed order id as its request code,
                                // with response code 0.
                                callback.onError(Integer.valueOf(orderId), 0, null);
                                return;
                            }
                            if (bean.apistatus==0) {
                                callback.onError(bean.requestCode,bean.responseCode,bean.msg);
                            }
                            if (bean.apistatus==1){
                                if (bean != null && bean.result != null) {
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
