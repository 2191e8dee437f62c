/*
 * Shows the group's members passed in through open, filters the list as the user types, shows the
 * number of checked members on the title-bar action, and returns the members split into kept and
 * removed when that action is tapped. open starts the screen for result with request code 4, and
 * setChooseResult answers with result code 4, so the caller's onActivityResult sees both. The
 * search watcher only swaps which list the adapter shows, while groupList keeps the full list that
 * setChooseResult splits. A result is set only when at least one member is checked.
 */
package com.norleria.butler.butler.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.adapter.DelGroupMemberAdapter;
import com.norleria.butler.butler.msg.controller.GroupManagerController;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick group members to remove and returns the selection.
 */

public class DelGroupMemberActivity extends BaseActivity {
	@BindView(R.id.title_bar_right_txt)
	TextView titleBarRightTxt;
	@BindView(R.id.title_bar_name)
	TextView titleBarName;
	@BindView(R.id.group_search)
	CleanEditText groupSearch;
	@BindView(R.id.group_listView)
	ListView groupListView;
	/**
	 * Bundle key under which open stores the member list and initParam reads it back.
	 */
	public static final String GROUP_BUNDLE_DATA = "data://group_data";
	/**
	 * Full member list as passed in; filtering never changes it, only the list handed to the
	 * adapter.
	 */
	private ArrayList<ContactVosBean> groupList = null;

	private DelGroupMemberAdapter adapter = null;


	@OnClick(R.id.title_bar_back_arrow)
	public void onClick() {
		finish();
	}

	/**
	 * Request code 4 here matches the result code setChooseResult passes to setResult.
	 */
	public static void open(Activity activity, ArrayList<ContactVosBean> data) {
		Intent intent = new Intent(activity, DelGroupMemberActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(GROUP_BUNDLE_DATA, data);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,4);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_delete_group_member;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Order matters: initParam must fill groupList before initView gives it to the adapter,
		// and the adapter must exist before the search and selection listeners use it.
		initParam();
		initTitle();
		initView();
		initSearchFilter();
		initCheckMember();
	}

	private void initParam() {
		groupList = getIntent().getExtras().getParcelableArrayList(GROUP_BUNDLE_DATA);
	}
	private void initTitle() {
		titleBarName.setText("删除成员");
		titleBarRightTxt.setVisibility(View.VISIBLE);
		titleBarRightTxt.setText("删除");
	}
	private void initView() {
		adapter = new DelGroupMemberAdapter(this);
		adapter.setList(groupList);
		groupListView.setAdapter(adapter);
	} 
	private void initSearchFilter() {
		// With no members, no watcher is added, so typing in the search box changes nothing.
		if (groupList == null || groupList.size() <= 0) {
			return;
		}
		groupSearch.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
				String condition = editable.toString();
				// An empty query restores the full list; any other text shows the controller's
				// filtered list, so typing one character and deleting it returns to all members.
				if (TextUtils.isEmpty(condition)) {
					adapter.setList(groupList);
					adapter.notifyDataSetChanged();
				} else {
					List<ContactVosBean> list = GroupManagerController.getInstance().getFilterContactList(condition, groupList);
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	private void initCheckMember() {
		adapter.setOnSelectListener(new DelGroupMemberAdapter.GroupManageListener() {
			@Override
			public void selectCount(int count) {
				// Example: three checked members show the label with "(3)" appended; a count of
				// zero keeps the bare label.
				titleBarRightTxt.setText(count <= 0 ? "删除" : "删除(" + count + ")");
			}
		});
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.title_bar_right_txt)
	public void chooseClick() {
		setChooseResult();
	}
	
	/**
	 * Splits the full member list that was passed in by isCheck: unchecked members go to
	 * SELECT_CONTACTS and checked members go to GROUP_CHANGE_LIST.
	 */
	private void setChooseResult() {
		List<ContactVosBean> lastList = new ArrayList<>();
		List<ContactVosBean> delList = new ArrayList<>();
		// Falls back to the adapter's current list only when no list was passed in.
		for (ContactVosBean vo : groupList != null ? groupList : adapter.getList()) {
			if (!vo.isCheck) {
				lastList.add(vo);
			} else {
				delList.add(vo);
			}
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("SELECT_CONTACTS", (ArrayList<? extends Parcelable>) lastList);
		bundle.putParcelableArrayList("GROUP_CHANGE_LIST", (ArrayList<? extends Parcelable>) delList);
		bundle.putBoolean("GROUP_MEMBER_DEL", true);
		intent.putExtras(bundle);
		// With nothing checked, a toast asks for a selection and the screen stays open without
		// setting a result.
		if (delList.size() <= 0) {
			ToastUtils.showText("请先选择要删除的成员");
			return;
		}
		setResult(4, intent);
		finish();
	}
}
