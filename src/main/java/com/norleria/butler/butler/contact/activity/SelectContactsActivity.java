/*
 * Lets the user tick contacts and returns them to the caller with result code 4. Contacts the
 * caller passes in are kept in existingMap and left out of the list. ContactAndGroupLoader fetches
 * all contacts, and ContactsLoadCallback stores them in selectedMap, drops the existing ones,
 * fills sort letters, sorts, and hands either the full list or the current search results to
 * SelectContactListAdapter. The adapter reports its tick count for the title and holds the ticked
 * keys, which onConfirmClick resolves through selectedMap. The setup steps in initView must keep
 * their order, since later steps use the intent data, list view and adapter set up by earlier
 * ones.
 */
package com.norleria.butler.butler.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.adapter.SelectContactListAdapter;
import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.group.ContactAndGroupLoader;
import com.norleria.butler.butler.msg.utils.PinyinUtils;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.SearchEditText;
import com.norleria.butler.common.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人Activity
 */
public class SelectContactsActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.edt_search_contacts)
    CleanEditText edtSearchContacts;
    @BindView(R.id.edt_search)
    SearchEditText edtSearch;
    @BindView(R.id.list_sidebar)
    SideBar listSidebar;
    @BindView(R.id.list_main_contact)
    PullToRefreshListView ptrListView;

    /**
     * The inner list of ptrListView, set in initViews; the adapter and sidebar are attached to it
     * afterwards.
     */
    private ListView listView;
    private SelectContactListAdapter adapter = null;
    private ContactAndGroupLoader contactPresenter;
    /**
     * The caller's contacts; they are returned ahead of the new picks and set the title's starting
     * count.
     */
    private ArrayList<ContactVosBean> initialContacts;
    /**
     * The sorted list last shown without a filter; it stays null until the first successful load,
     * so typing before then does nothing.
     */
    private List<ContactVosBean> contactList;
    /**
     * Keyed by norleriaUid. Despite the name, it holds every loaded contact that can be offered, not
     * just the checked ones. It is not cleared between loads, so contacts from an earlier load
     * stay in it.
     */
    private Map<Integer, ContactVosBean> selectedMap = new HashMap<>();
    /**
     * Contacts passed in by the caller, keyed by norleriaUid; they are left out of the list shown.
     */
    private Map<Integer, ContactVosBean> existingMap = new HashMap<>();
    /**
     * Overwritten in readIntentExtras by the GROUP_ADD extra, which defaults to false when the
     * extra is absent.
     */
    private boolean isGroupAdd = true; // 是否是分组中的“添加”步骤

    @Override protected int getLayoutId() {
        return R.layout.activity_select_contacts;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }

    @Override protected void initView(Bundle savedInstanceState) {
        // initViews needs initialContacts for the starting count and sets listView, which
        // initAdapter, initSidebar and the listeners then use; contactPresenter must exist before
        // initData calls load.
        readIntentExtras();
        initViews();
        initAdapter();
        initSidebar();
        initListeners();
        initPresenter();
    }

    private void readIntentExtras() {
        if (getIntent().hasExtra("INTENT_CONTACT_INFO_LIST")) {
            initialContacts = getIntent().getParcelableArrayListExtra("INTENT_CONTACT_INFO_LIST");

            if (initialContacts != null && initialContacts.size() > 0) {
                for (ContactVosBean bean : initialContacts) {
                    existingMap.put(bean.norleriaUid, bean);

                    // Any passed-in contact with userType 1 sets hasNormalUser, which is passed to
                    // the adapter after each load.
                    if (bean.userType == 1) {
                        hasNormalUser = true;
                    }
                }
            }
        }

        isGroupAdd = getIntent().getBooleanExtra("GROUP_ADD", false);
    }

    @Override protected void initData() {
        // Any running pull-to-refresh animation is ended before a new load starts; the callback is
        // also given ptrListView.
        stopRefresh();
        contactPresenter.load(new ContactsLoadCallback(ptrListView));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new SelectContactListAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initSidebar() {
        listSidebar.setAmendmentPosition(1);
        listSidebar.setListView(listView);
    }

    private void initListeners() {
        // 勾选状态回调
        adapter.setOnSelectCallback(new SelectContactListAdapter.SelectCountListener() {
            @Override public void onCountChanged(int counts) {
                // The adapter's count replaces the starting count that initViews set.
                updateTitleCount(counts);
            }
        });

        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The caller's contacts stay in initialContacts and in existingMap, so they stay
                // hidden and are still returned on confirm.
                if (initialContacts == null) {
                    initialContacts = new ArrayList<>();
                }
                initData();
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        edtSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                if (contactList != null && contactList.size() > 0) {
                    // A non-empty key shows the filtered list; clearing the box restores the full
                    // sorted list.
                    String key = s.toString();
                    List<ContactVosBean> searchList = searchContacts();
                    adapter.updateListView(key.length() > 0 ? searchList : contactList);
                }
            }
        });
    }

    private void updateTitleCount(int count) {
        // Zero picks use the content color and any other count uses the highlight color; for
        // example, 3 picks show the formatted count 3 in the highlight color.
        titleBarRightTxt.setText(String.format(getString(R.string.format_selected_count), count));
        titleBarRightTxt.setTextColor(count == 0 ? ResourceHelper.getColor(R.color.color_text_content)
                : ResourceHelper.getColor(R.color.color_highlight));
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void cancelClick() {
        this.finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void onConfirmClick() {
        ArrayList<ContactVosBean> selectedList = new ArrayList<>();
        // The adapter's selection keys are looked up in selectedMap, so they must be norleriaUid
        // values.
        for (int key : adapter.getIsSelectedMap().keySet()) {
            // The Boolean is unboxed here, so only keys mapped to true are taken.
            if (adapter.getIsSelectedMap().get(key)) {
                selectedList.add(selectedMap.get(key));
            }
        }

        // With nothing ticked, the screen stays open and shows a toast.
        if (selectedList.size() > 0) {
            finishWithSelection(selectedList);
        } else {
            ToastUtils.showShortText("请选择联系人...");
        }
    }

    /**
     * 保存选择的联系人
     */
    private void finishWithSelection(ArrayList<ContactVosBean> selectedList) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // initialContacts is null when the caller passed no list, so a fresh list is made.
        if (initialContacts == null) {
            initialContacts = new ArrayList<>();
        }
        initialContacts.addAll(selectedList);

        // SELECT_CONTACTS holds the caller's contacts plus the new picks, and GROUP_CHANGE_LIST
        // holds only the new picks; for example, 3 passed in and 2 ticked give 5 and 2.
        bundle.putParcelableArrayList("SELECT_CONTACTS", initialContacts);
        bundle.putParcelableArrayList("GROUP_CHANGE_LIST", selectedList);
        intent.putExtras(bundle);
        // GroupEditActivity checks for result code 4 in onActivityResult.
        setResult(4, intent);
        finish();
    }

    private void putSelected(List<ContactVosBean> contactList) {
        int size = contactList.size();
        for (int i = 0; i < size; i++) {
            // A later contact with the same norleriaUid replaces the earlier one, so each uid
            // appears once.
            selectedMap.put(contactList.get(i).norleriaUid, contactList.get(i));
        }
    }

    private void initViews() {
        titleBarName.setText("选择联系人");
        listSidebar.setIndex(Character.valueOf((char) 32));
        listView = ptrListView.getRefreshableView();
        listView.setDivider(null);
        ViewUtils.setViewsVisible(titleBarRightTxt);

        // The title starts at the number of passed-in contacts, even though those contacts are not
        // shown in the list.
        int num = initialContacts != null ? initialContacts.size() : 0;
        updateTitleCount(num);
    }

    private void stopRefresh() {
        if (ptrListView != null) { ptrListView.onRefreshComplete(); }
    }

    /**
     * 释放Presenter
     */
    private void releasePresenter() {
        if (contactPresenter != null) {
            contactPresenter.onDestroyCallBack();
            contactPresenter = null;
        }
    }

    private void initPresenter() {
        contactPresenter = new ContactAndGroupLoader();
    }

    /**
     * 过滤已存在的联系人
     */
    private List<ContactVosBean> filterExisting(List<ContactVosBean> allList) {
        // Removing every passed-in uid leaves only contacts the caller does not already have; the
        // returned list follows HashMap order, which is why handleContacts sorts it afterwards.
        for (ContactVosBean bean : existingMap.values()) {
            if (selectedMap.containsKey(bean.norleriaUid)) {
                selectedMap.remove(bean.norleriaUid);
            }
        }

        return mapToList(selectedMap);
    }

    /**
     * 将map类型转换为list
     */
    private List<ContactVosBean> mapToList(Map<Integer, ContactVosBean> selectedMap) {
        List<ContactVosBean> list = new ArrayList<>();
        for (ContactVosBean bean : selectedMap.values()) {
            list.add(bean);
        }
        return list;
    }

    /**
     * 搜索联系人
     */
    private List<ContactVosBean> searchContacts() {
        List<ContactVosBean> filterList = new ArrayList<>();
        // Both the query and each nickname go through PinyinUtils.getPingYin, so the match is a
        // substring test on the converted forms.
        String query = PinyinUtils.getPingYin(edtSearch.getText().toString().trim());
        for (ContactVosBean info : contactList) {
            String nickname = info.nickName;

            if (PinyinUtils.getPingYin(nickname).contains(query)) {
                filterList.add(info);
            }
        }
        return filterList;
    }

    private class ContactsLoadCallback extends BaseHttpCallback<ContactAndGroupBean> {

        private ContactsLoadCallback(PullToRefreshListView pullToRefreshListView) {
            super(pullToRefreshListView);
        }

        @Override public void onSuccess(ContactAndGroupBean result) {
            // A null or empty response leaves the previous list and adapter unchanged.
            if (result == null || result.result == null || result.result.contactVos == null
                    || result.result.contactVos.size() <= 0) {
                return;
            }

            handleContacts(result.result.contactVos);
        }

        private void handleContacts(List<ContactVosBean> contactDatas) {
            if (contactDatas == null || contactDatas.size() <= 0) {
                return;
            }

            putSelected(contactDatas);
            // contactDatas is replaced by the list built from selectedMap, so contacts from
            // earlier loads can reappear here.
            contactDatas = filterExisting(contactDatas);

            // 将获取到的联系人列表按名字首字母排序
            contactList = contactDatas;
            ContactUtils.fillSortLetters(contactList); // 填充排序关键字
            Collections.sort(contactList, new ContactComparator()); // 对列表排序
            // The current search text is reapplied, so a refresh keeps the visible filter.
            List<ContactVosBean> searchList = searchContacts();
            adapter.updateListView(edtSearch.getText().toString().trim().length() > 0 ? searchList : contactList); // 刷新ListView

            // Set after updateListView on every successful load.
            adapter.setSelectedOneNormalUser(hasNormalUser);
        }

    }

    /**
     * Set only from passed-in contacts in readIntentExtras and never reset.
     */
    boolean hasNormalUser = false;
}
