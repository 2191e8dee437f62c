/*
 * Fetches the service-center and customer list for the user id supplied by the base helper and
 * filters responses before they reach the caller. The caller's onSuccess runs only when result is
 * present and apistatus equals 1. Every other response is rerouted to onError, together with a
 * server message or a fixed fallback text.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.model;

import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.ManagersServiceCenterAndCustomerBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class ManagersServiceCenterRequestImpl extends BaseApiHelper implements com.norleria.butler.butler.workplace.operation.manager.client.analysis.model.ManagersServiceCenterRequest {

    @Override
    public void loadManagersServiceCenterAndCustomerList(final HttpCallback<ManagersServiceCenterAndCustomerBean> pCallBack) {
        // The tag must match the one ManagersServiceCenterPresenter cancels in onPresenterStop.
        // The query uses getUserId(), so callers pass no id.
        HttpManager.getInstance().request("TAG://getManagersServiceCenterAndCustomerList", 0, HttpManager.getInstance().getApiService().getManagersServiceCenterAndCustomerList(getUserId()), new HttpCallback<ManagersServiceCenterAndCustomerBean>() {
            @Override
            public void onSuccess(ManagersServiceCenterAndCustomerBean managersServiceCenterAndCustomerBean) {
                // result is checked before apistatus so that the server's error_zh_CN text can be
                // read from it in the rejection branch.
                if (managersServiceCenterAndCustomerBean.result != null) {
                    if (managersServiceCenterAndCustomerBean.apistatus == 1) {
                        if (null != pCallBack) {
                            pCallBack.onSuccess(managersServiceCenterAndCustomerBean);
                        }
                    } else {
                        onError(managersServiceCenterAndCustomerBean.requestCode, managersServiceCenterAndCustomerBean.responseCode, managersServiceCenterAndCustomerBean.result.error_zh_CN);
                    }
                } else {
                    // With no result there is no server message, so a fixed fallback text is sent
                    // instead.
                    onError(managersServiceCenterAndCustomerBean.requestCode, managersServiceCenterAndCustomerBean.responseCode, "获取管家服务中心列表数据失败...请稍后再试!");
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errorMessage) {
                // Rejected responses and transport errors both end here; a null pCallBack silently
                // drops them.
                if (null != pCallBack) {
                    pCallBack.onError(requestCode, responseCode, errorMessage);
                }
            }
        });
    }
}
