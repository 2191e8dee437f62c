/*
 * Posts a request with a null JSON body to the userAccount/acquirerReverse endpoint for the
 * current member and passes the parsed AcquirerReverseBean to the caller. load stores the callback
 * in the inherited apiCallback field before calling loadData, and getNetData hands that field to
 * HttpClient.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.butler.mine.wallet.bean.AcquirerReverseBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

import org.json.JSONObject;

public class AcquirerReverseLoader extends BaseNetLoader<AcquirerReverseBean> {

    public void load(HttpCallback<AcquirerReverseBean> callback) {
        // Must be set before loadData, since getNetData passes apiCallback straight to the HTTP
        // call.
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        HttpClient.post(ApiUrls.housekeeperUrl() + "userAccount/acquirerReverse?memberId=" + getMemberId(), (JSONObject) null, AcquirerReverseBean.class, apiCallback);
    }
}
