/*
 * Sends the customer analysis request through the shared HttpManager. A response whose apistatus
 * is not 1 becomes an error callback, so callers see success only for accepted responses.
 */
package com.norleria.butler.butler.workplace.operation.manager.client.analysis.model;

import com.norleria.butler.butler.workplace.operation.manager.client.analysis.bean.MyCustomerAnalyzeBean;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class CustomerAnalyzeRequestImpl extends BaseApiHelper implements CustomerAnalyzeRequest {

    @Override
    public void loadCustomerAnalyze(boolean serviceCenterCheck, String id, final HttpCallback<MyCustomerAnalyzeBean> pCallBack) {
        // The tag string is what CustomerAnalyzePresenter passes to cancelRequest, so the two must
        // stay identical. serviceCenterCheck true selects the service-center query and false the
        // plain one; both are keyed by id.
        HttpManager.getInstance().request("TAG://getCustomerAnalyzeDetailData", 0, serviceCenterCheck ? HttpManager.getInstance().getApiService().getServiceCenterCustomerAnalyzeDetail(id)
                : HttpManager.getInstance().getApiService().getCustomerAnalyzeDetail(id), new HttpCallback<MyCustomerAnalyzeBean>() {
            @Override
            public void onSuccess(MyCustomerAnalyzeBean myServiceCenterBean) {
                if (myServiceCenterBean.apistatus == 1) {
                    if (null != pCallBack) {
                        pCallBack.onSuccess(myServiceCenterBean);
                    }
                } else {
                    // This calls the anonymous callback's own onError, which forwards to
                    // pCallBack. The server's error text is used when result is present; otherwise
                    // a fixed fallback message is sent.
                    onError(myServiceCenterBean.requestCode, myServiceCenterBean.responseCode, myServiceCenterBean.result != null ? myServiceCenterBean.result.error_zh_CN : "获取客户分析数据失败...请稍后再试!");
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String errorMessage) {
                // A null pCallBack is tolerated on both paths, and the outcome is then dropped.
                if (null != pCallBack) {
                    pCallBack.onError(requestCode, responseCode, errorMessage);
                }
            }
        });
    }

}
