/*
 * Posts a request with a null JSON body to the userAccount/acquirerReversePre endpoint for the
 * current member and passes the parsed AcquirerReversePreBean to the caller. load stores the
 * callback in apiCallback first, and getNetData then uses that stored callback for the request.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.butler.mine.wallet.bean.AcquirerReversePreBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

import org.json.JSONObject;

public class AcquirerReversePreLoader extends BaseNetLoader<AcquirerReversePreBean> {

    public void load(HttpCallback<AcquirerReversePreBean> callback) {
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        // memberId travels in the query string, so no JSON body is sent.
        HttpClient.post(ApiUrls.housekeeperUrl() + "userAccount/acquirerReversePre?memberId=" + getMemberId(), (JSONObject) null, AcquirerReversePreBean.class, apiCallback);
    }
}
