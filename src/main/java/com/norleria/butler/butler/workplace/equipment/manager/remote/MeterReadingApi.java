/*
 * Queries and saves meter readings through the HttpManager singleton, turning each service reply
 * into a DataCallback outcome. The query sends its values as separate arguments and returns the
 * whole QueryMeterReadingBean when apistatus is 1. The save serialises its bean to JSON, logs it,
 * and posts it as the request body. The two calls share no fields, so in this code a save does not
 * depend on an earlier query.
 */
package com.norleria.butler.butler.workplace.equipment.manager.remote;

import com.google.gson.Gson;
import com.norleria.butler.butler.workplace.equipment.manager.bean.QueryMeterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.bean.SaveMetterReadingBean;
import com.norleria.butler.butler.workplace.equipment.manager.contract.MeterReadingContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class MeterReadingApi extends BaseApiHelper implements MeterReadingContract.Model{
    @Override
    public void queryMeterReading(String groupId, int spaceId, String month, final DataCallback<QueryMeterReadingBean> callback) {
        // Argument order for the service is groupId, spaceId, month, then the user id last.
        HttpManager.getInstance().request("TAG://queryInfo", 0, HttpManager.getInstance().getApiService().queryMeterReadingInfo(groupId,spaceId,month,getUserId()),new HttpCallback<QueryMeterReadingBean>() {
            @Override
            public void onSuccess(QueryMeterReadingBean response) {
                if (callback != null){
                    // Only status 1 is success, and the caller receives the whole bean.
                    if (response.apistatus == 1)
                        callback.onSuccess(response);
                    else {
                        // A non-null result supplies its error_zh_CN text. A null result falls
                        // back to the fixed query-failure message.
                        if (response.result != null)
                            callback.onError(response.responseCode,response.result.error_zh_CN);
                        else
                            callback.onError(response.responseCode,"查询失败，请稍后再试...");
                    }
                }
            }

            @Override
            public void onError(int requestCode, int errCode, String errMsg) {
                // Error code and text from HttpManager pass straight through. A null callback
                // drops them.
                if (callback != null)
                    callback.onError(errCode,errMsg);
            }
        });
    }

    @Override
    public void saveMeterReading(SaveMetterReadingBean saveMetterReadingBean, final DataCallback<BasePostResultBean> callback) {
        // Gson with default settings leaves null fields out, so unset parts of the bean are absent
        // from the JSON rather than sent as null.
        String string = new Gson().toJson(saveMetterReadingBean);
        // The full JSON body is written to the log before the request is sent.
        Logger2.info(string);
        // JSON request body
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),string);
        // No user id is added here. Only the JSON body reaches the save service.
        HttpManager.getInstance().request("TAG://save", 0, HttpManager.getInstance().getApiService().saveMeterReadingInfo(body),
                new HttpCallback<BasePostResultBean>() {
                    @Override
                    public void onSuccess(BasePostResultBean response) {
                        if (callback != null){
                            // Only apistatus 1 is success, and the whole BasePostResultBean goes
                            // to the caller.
                            if (response.apistatus == 1)
                                callback.onSuccess(response);
                            else {
                                // Unlike the query path, a failure with a non-null result reports
                                // the server's msg rather than error_zh_CN. A null result gives
                                // the fixed save-failure text.
                                if (response.result != null)
                                    callback.onError(response.responseCode,response.msg);
                                else
                                    callback.onError(response.responseCode,"保存抄表信息失败，请稍后再试...");
                            }
                        }

                    }

                    @Override
                    public void onError(int requestCode, int errCode, String errMsg) {
                        // Errors from HttpManager reach the caller unchanged when a callback was
                        // given.
                        if (callback != null)
                            callback.onError(errCode,errMsg);
                    }
                });
    }
}
