/*
 * Requests the contacts of one group through HttpFacade.request, sending the butler user id and a
 * group id as uid and gid, and hands the parsed bean to the caller's callback.
 */
package com.norleria.butler.butler.contact.group;

import com.norleria.butler.butler.contact.bean.GroupContactsBean;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;

import java.util.HashMap;
import java.util.Map;

public class GroupContactsLoader extends BaseNetLoader<GroupContactsBean> {
    private static final String TAG = "i";
    private String groupId;

    private Map<Integer, GroupVosBean> groupCache = new HashMap<>();

    public void load(String groupId, BaseHttpCallback<GroupContactsBean> callback) {
        // Both the group id and the callback are kept in fields before loadData, since buildParams
        // reads groupId and the request passes apiCallback; each later call overwrites both.
        this.groupId = groupId;
        this.apiCallback = callback;
        loadData();
    }

    @Override
    protected void getNetData() {
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/queryContacts", buildParams(), GroupContactsBean.class, apiCallback);
    }

    private Map buildParams() {
        // A null groupId is put into the HashMap as a null value.
        Map map = new HashMap();
        map.put("uid", getButlerUserId());
        map.put("gid", groupId);
        return map;
    }
}
