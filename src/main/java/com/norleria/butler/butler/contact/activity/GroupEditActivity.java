/*
 * Edits one contact group. The name field and the member list are filled from the launching intent
 * and from GroupMembersLoader, which also drives the swipe list and the member-count label.
 * Members are removed through a swipe menu and a confirm dialog, or added through
 * SelectContactsActivity, whose result is handed to the loader. Both a deletion and the save
 * button send the group id, the trimmed name text and the loader's members JSON to
 * GroupModifier.modify. The activity registers with EventBus in initView, unregisters in
 * onDestroy, and reloads the members when the string event EVENT_REFRESH_GROUPING_CONTACTS
 * arrives.
 */
package com.norleria.butler.butler.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.contact.group.GroupMembersLoader;
import com.norleria.butler.butler.contact.group.GroupModifier;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.EditTextUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.ConfirmDialog;
import com.norleria.butler.common.widget.SwipeMenuExpandableListView;
import com.yju.swipemenu.SwipeMenu;
import com.yju.swipemenu.SwipeMenuCreator;
import com.yju.swipemenu.SwipeMenuItem;
import com.yju.swipemenu.SwipeMenuListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组编辑Activity
 */
public class GroupEditActivity extends BaseActivity {
    private static final String TAG = "GroupEditActivity";

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.edt_group_name)
    CleanEditText edtGroupName;
    @BindView(R.id.listView)
    SwipeMenuExpandableListView swipeListView;
    @BindView(R.id.tv_group_member_count)
    TextView tvGroupMemberCount;

    /**
     * Both values come from the intent extras; groupId is the text form of the int passed to
     * start.
     */
    private String groupName;
    private String groupId = null;

    /**
     * Created lazily in initData and reused on every reload; released and set to null in
     * onDestroy.
     */
    private GroupMembersLoader groupMemberPresenter;
    /**
     * Created on the first delete or save, then reused for every later submit.
     */
    private GroupModifier groupSubmitter;

    @Override protected int getLayoutId() {
        return R.layout.activity_group_edit;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        releasePresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // readIntent must run before setupViews, which puts groupName into the name field.
        readIntent();
        setupViews();
        initListeners();
    }

    private void initListeners() {
        swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // position indexes the loader's member list.
                final ContactVosBean bean = groupMemberPresenter.getMembers().get(position);
                // menuCreator adds a single item, so index 0 is the delete item.
                if (index == 0) {
                    showDeleteConfirm(bean);
                }

                return false;
            }
        });
    }

    private void showDeleteConfirm(final ContactVosBean bean) {
        final ConfirmDialog dialog = new ConfirmDialog(this, R.style.style_dialog);
        dialog.setContent("确认删除：" + bean.name);
        dialog.setTitle("");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override public void onButtonClicked(View contentView, ConfirmDialog.ButtonType type) {
                if (type == ConfirmDialog.ButtonType.CONFIRM) {
                    deleteMember(bean);
                } else {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * The member is removed from the loader first, then the whole remaining list is sent as JSON
     * with the current name text, so an unsaved name edit is submitted along with the deletion.
     */
    private void deleteMember(final ContactVosBean bean) {
        if (bean == null) {
            return;
        }

        groupMemberPresenter.removeMember(bean);
        if (groupSubmitter == null) {
            groupSubmitter = new GroupModifier();
        }

        groupSubmitter.modify(this.groupId, EditTextUtils.getTrimmedText(edtGroupName), groupMemberPresenter.getMembersJson());
    }

    private void readIntent() {
        Intent intent = getIntent();
        this.groupId = intent.getStringExtra("gid");
        this.groupName = intent.getStringExtra("mGroupName");
    }

    @Override protected void initData() {
        // The loader is built once with the list and count views, so a refresh event only calls
        // loadGroup again.
        if (groupMemberPresenter == null) { groupMemberPresenter =
                new GroupMembersLoader(this, swipeListView, tvGroupMemberCount);
        }

        groupMemberPresenter.loadGroup(groupId);
    }

    private void setupViews() {
        titleBarName.setText("分组编辑");
        // The right-hand title text acts as the save button, bound to onSaveGroupClick.
        ViewUtils.setViewsVisible(this.titleBarRightTxt);
        edtGroupName.setText(groupName);
        edtGroupName.setCursorVisible(false);
        swipeListView.setMenuCreator(menuCreator);
        swipeListView.setDivider(null);
    }

    private void releasePresenter() {
        if (groupMemberPresenter != null) {
            groupMemberPresenter.onDestroyCallBack();
            groupMemberPresenter = null;
        }
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        this.finish();
    }

    @OnClick(R.id.tv_add_new_member)
    public void onAddNewMemberClick() {
        Intent intent = new Intent(this, SelectContactsActivity.class);
        // Request code 4; onActivityResult matches on the result code 4 that
        // SelectContactsActivity sets, not on this request code.
        startActivityForResult(intent, 4);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker by its back arrow finishes without a result, so data is null and the
        // members stay unchanged.
        if (data == null) {
            return;
        }

        if (resultCode == 4) {
            Bundle bundle = data.getExtras();
            // This launch passes no INTENT_CONTACT_INFO_LIST extra, so the list holds only the
            // contacts picked in that screen; a null or empty list leaves the members untouched.
            List<ContactVosBean> members =
                    bundle.getParcelableArrayList("SELECT_CONTACTS");
            if (groupMemberPresenter != null
                    && members != null
                    && members.size() > 0) {

                groupMemberPresenter.addMembers(members);
            }
        }
    }

    @OnClick(R.id.title_bar_right_txt)
    public void onSaveGroupClick() {
        saveGroup();
    }

    private void saveGroup() {
        if (groupSubmitter == null) { groupSubmitter = new GroupModifier(); }

        // groupMemberPresenter is created in initData, so saving relies on initData having run.
        groupSubmitter.modify(this.groupId, EditTextUtils.getTrimmedText(edtGroupName), groupMemberPresenter.getMembersJson());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupContactEvent(String action) {
        // Other strings posted on the default EventBus are ignored; a match reloads the group
        // through initData.
        if (action.equals("EVENT_REFRESH_GROUPING_CONTACTS")) { initData(); }
    }

    /**
     * 点击其他位置隐藏输入法
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch in the window, including touches on the name field, before normal
        // dispatch.
        KeyboardUtils.hideKeyboardForTexts(edtGroupName);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 跳转到分组编辑页
     */
    public static void start(Context context, int groupId, String groupName) {
        // gid is stored as a String so that readIntent can read it back with getStringExtra; an
        // int extra would come back as null from that call.
        Intent intent = new Intent(context, GroupEditActivity.class);
        intent.putExtra("gid", String.valueOf(groupId));
        intent.putExtra("mGroupName", groupName);
        context.startActivity(intent);
    }

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(GroupEditActivity.this);
            openItem.setBackground(R.color.color_highlight);
            // A single delete item, 90dp wide after conversion to pixels.
            openItem.setWidth(DisplayUtils.dpToPx(90.0F));
            openItem.setTitle("删除");
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    };

}
