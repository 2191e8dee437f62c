/*
 * Shows a group's name, member count and member grid, and lets the user rename the group, dissolve
 * it or change its members. The group arrives as a JSON string in the launch intent, and initParam
 * takes the id, name and count from it; the title, the member request and every action then share
 * those fields. Each onResume requests the member list, converts it to contact entries and posts
 * it to the main thread, where the grid is refilled and the title recounted. Rename and membership
 * results come back through onActivityResult, and a successful membership change triggers the same
 * reload.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.adapter.GroupChatManageAdapter;
import com.norleria.butler.butler.msg.bean.GroupBean;
import com.norleria.butler.butler.msg.bean.GroupMemberBean;
import com.norleria.butler.butler.msg.bean.GroupMemberInfoBean;
import com.norleria.butler.butler.msg.bean.GroupName;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.butler.msg.manager.GroupChatManager;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GroupChatManageActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.group_chat_name)
    TextView groupChatName;
    @BindView(R.id.group_gridView)
    GridView groupGridView;

    /**
     * Intent extra key under which open stores, and initParam reads, the group's JSON.
     */
    public static final String GROUP_BEAN = "data://group_bean";
    private GroupChatManageAdapter groupAdapter = null;
    private LoadingDialog dialog = null;
    /**
     * Created along with the activity, so it posts to the main thread's looper; notifyData relies
     * on this to touch views from network callbacks.
     */
    private Handler handler = new Handler();
    /**
     * gId, gName and gMembers stay null, null and 0 when the intent holds no parseable group, and
     * initTitle then shows its fixed defaults.
     */
    private String gId;
    private GroupBean groupBean = null;
    private String gName;
    private int gMembers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the grid after returning from the rename or
        // member-selection screens.
        getGroupData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initParam();
        initTitle();
        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        String data = intent.getStringExtra(GROUP_BEAN);
        if (data != null) {
            groupBean = JsonUtils.fromJson(data, GroupBean.class);
            if (groupBean != null && groupBean.result != null) {
                // Concatenating with an empty string gives the String form in which gId is stored
                // and passed to the requests.
                gId = groupBean.result.gid + "";
                gName  = groupBean.result.name;
                gMembers = groupBean.result.members;
            }
        }
    }

    private void initTitle(){
        // Example: name "Team" with 3 members gives "Team(3)"; an empty name shows the fixed
        // default title and leaves the name row with only a hint.
        titleBarName.setText(TextUtils.isEmpty(gName) ? "群聊" : gName+"("+gMembers+")");
        if (TextUtils.isEmpty(gName)) {
            groupChatName.setHint("未命名");
        } else {
            groupChatName.setText(gName);
        }
    }

    private void initView() {
        dialog = new LoadingDialog(this);
        groupGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        groupAdapter = new GroupChatManageAdapter(this);
        groupGridView.setAdapter(groupAdapter);
    }

    private void getGroupData(){
        // The response is delivered through onCancel, which is overridden here to handle it; a
        // null result leaves the grid as it was.
        GroupHttpManager.getInstance().getGroupMembers(gId, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object result) {
                super.onCancel(result);
                if (result == null) {
                    return;
                }
                initGroupView(result);
            }

            @Override
            public void onError(Object reason) {
                super.onError(reason);
                ToastUtils.showShortText(reason.toString());
            }
        });
    }

    private void initGroupView(Object result){
        GroupMemberInfoBean infoBean = JsonUtils.fromJson(result.toString(), GroupMemberInfoBean.class);
        // Missing or empty roles also leave the grid unchanged.
        if (infoBean != null && infoBean.result != null && infoBean.result.roles != null && infoBean.result.roles.size() > 0) {
            recombinData(infoBean);
        }
    }

    private void recombinData(GroupMemberInfoBean infoBean){
        final ArrayList<ContactVosBean> list = new ArrayList<>();
        for (GroupMemberInfoBean.RolesBean rolesBean : infoBean.result.roles) {
            ContactVosBean vosBean = new ContactVosBean();
            vosBean.nickName = rolesBean.nickname;
            vosBean.norleriaUid = ParseUtils.parseInt(rolesBean.id);
            vosBean.id = ParseUtils.parseInt(rolesBean.id);
            vosBean.img = ParseUtils.parseInt(rolesBean.avatar);
            // Any gender other than "m", including null, maps to 2.
            vosBean.sex = "m".equals(rolesBean.gender) ? 1 : 2;
            vosBean.userType = ContactUtils.getContactUserType(ParseUtils.parseInt(rolesBean.id));
            list.add(vosBean);
        }

        // Two blank entries always follow the members, and initGroupTitle subtracts them: 5
        // members give a list of 7 and a title count of 5.
        list.add(new ContactVosBean());
        list.add(new ContactVosBean());
        notifyData(list);
    }

    private void notifyData(final ArrayList<ContactVosBean> list){
        // Posted to the handler, so the adapter and title change on the main thread whatever
        // thread runs the HTTP callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The adapter's old list is emptied before the new one is set.
                groupAdapter.getList().clear();
                groupAdapter.setList(list);
                groupAdapter.notifyDataSetChanged();
                initGroupTitle();
            }
        });
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        finish();
    }

    @OnClick(R.id.dissolved_group)
    public void dissolvedClick() {
        GroupChatManager chatManager = new GroupChatManager();
        chatManager.dissolveChatGroup(this, gId);
    }

    @OnClick(R.id.groupName_view)
    public void changeNameClick() {
        // Reads the on-screen text, not the field, so an unnamed group passes an empty string
        // rather than the hint.
        gName = groupChatName.getText().toString();
        GroupNameActivity.open(this, gId, gName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Result code 4 carries the chosen contacts, the changed members and a removal flag;
        // changeMember acts only on the changed list and the flag.
        if (resultCode == 4) {
            Bundle bundle = data.getExtras();
            ArrayList<ContactVosBean> list = bundle.getParcelableArrayList("SELECT_CONTACTS");
            ArrayList<ContactVosBean> changeMemberList = bundle.getParcelableArrayList("GROUP_CHANGE_LIST");
            boolean isDelMember = bundle.getBoolean("GROUP_MEMBER_DEL");
            changeMember(list, changeMemberList, isDelMember);
        }

        // Result code 8 carries the new name, which updates this screen and is posted on EventBus
        // as a GroupName, where the info screen's subscriber picks it up.
        if (resultCode == 8) {
            String groupName = data.getStringExtra("BUNDLE_GROUP_NAME");
            gName = groupName;
            groupChatName.setText(gName);
            // gMembers holds the member count of the last loaded list, or the intent's count before any load.
            titleBarName.setText(gName+ "(" + gMembers + ")");
            GroupName groupNameBean = new GroupName();
            groupNameBean.groupName = groupName;
            EventBus.getDefault().post(groupNameBean);
        }
    }

    private void changeMember(ArrayList<ContactVosBean> list, ArrayList<ContactVosBean> changeMember, boolean isDelMember){
        // The flag decides whether the changed members are removed or added.
        if (isDelMember) {
            delGroupMember(changeMember);
        } else {
            addGroupMember(changeMember);
        }
    }

    private void delGroupMember(ArrayList<ContactVosBean> list) {
        // groupBean is passed whole, so the request uses the group exactly as parsed from the
        // intent.
        GroupHttpManager.getInstance().delGroupMembers(this, groupBean, list, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object result) {
                super.onCancel(result);
                refreshData(result);
            }
        });
    }

    private void addGroupMember(ArrayList<ContactVosBean> list){
        GroupHttpManager.getInstance().addGroupMembers(this, groupBean, list, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object result) {
                super.onCancel(result);
                refreshData(result);
            }
        });
    }

    private void refreshData(Object result){
        if (result == null) {
            return;
        }
        GroupMemberBean memberBean = JsonUtils.fromJson(result.toString(), GroupMemberBean.class);
        // Only apistatus 1 triggers a reload; any other status, or a response that fails to parse,
        // leaves the grid as it was and shows no message.
        if (memberBean != null && memberBean.apistatus == 1) {
            getGroupData();
        }
    }

    private void initGroupTitle(){
        // Relies on the two blank entries added in recombinData; the result is also stored in
        // gMembers, which a later rename reuses for the title.
        int groupSize = groupAdapter.getList().size();
        int size = groupSize - 2;
        gMembers = size;
        titleBarName.setText(TextUtils.isEmpty(gName) ? "群聊" : gName+"(" + size + ")");
    }

    /**
     * data should be the group's JSON, since initParam parses it as a GroupBean.
     */
    public static void open(Context context, String data) {
        Intent intent = new Intent(context, GroupChatManageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_BEAN, data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
