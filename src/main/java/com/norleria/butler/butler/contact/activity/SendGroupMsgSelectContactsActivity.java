package com.norleria.butler.butler.contact.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.adapter.SendGroupMsgSelectContactsAdapter;
import com.norleria.butler.butler.contact.bean.ContactAndGroupBean;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.group.ContactAndGroupLoader;
import com.norleria.butler.butler.msg.activity.GroupSendActivity;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.ContactComparator;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群发消息选择联系人: the user ticks contacts, and "done" opens the mass-send screen with them.
 */
public class SendGroupMsgSelectContactsActivity extends BaseActivity {
    private TextView titleBarRightTxt;
    private PullToRefreshListView ptrListView;
    private SendGroupMsgSelectContactsAdapter adapter;
    private ContactAndGroupLoader loader;
    private List<ContactVosBean> contacts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title_bar_name)).setText("选择联系人");
        titleBarRightTxt = findViewById(R.id.title_bar_right_txt);
        ptrListView = findViewById(R.id.list_main_contact);
        adapter = new SendGroupMsgSelectContactsAdapter(this);
        updateTitleCount();
        titleBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        findViewById(R.id.title_bar_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        loader = new ContactAndGroupLoader();
        loader.load(new BaseHttpCallback<ContactAndGroupBean>(ptrListView) {
            @Override
            public void onSuccess(ContactAndGroupBean result) {
                super.onSuccess(result);
                if (result == null || result.result == null || result.result.contactVos == null
                        || result.result.contactVos.isEmpty()) {
                    return;
                }
                contacts = result.result.contactVos;
                ContactUtils.fillSortLetters(contacts);
                Collections.sort(contacts, new ContactComparator());
                adapter.updateListView(contacts);
                ptrListView.getRefreshableView().setAdapter(adapter);
            }
        });
    }

    /**
     * A contact was ticked or unticked in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSelected(ContactVosBean contact) {
        updateTitleCount();
    }

    private ArrayList<ContactVosBean> getSelected() {
        ArrayList<ContactVosBean> selected = new ArrayList<>();
        for (ContactVosBean contact : contacts) {
            if (contact.selected) {
                selected.add(contact);
            }
        }
        return selected;
    }

    private void updateTitleCount() {
        titleBarRightTxt.setText(String.format(getString(R.string.format_selected_count), getSelected().size()));
    }

    private void onConfirmClick() {
        ArrayList<ContactVosBean> selected = getSelected();
        if (selected.isEmpty()) {
            ToastUtils.showShortText("请选择联系人...");
            return;
        }
        GroupSendActivity.open(selected, this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (loader != null) {
            loader.onDestroyCallBack();
        }
    }
}
