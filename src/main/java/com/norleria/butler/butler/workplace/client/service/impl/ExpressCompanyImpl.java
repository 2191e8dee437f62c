/*
 * Loads the list of logistics companies from the recommend service and gives the caller only the
 * list held in result.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressCompanyBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressCompanyContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

import java.util.List;

/**
 * 物流公司 model实现类
 */
public class ExpressCompanyImpl extends BaseApiHelper implements ExpressCompanyContract.Model {
    @Override
    public void requestCompanies(final DataCallback<List<ExpressCompanyBean.ResultBean>> callback) {
        HttpManager.getInstance().request("TAG://getAllExpressInfo", 0, HttpManager.getInstance().createRecommendService().getAllExpressInfo(), new HttpCallback<ExpressCompanyBean>() {
            @Override
            public void onSuccess(ExpressCompanyBean response) {
                if (callback != null) {
                    if (response.apistatus == 1) {
                        // Failures found inside onSuccess are routed through this callback's own
                        // onError with zero codes. The caller therefore gets responseCode 0, never
                        // the server's code, both for a null result and for a non-1 apistatus. The
                        // null check keeps a null list from reaching onSuccess.
                        if (response.result != null) {
                            callback.onSuccess(response.result);
                        } else {
                            onError(0, 0, "加载数据失败");
                        }
                    } else {
                        onError(0, 0, response.msg);
                    }
                }
            }

            @Override
            public void onError(int requestCode, int responseCode, String msg) {
                if (callback != null) {
                    callback.onError(responseCode, msg);
                }
            }
        });
    }
}
