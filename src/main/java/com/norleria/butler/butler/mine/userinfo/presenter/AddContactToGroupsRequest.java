/*
 * Adds a contact to groups through the housekeeper group/addContactToGroups endpoint, built on
 * BaseNetLoader. addContactToGroups stores the callback, the group ids and the contact id in
 * fields, then calls the inherited loadData. getNetData builds the request from those fields, so
 * reusing one instance overwrites whatever the previous call set.
 */
package com.norleria.butler.butler.mine.userinfo.presenter;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.HashMap;
import java.util.Map;

public class AddContactToGroupsRequest extends BaseNetLoader<BasePostResultBean> {

    private String groupIds;
    private String clientId;

    public void addContactToGroups(String groupIds, String clientId, BaseHttpCallback<BasePostResultBean> apiCallback) {
        this.apiCallback = apiCallback;
        this.groupIds = groupIds;
        this.clientId = clientId;
        loadData();
    }

    @Override
    protected void getNetData() {
        String url = ApiUrls.housekeeperUrl() + "group/addContactToGroups";
        Map<String, String> map = new HashMap<>();
        // uid is always the logged-in butler's id from AccountManager; the caller cannot supply
        // it.
        map.put("uid", AccountManager.getInstance().getButlerUserId());
        map.put("contactId", clientId);
        // groupIds goes out as a single gids value, exactly as the caller built it.
        map.put("gids", groupIds);
        HttpFacade.request(url, null, map, null, BasePostResultBean.class, apiCallback);
    }
}
