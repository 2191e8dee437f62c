/*
 * Asks userAccount/isWithdrawNew whether the current member may withdraw, passing a caller-chosen
 * flag. load stores the flag and callback before loadData, and getNetData builds the URL from
 * both.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.butler.mine.wallet.bean.WithdrawBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.HashMap;

public class WithdrawStatusLoader extends BaseNetLoader<WithdrawBean> {

    /**
     * Stored by load and appended to the query, so flag 1 ends the URL with &flag=1.
     */
    public int flag;

    public void load(int flag, HttpCallback<WithdrawBean> callback) {
        this.apiCallback = callback;
        this.flag = flag;
        loadData();
    }

    @Override
    protected void getNetData() {
        HttpFacade.request(ApiUrls.housekeeperUrl() + "userAccount/isWithdrawNew?memberId=" + getMemberId() + "&flag=" + flag, (HashMap) null, WithdrawBean.class, apiCallback);
    }
}
