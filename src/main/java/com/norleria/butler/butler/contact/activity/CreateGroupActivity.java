/*
 * Screen for creating a new contact group. The user types a name and adds members picked in
 * SelectContactsActivity, whose results are merged into selectedContacts and handed to a
 * GroupCreator that shows the member list. Saving passes the trimmed name and the creator's member
 * JSON back to the same creator. The creator is built in initView and released in onDestroy, which
 * also clears its API callback.
 */
package com.norleria.butler.butler.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.group.GroupCreator;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * [创建圈子]
 */
public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.edit_group_name)
    CleanEditText editGroupName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.member_listView)
    ListView memberListView;

    /**
     * Gathers every contact picked across repeated returns from the picker, without duplicates.
     */
    private List<ContactVosBean> selectedContacts = new ArrayList<>();
    /**
     * Shows the member list and submits the group; it is null before initView runs and after
     * onDestroy.
     */
    private GroupCreator memberManager;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here clears the creator's callback so that a reply arriving late does not
        // reach a finished activity.
        releaseMemberManager();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        initTitleBar();
        // Must run after the views are bound, because the creator takes memberListView.
        setupMemberList();
    }

    @Override
    protected void initData() {

    }

    private void setupMemberList() {
        memberManager = new GroupCreator(this, memberListView);
    }

    private void initTitleBar() {
        // The right title text becomes visible because it is the save button, bound to
        // onSaveNewGroupClick.
        titleBarName.setText("新建分组");
        titleBarRightTxt.setVisibility(View.VISIBLE);
    }

    //<editor-fold desc="[点击事件]">


    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.add_group_member)
    public void onAddGroupMemberClick() {
        Intent intent = new Intent(CreateGroupActivity.this, SelectContactsActivity.class);
        // Starts the picker with request code 4; the result is matched in onActivityResult by its
        // result code, which is also 4.
        startActivityForResult(intent, 4);
    }

    /**
     * [保存新群组]
     */
    @OnClick(R.id.title_bar_right_txt)
    public void onSaveNewGroupClick() {
        String name = StringUtils.getTrimmedText(editGroupName);
        // Members come from the creator's own JSON, not from selectedContacts directly.
        String memberJson = memberManager.getContactsJson();
        memberManager.submit(name, memberJson);
    }
    //</editor-fold>

    //<editor-fold desc="[Activity 生命周期]">

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the picker without data, for example by pressing back, leaves the
        // selection unchanged.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        // Only result code 4 is handled, and the members are read from the SELECT_CONTACTS list.
        if (resultCode == 4) {
            ArrayList<ContactVosBean> members = extras.getParcelableArrayList("SELECT_CONTACTS");
            if (members != null) {
                for (ContactVosBean contact : members) {
                    // Duplicates are detected with contains, which relies on ContactVosBean's
                    // equals; picking the same contact twice keeps one copy.
                    if (!selectedContacts.contains(contact)) {
                        selectedContacts.add(contact);
                    }
                }

                if (selectedContacts.size() > 0) {
                    // The whole accumulated list is passed each time, not just the contacts added
                    // by this pick.
                    memberManager.addContacts(selectedContacts);
                }
            }
        }
    }


    private void releaseMemberManager() {
        if (memberManager != null) {
            // Clearing the callback before dropping the reference stops the creator from calling
            // back into this activity.
            memberManager.setApiCallback(null);
            memberManager = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }
    //</editor-fold>

    /**
     * [静态启动拉起方法]
     */

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        // Needs no extras; the group starts empty.
        context.startActivity(intent);
    }

}
