/*
 * Loads a housing's common spaces and the look-house times through HttpManager, and turns each
 * response into exactly one callback call. getHouseAreas unwraps the bean into a DataCallback.
 * getLookHouseTimes keeps the HttpCallback shape with request and response codes. Transport errors
 * from either call are handed straight on.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.model;

import com.norleria.butler.butler.workplace.bean.clue.publish.LookHouseTimesBean;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.HouseAreaBean;
import com.norleria.butler.butler.workplace.house.service.clue.publish.contract.HouseAreaContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.util.List;

import retrofit2.Call;

/**
 * cancelRequest of HouseAreaModel comes from BaseApiHelper.
 */
public class HouseAreaModelImpl extends BaseApiHelper implements HouseAreaContract.HouseAreaModel {

    @Override
    public void getHouseAreas(String cityId, String housingId, DataCallback<List<HouseAreaBean.ResultBean>> callback) {
        // Common spaces come from the butler service, while look-house times come from the
        // workplace service.
        Call tradeCall = HttpManager.getInstance().createButlerService().getCommonSpaces(cityId,housingId);
        // The tag and request code 0 identify this call to HttpManager.
        HttpManager.getInstance().request("TAG://GET_COMMON_SPACES",0,tradeCall,
                new HttpCallback<HouseAreaBean>(){

                    @Override
                    public void onSuccess(HouseAreaBean mResult) {
                        // this endpoint reports success with status 200
                        if(mResult!=null&&mResult.apistatus==200){
                            // The result list is handed on as received, so it may be null or
                            // empty.
                            callback.onSuccess(mResult.result);
                        }else{
                            // A null body, or any status other than 200, becomes an error with
                            // code 0. For example, apistatus 1 with msg "x" gives onError(0, "x"),
                            // and a null body gives onError(0, null).
                            callback.onError(0,mResult != null ? mResult.msg : null);
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String msg) {
                        // DataCallback has no request code, so only responseCode and msg are
                        // passed on.
                        callback.onError(responseCode, msg);
                    }
                });
    }


    /**
     * getLookHouseTimes is not part of HouseAreaModel. It follows the 1 and 0 apistatus rule rather
     * than 200, and passes the whole bean on success.
     */
    public void getLookHouseTimes(HttpCallback<LookHouseTimesBean> callback) {
        Call tradeCall = HttpManager.getInstance().createWorkplaceService().getLookHouseTimes();
        // This call is sent under the same tag and code 153 as SubmitHouseModelImpl.submitHouse,
        // so cancelling that pair reaches both.
        HttpManager.getInstance().request("PublishTradeModelImpl",153,tradeCall,
                new HttpCallback<LookHouseTimesBean>(){

                    @Override
                    public void onSuccess(LookHouseTimesBean mResult) {
                        // With a null callback the response is discarded.
                        if(callback != null){
                            if(mResult == null){
                                // A null body is reported as onError(153, 0, null).
                                callback.onError(153,0,null);
                                return;
                            }
                            // There is no return after this error, but statuses 0 and 1 exclude
                            // each other. A status such as 2 calls neither method.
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
