/*
 * Shows the members of one group. The group id and name arrive as intent extras set by start;
 * initView reads them and sets the title, and initData creates a GroupMemberListLoader on the list
 * view and asks it to load that group. The loader is released in onDestroy through
 * onDestroyCallBack.
 */
package com.norleria.butler.butler.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.group.GroupMemberListLoader;

public class GroupContactsListActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.listView)
    ListView listView;


    private GroupMemberListLoader presenter;
    /**
     * A string, because start stores the int group id with String.valueOf and it is read back with
     * getStringExtra.
     */
    private String groupId = null;
    private String groupName;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The extras have to be read before the title is set from groupName.
        parseIntentExtras();
        initTitleAndList();
    }

    private void parseIntentExtras() {
        Intent intent = getIntent();
        // Both extras are null when the activity is started without start, and null is then passed
        // to loadGroup.
        groupId = intent.getStringExtra("gid");
        groupName = intent.getStringExtra("mGroupName");
    }

    @Override
    protected void initData() {
        // The existing loader is reused if initData runs again while it is still alive.
        if (presenter == null) {
            presenter = new GroupMemberListLoader(this, listView);
        }
        presenter.loadGroup(groupId);
    }

    private void initTitleAndList() {
        titleBarName.setText(groupName);

        // Removes the list's default dividers.
        listView.setDivider(null);
    }

    private void releasePresenter() {
        if (presenter != null) {
            // Lets the loader drop its callback before the reference goes, so no result reaches a
            // destroyed activity.
            presenter.onDestroyCallBack();
            presenter = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_contacts_list;
    }

    /**
     * [静态启动拉起方法]
     */
    public static void start(Context context, int groupId, String groupName) {
        Intent intent = new Intent(context, GroupContactsListActivity.class);
        // The extra keys gid and mGroupName must match those read in parseIntentExtras.
        intent.putExtra("gid", String.valueOf(groupId));
        intent.putExtra("mGroupName", groupName);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

}
