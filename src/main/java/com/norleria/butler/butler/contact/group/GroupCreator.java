/*
 * Collects chosen contacts into a sorted list shown in the given ListView, then posts a new group
 * with a name and a contact-id string. addContacts merges picks by id and re-sorts,
 * getContactsJson turns the current list into that id string, and submit sends it together with
 * the name. When the response carries a result, the callback shows a toast, posts a
 * grouping-refresh event and finishes the top activity, whether the server reported success or
 * failure.
 */
package com.norleria.butler.butler.contact.group;

import android.content.Context;
import android.widget.ListView;

import com.norleria.butler.R;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.butler.contact.adapter.SortContactListAdapter;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.base.BaseNetLoader;
import com.norleria.butler.common.http.bean.BasePostResultBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.http.core.HttpFacade;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCreator extends BaseNetLoader<BasePostResultBean> {

    private Context context;
    private ListView listView;
    private SortContactListAdapter adapter;
    private String groupName, contactIds;
    /**
     * Contacts gathered by addContacts, kept unique by id and re-sorted after each merge.
     */
    private List<ContactVosBean> contacts = new ArrayList<>();

    public GroupCreator(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
        // The callback is installed once at construction, so every submit reports to
        // CreateGroupCallback.
        setApiCallback(new CreateGroupCallback());
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new SortContactListAdapter(context);
        listView.setAdapter(adapter);
    }


    public void submit(String groupName, String contactIds) {
        this.groupName = groupName;
        this.contactIds = contactIds;

        // The request is made only when validateNotEmpty accepts the name; contactIds is not
        // checked here and may be empty or null.
        if (StringUtils.validateNotEmpty(this.groupName, "组名不能为空")) {
            loadData();
        }
    }

    @Override
    protected void getNetData() {
        // Unlike the group-query loaders, the parameter map goes in the third argument, with null
        // in the other optional slots.
        HttpFacade.request(ApiUrls.housekeeperUrl() + "group/save", null, buildCreateParams(), null, BasePostResultBean.class, apiCallback);
    }

    private Map buildCreateParams() {
        Map map = new HashMap();
        map.put("uid", getButlerUserId());
        map.put("contactIds", contactIds);
        map.put("name", groupName);
        return map;
    }

    public class CreateGroupCallback extends BaseHttpCallback<BasePostResultBean> {

        @Override
        public void onSuccess(BasePostResultBean data) {
            // A response without a result object produces no toast and no event, and the screen
            // stays open.
            if (data.result == null) return;

            String message = context.getString(R.string.create_group_failed);
            if (data.result.isSuccess) {
                message = context.getString(R.string.create_group_success);
            }
            ToastUtils.showText(message);
            // This event is posted for both outcomes, so listeners on this string reload the group
            // list either way.
            EventBus.getDefault().post("EVENT_REFRESH_GROUPING");
            // The top activity in ActivityStack is closed after the toast, whichever message was
            // shown.
            ActivityStack.finishTop();
        }
    }

    public void addContacts(List<ContactVosBean> data) {
        List<ContactVosBean> newData = filterNewContacts(data);
        contacts.addAll(newData);
        refreshList();
    }

    /**
     * Indexes the incoming contacts by id, drops the ids already present in contacts, and returns
     * the rest; for duplicate ids within data, the last one wins. Example: contacts {4,7} and data
     * {7,9,9} yield a single contact with id 9. The result follows HashMap iteration order, and
     * refreshList re-sorts it afterwards.
     */
    private List<ContactVosBean> filterNewContacts(List<ContactVosBean> data) {
        Map<Integer, ContactVosBean> tempMap = new HashMap<>();
        List<ContactVosBean> newData = new ArrayList<>();
        for (ContactVosBean c : data) {
            tempMap.put(c.id, c);
        }

        for (ContactVosBean c : contacts) {
            if (tempMap.containsKey(c.id)) {
                tempMap.remove(c.id);
            }
        }

        for (Map.Entry<Integer, ContactVosBean> entry : tempMap.entrySet()) {
            newData.add(entry.getValue());
        }
        return newData;
    }

    private void refreshList() {
        // Sort letters are filled in before sorting with ContactComparator, and then the sorted
        // list is handed to the adapter.
        ContactUtils.fillSortLetters(contacts);
        Collections.sort(contacts, new ContactComparator());
        adapter.updateListView(contacts);
    }

    /**
     * Builds the contactIds string from the current list; call it after the last addContacts and
     * pass the result to submit.
     */
    public String getContactsJson() {
        return ContactUtils.joinContactIds(contacts);
    }
}
