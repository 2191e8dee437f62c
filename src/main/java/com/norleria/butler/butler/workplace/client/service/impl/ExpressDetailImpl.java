/*
 * Fetches one express item's detail by its code from the workplace service and gives the caller
 * only the result part.
 */
package com.norleria.butler.butler.workplace.client.service.impl;

import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.butler.workplace.client.service.contract.ExpressDetailContract;
import com.norleria.butler.common.http.base.BaseApiHelper;
import com.norleria.butler.common.http.request.DataCallback;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;

public class ExpressDetailImpl extends BaseApiHelper implements ExpressDetailContract.Model {
    @Override
    public void requestDetail(String code, final DataCallback<ExpressDetailBean.ResultBean> callback) {
        HttpManager.getInstance().request("TAG://express_detail", 0, HttpManager.getInstance().createWorkplaceService().getExpressDetail(code), new HttpCallback<ExpressDetailBean>() {
            @Override
            public void onSuccess(ExpressDetailBean response) {
                if (callback != null) {
                    // Failures here keep the server's responseCode. A status of 1 with no result
                    // reports that code with a fixed load-failure text, and any other status
                    // reports that code with msg.
                    if (response.apistatus == 1) {
                        if (response.result != null) {
                            callback.onSuccess(response.result);
                        } else {
                            callback.onError(response.responseCode, "加载数据失败");
                        }
                    } else {
                        callback.onError(response.responseCode, response.msg);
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
