/*
 * Loads one order's detail from order/queryOrderDetail by GET, with the order id sent as the "id"
 * parameter. load saves the id and the callback in fields before loadData, and getNetData reads
 * both.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.butler.mine.wallet.bean.ProductDetailBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;
import com.norleria.butler.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailLoader extends BaseNetLoader<ProductDetailBean> {

    /**
     * Kept between load and getNetData; each load call overwrites it.
     */
    private String orderId;

    public void load(String orderId, HttpCallback<ProductDetailBean> callback) {
        this.orderId = orderId;
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        // For an id that StringUtils.isEmpty reports as empty, no request is sent, so apiCallback
        // gets no answer from this load.
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        String url = ApiUrls.housekeeperUrl() + "order/queryOrderDetail";
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        HttpClient.get(url, map, ProductDetailBean.class, apiCallback);
    }
}
