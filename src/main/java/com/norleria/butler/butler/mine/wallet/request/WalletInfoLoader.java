/*
 * Fetches the member's wallet summary from userAccount/queryBasicNew by GET and delivers a parsed
 * WalletBean to the callback that load stored in apiCallback before calling loadData.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.butler.mine.wallet.bean.WalletBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

import java.util.Map;

public class WalletInfoLoader extends BaseNetLoader<WalletBean> {

    public void load(HttpCallback<WalletBean> callback) {
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        // The memberId is part of the URL, so the parameter map is passed as null.
        HttpClient.get(ApiUrls.housekeeperUrl() + "userAccount/queryBasicNew?memberId=" + getMemberId(), (Map) null, WalletBean.class, apiCallback);
    }
}
