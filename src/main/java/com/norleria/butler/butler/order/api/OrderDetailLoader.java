/*
 * Loads one task's detail by sending its task number and the butler's user id to the housekeeper
 * task/queryDetail URL, parsed into OrderDetailBean. loadDetail stores the task number and
 * callback in fields before calling BaseNetLoader's loadData, and getNetData reads those fields to
 * build the request.
 */
package com.norleria.butler.butler.order.api;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.bean.OrderDetailBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.HashMap;
import java.util.Map;

/***********************************
 * @desc :订单详情
 ***********************************
 */

public class OrderDetailLoader extends BaseNetLoader<OrderDetailBean> {
    private static final String TAG = "b";
    /**
     * Overwritten by each loadDetail call, so a second call on the same instance replaces the
     * first call's task number.
     */
    private String taskNo;

    public void loadDetail(String taskNo,HttpCallback<OrderDetailBean> apiCallback) {
        this.taskNo = taskNo;
        this.apiCallback = apiCallback;
        loadData();
    }

    @Override
    protected void getNetData() {
        String url = ApiUrls.housekeeperUrl() + "task/queryDetail";
        Map<String, String> params = new HashMap<>();
        params.put("taskNo", taskNo);
        // The user id is read when the request is built, so it reflects the current session.
        params.put("userId", AccountManager.getInstance().getButlerUserId());
        HttpFacade.request(url, params, OrderDetailBean.class, apiCallback);
    }
}
