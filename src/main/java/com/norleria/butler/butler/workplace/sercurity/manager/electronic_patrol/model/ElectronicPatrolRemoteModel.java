/*
 * Sends the patrol list request and the patrol count request through the shared HttpManager, and
 * turns each raw response into a single error or success call on the caller's HttpCallback. Both
 * requests take the butler user id from AccountManager rather than from a parameter, and send the
 * given service center and community ids. A null bean or apistatus 0 becomes an error, and only
 * apistatus 1 reaches onSuccess. A null caller callback is allowed, and the response is then
 * dropped.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.model;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolCountBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ElectronicPatrolContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

/**
 * describe:电子巡些remote
 */

public class ElectronicPatrolRemoteModel extends BaseApiHelper implements
        ElectronicPatrolContract.ElectronicPatrolBaseModel {

    public void getPatrolList(int page, int pageSize, int type, String serviceCenterId, String communityId,
                              final HttpCallback<ElectronicPatrolBean> callback) {
        // page, pageSize and type are sent as decimal strings, so page 2 and pageSize 20 go out as
        // "2" and "20".
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService()
                .getPatrolList("" + page, "" + pageSize,
                        AccountManager.getInstance().getButlerUserId(),
                        serviceCenterId, communityId, "" + type);
        // The tag getPatrolList and the request code type are what PatrolPresenter.onPresenterStop
        // passes to cancelRequest. The code matches only when this list type equals the
        // presenter's own type.
        HttpManager.getInstance().request("getPatrolList", type, apiCall, new HttpCallback<ElectronicPatrolBean>() {
            @Override
            public void onSuccess(ElectronicPatrolBean bean) {

                if (callback != null) {
                    if (bean == null) {
                        // With no bean, the request code reported is the type passed in, which is
                        // the same code the request was sent with.
                        callback.onError(type, 0, "没有数据");
                        return;
                    }
                    if (bean.apistatus == 0) {
                        // The server's own msg is passed on here, while the count request replaces
                        // it with its fixed text.
                        callback.onError(bean.requestCode, bean.responseCode, bean.msg);
                    }
                    if (bean.apistatus == 1) {
                        if (bean == null) {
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


    public void getPatrolCount(String serviceCenterId, String communityId, int type, final HttpCallback<ElectronicPatrolCountBean> callback) {
        // No type is sent to the server. type serves only as the request code for this call and
        // for the null-bean error.
        retrofit2.Call apiCall = HttpManager.getInstance().getApiService()
                .getPatrolCount(
                        AccountManager.getInstance().getButlerUserId(),
                        serviceCenterId, communityId);
        HttpManager.getInstance().request("getCount", type, apiCall, new HttpCallback<ElectronicPatrolCountBean>() {
            @Override
            public void onSuccess(ElectronicPatrolCountBean bean) {
                if (callback != null) {
                    if (bean == null) {
                        callback.onError(type, 0, "没有数据");
                        return;
                    }
                    if (bean.apistatus == 0) {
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
}
