/*
 * Posts a house bean as a JSON body to one of two workplace endpoints, chosen by trade type, and
 * maps the reply onto an HttpCallback. The mapping is a single if/else-if chain. A null body
 * errors with code 153. apistatus 0 forwards the bean's codes and message as an error. apistatus 1
 * succeeds only with a non-null result. Any other status calls neither method.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.model;

import com.norleria.butler.butler.workplace.bean.clue.publish.SubmitHouseBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.SubmitHouseContract;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import retrofit2.Call;

public class SubmitHouseModelImpl implements SubmitHouseContract.SubmitHouseModel {

    /**
     * Cancels the requests sent under tag with requestCode; code 0 cancels every one of the tag.
     */
    @Override
    public void cancelRequest(String tag) {
        cancelRequest(tag, 0);
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    public void submitHouse(SubmitHouseBean bean, int tradeType, HttpCallback<BasePostResultBean> callback) {
        // The bean is serialised at call time, so later changes to it are not sent.
        final String json= JsonUtils.toJson(bean);
        // The media type sets the JSON content type, and OkHttp encodes the string in its UTF-8
        // charset.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8")
                ,json);
        Call tradeCall = null;
        // mode 16 is posted to a separate endpoint
        if(16==tradeType){
            tradeCall = HttpManager.getInstance().createWorkplaceService().submitRoomCollection(requestBody);
        }else{
            tradeCall = HttpManager.getInstance().createWorkplaceService().submitHouse(requestBody);
        }
        // This call shares the tag and code 153 with HouseAreaModelImpl.getLookHouseTimes, so
        // cancelling that pair reaches both.
        HttpManager.getInstance().request("PublishTradeModelImpl",153,tradeCall,
                new HttpCallback<BasePostResultBean>(){

                    @Override
                    public void onSuccess(BasePostResultBean mResult) {
                        if(callback != null){
                            if(mResult == null){
                                // A null body is reported as onError(153, 0, null).
                                callback.onError(153,0,null);
                            }else if(mResult.apistatus == 0){
                                callback.onError(mResult.requestCode,mResult.responseCode,mResult.msg);
                            }else if(mResult.apistatus == 1){
                                if(mResult != null && mResult.result != null){
                                    callback.onSuccess(mResult);
                                }else{
                                    // Status 1 without a result is an error that carries the
                                    // bean's codes and message.
                                    callback.onError(mResult.requestCode,mResult.responseCode,mResult.msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        if(callback != null){
                            callback.onError(requestCode,responseCode,msg);
                        }
                    }
                });

    }
}
