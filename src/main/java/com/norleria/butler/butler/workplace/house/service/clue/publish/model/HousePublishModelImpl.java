/*
 * Wraps three workplace-service requests for house publishing: a community's house info, the rooms
 * of a building unit, and the existence check for a room. Each is sent under the tag
 * "PublishTradeModelImpl". Every response is mapped the same way, and a null callback drops it. A
 * null body becomes an error carrying the request code the call was sent with. apistatus 0
 * forwards the bean's codes and message as an error. apistatus 1 succeeds only with a non-null
 * result, otherwise it errors. Any other status calls neither method, and transport errors pass
 * through unchanged.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.model;

import com.norleria.butler.butler.workplace.bean.clue.publish.CheckHouseIsExistBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.HouseInfoBean;
import com.norleria.butler.butler.workplace.bean.clue.publish.RoomsInfoBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HousePublishContract;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import retrofit2.Call;

/**
 * Holds no state, and each method builds a new Retrofit Call.
 */
public class HousePublishModelImpl implements HousePublishContract.HousePublishModel {

    /**
     * Cancels the requests sent under tag with requestCode; code 0 cancels every one of the tag.
     */
    @Override
    public void cancelRequest(String tag) {
        cancelRequest(tag, 0);
    }

    @Override
    public void cancelRequest(String tag, int requestCode) {
        // The request codes used below are the parsed communityId for getHouseInfo, 0 for
        // getRoomsInfo, and the parsed way for checkHouseExist.
        HttpManager.getInstance().removeCall(tag, requestCode);
    }

    @Override
    public void getHouseInfo(String communityId,HttpCallback<HouseInfoBean> callback){
        Call tradeCall = HttpManager.getInstance().createWorkplaceService().getHouseInfo(communityId);
        // communityId must be a decimal int string. Integer.valueOf throws NumberFormatException
        // otherwise, before any request is made.
        HttpManager.getInstance().request("PublishTradeModelImpl",Integer.valueOf(communityId),tradeCall,
                new HttpCallback<HouseInfoBean>(){

                    @Override
                    public void onSuccess(HouseInfoBean mResult) {
                        if(callback != null){
                            // apistatus 0 means failure, 1 means success
                            if(mResult == null){
                                // Parsing again cannot fail here, because the same value already
                                // parsed before sending. For communityId "1024", a null body gives
                                // onError(1024, 0, null).
                                callback.onError(Integer.valueOf(communityId),0,null);
                                return;
                            }
                            // There is no return here, but statuses 0 and 1 exclude each other.
                            if(mResult.apistatus == 0){
                                callback.onError(mResult.requestCode,mResult.responseCode,mResult.msg);
                            }
                            if(mResult.apistatus == 1){
                                if(mResult != null && mResult.result != null){
                                    callback.onSuccess(mResult);
                                }else{
                                    // Status 1 without a result is an error that carries the
                                    // bean's own codes and message.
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
    @Override
    public void getRoomsInfo(String buildingId, String unitId, HttpCallback<RoomsInfoBean> callback) {
        Call tradeCall = HttpManager.getInstance().createWorkplaceService().getRoomsInfo(buildingId,unitId);
        // Every rooms request uses code 0, so two of them cannot be told apart by code.
        HttpManager.getInstance().request("PublishTradeModelImpl",0,tradeCall,
                new HttpCallback<RoomsInfoBean>(){

                    @Override
                    public void onSuccess(RoomsInfoBean mResult) {
                        if(callback != null){
                            if(mResult == null){
                                // A null body is reported as onError(0, 0, null).
                                callback.onError(0,0,null);
                                return;
                            }
                            if(mResult.apistatus == 0){
                                callback.onError(mResult.requestCode,mResult.responseCode,mResult.msg);
                            }
                            if(mResult.apistatus == 1){
                                if(mResult != null && mResult.result != null){
                                    callback.onSuccess(mResult);
                                }else{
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


    @Override
    public void checkHouseExist(String way, String communityId, String buildingNo, String unitNo, String roomNo,HttpCallback<CheckHouseIsExistBean> callback) {
        Call tradeCall = HttpManager.getInstance().createWorkplaceService().checkHouseIsExist(way,communityId,buildingNo,unitNo,roomNo);
        // way must parse as an int, in the same way as communityId in getHouseInfo.
        HttpManager.getInstance().request("PublishTradeModelImpl",Integer.valueOf(way),tradeCall,
                new HttpCallback<CheckHouseIsExistBean>(){

                    @Override
                    public void onSuccess(CheckHouseIsExistBean mResult) {
                        if(callback != null){
                            if(mResult == null){
                                // For way "2", the request is sent with code 2 and a null body
                                // gives onError(2, 0, null).
                                callback.onError(Integer.valueOf(way),0,null);
                                return;
                            }
                            if(mResult.apistatus == 0){
                                callback.onError(mResult.requestCode,mResult.responseCode,mResult.msg);
                            }
                            if(mResult.apistatus == 1){
                                if(mResult != null && mResult.result != null){
                                    callback.onSuccess(mResult);
                                }else{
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
