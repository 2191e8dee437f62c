/*
 * Fetches one good's detail for the recommend flow and turns the HTTP result into a DataCallback
 * outcome. The request is built from the product service with the current mid and session key from
 * BaseApiHelper. A response with apistatus 1 yields its result, and any other response is routed
 * into the same onError path used for transport failures.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodDetailBean;
import com.norleria.butler.butler.workplace.recommend.contract.RecommendGoodDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class RecommendGoodDetailRequest extends BaseApiHelper implements RecommendGoodDetailContract.RecommendGoodDetailContractModel {

    public RecommendGoodDetailRequest(){

    }

    @Override
    public void requestGoodDetail(String nId, final DataCallback<RecommendGoodDetailBean.GoodResultBean> callback) {
        HttpManager.getInstance().request("TAG:/getRecommendGoodDetailData", 0,
                HttpManager.getInstance().createProductService()
                        .getRecommendGoodDetail(getMid(), nId, getSessionKey())
                , new HttpCallback<RecommendGoodDetailBean>() {
                    @Override
                    public void onSuccess(RecommendGoodDetailBean data) {
                        if (data.apistatus == 1) {
                            if (callback != null) {
                                callback.onSuccess(data.result);
                            }
                        } else {
                            // A non-success reply reuses onError, so the caller sees one failure
                            // path. The message is the server's error_zh_CN when result exists,
                            // and an empty string otherwise.
                            onError(data.requestCode, data.responseCode,
                                    data.result != null ? data.result.error_zh_CN : "");
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errorMsg) {
                        if (callback != null) {
                            // DataCallback takes only responseCode and the message; requestCode is
                            // dropped here.
                            callback.onError(responseCode, errorMsg);
                        }
                    }
                });
    }



}
