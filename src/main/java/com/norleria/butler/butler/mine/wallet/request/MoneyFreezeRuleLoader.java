/*
 * Fetches the freeze-day rule from benefitConfig/queryDays with a GET. The channel and city of the
 * logged-in user are sent as query parameters. load stores the callback in apiCallback before
 * loadData, and getNetData passes it to HttpClient with the parsed MoneyFreezeRuleBean type.
 */
package com.norleria.butler.butler.mine.wallet.request;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.wallet.bean.MoneyFreezeRuleBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class MoneyFreezeRuleLoader extends BaseNetLoader<MoneyFreezeRuleBean> {

    public void load(HttpCallback<MoneyFreezeRuleBean> callback) {
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        String url=ApiUrls.housekeeperUrl()+"benefitConfig/queryDays";
        Map<String, String> map = new HashMap<>();
        // Reads fields directly from getButlerUserInfo(), so a logged-in user record must exist
        // when this runs.
        String channelId = AccountManager.getInstance().getButlerUserInfo().channelId;
        String cityId = AccountManager.getInstance().getButlerUserInfo().cityId;
        map.put("channelId", channelId);
        map.put("cityId", cityId);
        HttpClient.get(url, map, MoneyFreezeRuleBean.class, apiCallback);
    }
}
