/*
 * Sends the take-task and line-detail requests for one patrol line task, and maps each response to
 * one error or success call on the caller's callback. Both requests use the tag
 * ElectronicPatrolRoadDetailModelImpl, with request code 18 for taking and 19 for the detail.
 * RoadDetailPresenter's stop passes that tag alone, so it names both requests. apistatus 0 or a
 * null bean becomes an error, and only apistatus 1 succeeds. A null callback drops the response.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model;

import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolRoadBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.RoadPatrolContract;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * describe:路线详情remote
 */

public class RoadDetailRemoteModel extends BaseApiHelper implements RoadPatrolContract
        .RoadPatrolBaseModel {

    /**
     * callback is a raw HttpCallback, so onSuccess hands over the plain BaseHttpBean without any
     * check on a result.
     */
    public void takeRoadTask(String userId, String lineTaskId, final HttpCallback callback) {
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService().updateRoadTask(userId, lineTaskId);
        HttpManager.getInstance().request("ElectronicPatrolRoadDetailModelImpl", 18, apiCall, new HttpCallback<BaseHttpBean>() {
            @Override
            public void onSuccess(BaseHttpBean bean) {
                if (callback != null) {
                    if (bean == null) {
                        callback.onError(18, 0, "没有数据");
                        return;
                    }
                    if (bean.apistatus == 0) {
                        // The server's msg is replaced here by the fixed no-data text.
                        callback.onError(bean.requestCode, bean.responseCode, "没有数据");
                    }
                    if (bean.apistatus == 1) {
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                if (callback != null) {
                    callback.onError(requestCode, responseCode, errMsg);
                }
            }
        });
    }

    /**
     * A null lineTaskId returns at once: no request is made and the callback is never called.
     */
    public void getRoadDetailByLine(String userId, String lineTaskId, final HttpCallback<ElectronicPatrolRoadBean> callback) {
        if(lineTaskId == null){
            return;
        }
        // The user id comes from the caller here, while the patrol list model reads it from
        // AccountManager.
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService().getRoadDetail(userId, lineTaskId );
        HttpManager.getInstance().request("ElectronicPatrolRoadDetailModelImpl", 19, apiCall, new HttpCallback<ElectronicPatrolRoadBean>() {
            @Override
            public void onSuccess(ElectronicPatrolRoadBean bean) {
                if (callback != null) {
                    if (bean == null) {
                        callback.onError(19, 0, "没有数据");
                        return;
                    }
                    if (bean.apistatus == 0) {
                        callback.onError(bean.requestCode, bean.responseCode, bean.msg);
                    }
                    if (bean.apistatus == 1) {
                        // A detail with apistatus 1 but no result is turned into an error. This
                        // lets onSuccess receivers such as RoadDetailPresenter read bean.result
                        // without a null check.
                        if (bean == null || bean.result == null) {
                            callback.onError(bean.requestCode, bean.responseCode, bean.msg);
                            return;
                        }
                        callback.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errMsg) {
                if (callback != null) {
                    callback.onError(requestCode, responseCode, errMsg);
                }
            }
        });
    }
}
