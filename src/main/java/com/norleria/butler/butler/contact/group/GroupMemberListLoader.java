/*
 * Loads one group's members with a GET on uid and gid and shows them, sorted, in a ListView
 * through a ContactGroupListAdapter. loadGroup sets the group id and starts the request; the
 * callback replaces the member list with the response, then binds and refreshes the adapter.
 */
package com.norleria.butler.butler.contact.group;

import android.content.Context;
import android.widget.ListView;

import com.norleria.butler.butler.contact.adapter.ContactGroupListAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.bean.GroupContactsBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpClient;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMemberListLoader extends BaseNetLoader<GroupContactsBean> {
    private static final String TAG = "d";
    private Context context;
    private ListView listView;
    private ContactGroupListAdapter adapter;
    private String groupId;

    /**
     * Each response replaces this list entirely, so after a load it is the server's list object
     * and not this initial empty one.
     */
    private List<ContactVosBean> members = new ArrayList<>();

    public GroupMemberListLoader(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        setApiCallback(new GroupMemberListCallback());
    }

    public void loadGroup(String groupId) {
        this.groupId = groupId;
        loadData();
    }

    @Override
    protected void getNetData() {
        HttpClient.get(ApiUrls.housekeeperUrl() + "group/queryContacts", buildParams(), GroupContactsBean.class, apiCallback);
    }

    private Map buildParams() {
        Map map = new HashMap();
        map.put("uid", getButlerUserId());
        map.put("gid", groupId);
        return map;
    }

    private void bindAdapter() {
        // The adapter is built once and reused, but setAdapter is still called on every bind.
        if (adapter == null) {
            adapter = new ContactGroupListAdapter(context);
        }
        listView.setAdapter(adapter);
        refreshList();
    }

    private void refreshList() {
        ContactUtils.fillSortLetters(members);
        Collections.sort(members, new ContactComparator());
        adapter.updateListView(members);
    }

    private class GroupMemberListCallback extends BaseHttpCallback<GroupContactsBean> {

        @Override
        public void onSuccess(GroupContactsBean data) {
            // A response without groupContacts leaves the previous members and the list on screen
            // unchanged.
            if (data.groupContacts == null) return;
            members = data.groupContacts.contactVos;
            bindAdapter();
        }
    }
}
