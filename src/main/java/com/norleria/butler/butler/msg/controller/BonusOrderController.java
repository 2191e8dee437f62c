/*
 * Fetches one bonus order's detail through the shared HttpManager and reports the outcome to a
 * BonusOrderDetailCallback. A response with apistatus 0 shows a toast and calls onEmpty. Any other
 * status is cast to BonusOrderDetailBean and passed to onLoaded. Request errors are only logged,
 * so the callback gets no call in that case.
 */
package com.norleria.butler.butler.msg.controller;

import com.norleria.butler.butler.msg.bean.BonusOrderDetailBean;
import com.norleria.butler.butler.order.callback.BonusOrderDetailCallback;
import com.norleria.butler.common.http.bean.BaseHttpBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ToastUtils;

/**
 * Description:红包订单界面的控制器
 */
public class BonusOrderController {
    private static final String TAG = "BonusOrderController";

    public BonusOrderController() {
    }

    public void getOrderDetail(String orderId, String orderNo, final BonusOrderDetailCallback callback) {
        HttpManager.getInstance().request("BonusOrderDetailActivity", 0,
                HttpManager.getInstance().getApiService().getBonusOrderDetail(orderId, orderNo),
                new HttpCallback() {
                    @Override
                    public void onSuccess(BaseHttpBean data) {
                        // Every non-zero status takes the cast below, and a response object of
                        // another type would throw ClassCastException.
                        if (data.apistatus == 0) {
                            ToastUtils.showText("网络请求错误");
                            callback.onEmpty();
                        } else {
                            BonusOrderDetailBean resultBean = (BonusOrderDetailBean) data;
                            callback.onLoaded(resultBean);
                        }
                    }

                    @Override
                    public void onError(int requestCode, int responseCode, String errMsg) {
                        Logger2.debugWithTag(TAG, "onFailure() called with: " + "requestCode = [" + requestCode + "], responseCode = [" + responseCode + "], message = [" + errMsg + "]");
                    }
                });

    }
}
