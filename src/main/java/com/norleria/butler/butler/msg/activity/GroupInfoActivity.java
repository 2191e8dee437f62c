/*
 * Displays a group's name, member count and member grid without offering changes. The group comes
 * as JSON in the launch intent; initParam takes the id and name from it, and the title reads the
 * member count straight from the parsed bean. Each onResume reloads the members behind a loading
 * indicator and installs a live-message listener that updates the title for this group, and
 * onPause removes that listener. The activity stays registered on EventBus from initView until
 * onDestroy, receiving rename events and messages on the main thread.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.adapter.GroupInfoAdapter;
import com.norleria.butler.butler.msg.bean.GroupBean;
import com.norleria.butler.butler.msg.bean.GroupMemberInfoBean;
import com.norleria.butler.butler.msg.bean.GroupName;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.common.sdk.message.NoticeHandler;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.MeasureGridView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.group_gridView)
    MeasureGridView groupGridView;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    /**
     * Key used by open to store, and by initParam to read, the group's JSON.
     */
    public static final String GROUP_INFO_BEAN = "data://group_info_data";

    private String gId = null;
    private String gName = null;
    private GroupBean groupBean = null;
    private GroupInfoAdapter adapter = null;
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Matched by unregister in onDestroy; the two subscribers below receive events only
        // between those calls.
        EventBus.getDefault().register(this);
        initParam();
        initTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGroupData();
        dealReceiveMsg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With the listener cleared, messages that arrive while the screen is paused do not change
        // its title.
        NoticeHandler.getInstance().setListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initParam() {
        Intent intent = getIntent();
        String data = intent.getStringExtra(GROUP_INFO_BEAN);
        if (data != null) {
            groupBean = JsonUtils.fromJson(data, GroupBean.class);
            if (groupBean != null && groupBean.result != null) {
                gId = groupBean.result.gid + "";
                gName = groupBean.result.name;
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The member count is read only when gName is non-empty, and at this point gName can only
        // come from groupBean.result, so the bean is present whenever it is read. Example: "Team"
        // with 4 members shows "Team(4)".
        titleBarName.setText(TextUtils.isEmpty(gName) ? "群聊" : gName + "(" + groupBean.result.members + ")");
        if (TextUtils.isEmpty(gName)) {
            tvGroupName.setHint("未命名");
        } else {
            tvGroupName.setText(gName);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        groupGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GroupInfoAdapter(this);
        groupGridView.setAdapter(adapter);
    }

    /**
     * 添加实时通信监听
     */
    private void dealReceiveMsg() {
        NoticeHandler.getInstance().setListener(new NoticeHandler.MessageListener() {
            @Override
            public void onMessage(Message msg) {
                if (msg == null) {
                    return;
                }
                //检验是否是本群的群聊
                if (!msg.messageId.startsWith("G") && !msg.MsgFromId.startsWith("2") || !TextUtils.equals(gId, msg.peerId)) {
                    // Returns when peerId differs from gId, or when the message id lacks the "G"
                    // prefix and the sender id lacks the "2" prefix; since && binds before ||, a
                    // message for this group passes with either prefix.
                    return;
                }
                if (msg.Message == null) {
                    return;
                }
                // The title shows the message's GroupNum, not the count from the intent or from
                // the loaded list.
                gName = msg.peerName;
                titleBarName.setText(gName + "(" + msg.GroupNum + ")");
            }
        });
    }

    /**
     * 获取数据
     */
    private void getGroupData() {
        // The indicator is dismissed in both callbacks, before the null check, so a null result
        // still hides it.
        showLoading();
        GroupHttpManager.getInstance().getGroupMembers(gId, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object result) {
                super.onCancel(result);
                dismissLoading();
                if (result == null) {
                    return;
                }
                initGroupView(result);
            }

            @Override
            public void onError(Object reason) {
                super.onError(reason);
                dismissLoading();
                ToastUtils.showLongText(reason.toString());
            }
        });
    }

    /**
     * 处理数据
     */
    private void initGroupView(Object result) {
        GroupMemberInfoBean infoBean = JsonUtils.fromJson(result.toString(), GroupMemberInfoBean.class);
        // Missing roles, or a response that fails to parse, leave the grid with its previous
        // entries.
        if (infoBean != null && infoBean.result != null && infoBean.result.roles != null && infoBean.result.roles.size() > 0) {
            recombinData(infoBean);
        }
    }

    private void recombinData(GroupMemberInfoBean infoBean) {
        final ArrayList<ContactVosBean> list = new ArrayList<>();
        // Only nickname, uid and avatar are copied, and no blank entries are appended, so the grid
        // holds exactly the members.
        for (GroupMemberInfoBean.RolesBean rolesBean : infoBean.result.roles) {
            ContactVosBean vosBean = new ContactVosBean();
            vosBean.nickName = rolesBean.nickname;
            vosBean.norleriaUid = ParseUtils.parseInt(rolesBean.id);
            vosBean.img = ParseUtils.parseInt(rolesBean.avatar);
            list.add(vosBean);
        }
        initAdapter(list);
    }

    private void initAdapter(final ArrayList<ContactVosBean> list) {
        // Posted to the main-thread handler because the HTTP callback may run elsewhere; the
        // update is skipped when the adapter has no list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getList() != null) {
                    adapter.getList().clear();
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupNameChangeEvent(GroupName groupName) {
        if (groupName != null && groupName.groupName != null) {
            // Receives the GroupName that the manage screen posts after a rename; the count shown
            // still comes from the intent's bean, not from the member list.
            titleBarName.setText(groupName.groupName + "(" + groupBean.result.members + ")");
            tvGroupName.setText(groupName.groupName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipMsg(Message msg) {
        if (msg == null) {
            return;
        }

        //检验是否是本群的群聊
        if (!msg.messageId.startsWith("G") && !msg.MsgFromId.startsWith("2") || !TextUtils.equals(gId, msg.peerId)) {
            // Same group filter as the live listener; a matching message updates only the stored
            // gName, not the title.
            return;
        }
        if (msg.Message == null) {
            return;
        }
        gName = msg.peerName;
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    public static void open(Context context, String data) {
        // data must be the group's JSON for initParam to read the id and name.
        Intent intent = new Intent(context, GroupInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(GROUP_INFO_BEAN, data);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
