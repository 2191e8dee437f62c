/*
 * Fetches one service's detail and its merchants through the recommend service. It sends
 * serviceId, goodId, the current mid and user id from BaseApiHelper, and toMid. A reply with
 * apistatus 1 hands its result to the DataCallback. Other replies go to onError with error_zh_CN
 * when result is present, or with an empty message when it is not.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendServiceDetailBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendServiceDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class RecommendServiceDetailRequest extends BaseApiHelper implements RecommendServiceDetailContract.ServiceDetailModelContract {


    public RecommendServiceDetailRequest(){

    }

    @Override
    public void requestServiceDetail(String serviceId,String goodId, String toMid,final DataCallback<RecommendServiceDetailBean.ServiceResultBean> callback) {
        HttpManager.getInstance().request("TAG:/getRecommendServiceDetailData", 0,
                HttpManager.getInstance().createRecommendService()
                        .getRecommendServiceDetail(serviceId, goodId, getMid(), getUserId(), toMid)
                , new HttpCallback<RecommendServiceDetailBean>() {
                    @Override
                    public void onSuccess(RecommendServiceDetailBean data) {
                        if (data.apistatus == 1) {
                            if (callback != null) {
                                callback.onSuccess(data.result);
                            }
                        } else if (data.result != null) {
                            onError(data.requestCode, data.responseCode, data.result.error_zh_CN);
                        } else {
                            onError(data.requestCode, data.responseCode, "");
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        // Only responseCode and the message reach the caller.
                        if (callback != null) {
                            callback.onError(responseCode, errorMsg);
                        }
                    }
                });
    }
}
