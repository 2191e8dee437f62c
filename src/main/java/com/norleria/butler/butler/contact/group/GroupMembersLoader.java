/*
 * Keeps an editable, sorted member list for one group, shown in a ListView with the member count
 * in a header TextView. loadGroup queries the group's contacts by uid and gid, and the callback
 * swaps in the returned list and binds the adapter. removeMember and addMembers then edit that
 * list locally and redraw it, and getMembersJson turns the current members into the id string used
 * when saving.
 */
package com.norleria.butler.butler.contact.group;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.norleria.butler.butler.contact.adapter.SortContactListAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.bean.GroupContactsBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMembersLoader extends BaseNetLoader<GroupContactsBean> {

    private static final String TAG = "c";
    private Context context;
    private String groupId;
    private ListView listView;
    private TextView countView;
    private SortContactListAdapter adapter;
    /**
     * Empty until the first response replaces it; removeMember and addMembers edit whichever list
     * is current.
     */
    private List<ContactVosBean> members = new ArrayList<>();

    public GroupMembersLoader(Context context, ListView listView, TextView countView) {
        this.context = context;
        this.listView = listView;
        this.countView = countView;
        setApiCallback(new GroupMembersCallback());
    }

    public void loadGroup(String groupId) {
        this.groupId = groupId;
        loadData();
    }

    @Override
    protected void getNetData() {
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/queryContacts", buildParams(), GroupContactsBean.class, apiCallback);
    }

    private Map buildParams() {
        Map map = new HashMap();
        map.put("uid", getButlerUserId());
        map.put("gid", groupId);
        return map;
    }


    private void bindAdapter() {
        if (adapter == null) {
            adapter = new SortContactListAdapter(context);
        }
        listView.setAdapter(adapter);
        refreshMembers();
    }

    private void refreshMembers() {
        // The count label reflects the size after the latest change; for example, three members
        // plus one added shows 4.
        countView.setText(String.format("分组成员(%d)", members.size()));
        ContactUtils.fillSortLetters(members);
        Collections.sort(members, new ContactComparator());
        adapter.updateListView(members);
    }

    private class GroupMembersCallback extends BaseHttpCallback<GroupContactsBean> {

        @Override
        public void onSuccess(GroupContactsBean data) {
            // A missing groupContacts keeps the existing members, including any local edits.
            if (data.groupContacts == null) return;
            members = data.groupContacts.contactVos;
            bindAdapter();
        }
    }


    public void removeMember(ContactVosBean bean) {
        // List.remove matches by equals, so a bean that equals no member leaves the list and the
        // count unchanged.
        members.remove(bean);
        refreshMembers();
    }

    public void addMembers(List<ContactVosBean> added) {
        // Only members with new ids are appended, and then the whole list is re-sorted and
        // recounted.
        List<ContactVosBean> newData = filterNewMembers(added);
        members.addAll(newData);
        refreshMembers();
    }

    /**
     * Keeps only ids not already in members. Repeated ids within added collapse to the last one.
     * Example: members {1,2} plus added {2,3} adds only 3.
     */
    private List<ContactVosBean> filterNewMembers(List<ContactVosBean> added) {
        Map<Integer, ContactVosBean> tempMap = new HashMap<>();
        List<ContactVosBean> newData = new ArrayList<>();
        for (ContactVosBean c : added) {
            tempMap.put(c.id, c);
        }

        for (ContactVosBean c : members) {
            if (tempMap.containsKey(c.id)) {
                tempMap.remove(c.id);
            }
        }

        for (Map.Entry<Integer, ContactVosBean> entry : tempMap.entrySet()) {
            newData.add(entry.getValue());
        }
        return newData;
    }

    public List<ContactVosBean> getMembers() {
        // Returns the live list itself, so changes the caller makes show up the next time
        // refreshMembers runs.
        return members;
    }

    public String getMembersJson() {
        // Reflects local additions and removals, so the result can be passed as contactIds to
        // GroupModifier.modify.
        return ContactUtils.joinContactIds(members);
    }
}
