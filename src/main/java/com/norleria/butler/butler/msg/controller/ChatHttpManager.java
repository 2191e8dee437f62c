/*
 * Checks over HTTP whether a chat peer is bound to a butler account, through one lazily created
 * shared instance. isFriend stores both ids and the callback in instance fields and then calls
 * loadData. getNetData reads those fields to build a GET to the housekeeper base URL plus the
 * check-bind path, so all callers share that state.
 */
package com.norleria.butler.butler.msg.controller;

import com.norleria.butler.butler.msg.bean.RelationBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.HttpCallback;
import com.norleria.butler.common.http.core.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class ChatHttpManager extends BaseNetLoader<RelationBean> {
    private static ChatHttpManager controller = null;

    private String friendUrl = "/contact/check-bind";
    private String friendUid = null;
    private String myButlerId = null;

    public static synchronized ChatHttpManager getInstance() {
        if (controller == null) {
            controller = new ChatHttpManager();
        }
        return controller;
    }

    public void isFriend(String chatUid, String butlerUid, HttpCallback<RelationBean> apiCallback){
        this.friendUid = chatUid;
        this.myButlerId = butlerUid;
        this.apiCallback = apiCallback;
        loadData();
    }

    @Override
    protected void getNetData() {
        String url = ApiUrls.housekeeperUrl() + friendUrl;

        Map<String, String> map = new HashMap<String, String>();
        // The peer id goes in shUid and the butler id in hkUserid.
        map.put("shUid", friendUid);
        map.put("hkUserid", myButlerId);
        HttpClient.get(url, map, RelationBean.class, apiCallback);
    }
}
