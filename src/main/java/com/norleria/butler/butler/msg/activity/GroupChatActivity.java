/*
 * Shows one group's chat, keyed by a group id taken from the intent, and keeps its title, member
 * count and message list current. init runs on creation and again for each new intent. onResume
 * reconnects the socket, fetches group info over HTTP and creates the GroupChatController once
 * peerId is known. The HTTP reply and incoming Message events update gName, gMember and peerId,
 * and updateTitle posts the title change to the main thread. Text and images go out through the
 * controller, and images arrive through onActivityResult from the album or the camera.
 */
package com.norleria.butler.butler.msg.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.msg.bean.GroupBean;
import com.norleria.butler.butler.msg.bean.GroupName;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.GroupChatController;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.butler.msg.fragment.EmojiFragment;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.msg.view.EmojiEditText;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StoragePaths;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.selectpictrue.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Group chat screen.
 */

public class GroupChatActivity extends BaseActivity {
	@BindView(R.id.title_bar_name)
	TextView titleBarName;
	@BindView(R.id.title_bar_right_image)
	ImageView titleBarRightImage;
	@BindView(R.id.group_listView)
	ListView listView;
	@BindView(R.id.btn_more)
	TextView btnMore;
	@BindView(R.id.chat_editText)
	EmojiEditText chatEditText;
	@BindView(R.id.btn_send)
	TextView btnSend;
	@BindView(R.id.chat_more_view)
	LinearLayout chatMoreView;
	@BindView(R.id.status_bar_view)
	View statusbarView;
	@BindView(R.id.emoji_container)
	FrameLayout emojiContainer;
	/**
	 * Parsed group-info reply; null until getGroupInfo's callback arrives, and sendClick refuses
	 * to send while it or its result is null.
	 */
	private GroupBean groupInfo = null;
	/**
	 * Text of the last group-info reply, handed unchanged to the group settings screens.
	 */
	private String groupData = null;
	/**
	 * Member count shown in the title; zero or less hides the group button and makes updateTitle
	 * mark the group dissolved.
	 */
	private int gMember = 0;
	private Intent intent = null;
	/**
	 * Created with the activity on the main thread, so runnables posted by updateTitle run there.
	 */
	private Handler handler = new Handler();
	private GroupChatController chatController = null;
	/**
	 * Conversation key compared with each incoming message's peerId; starts as the gid from the
	 * intent and is replaced by the gid from the group-info reply.
	 */
	private String peerId = null;
	private String imageUrl = null;
	/**
	 * Set to the creator id as a string and passed in two argument positions of both send calls.
	 */
	private String groupAvatar = null;
	private boolean userType;
	private String gid;
	private String gName;
	private int toUserSex;
	private boolean groupDissolve;
	public static final String GROUP_GID_DATA = "data://group_gid";
	public static final String GROUP_GNAME = "data://group_gname";

	/**
	 * The new intent is stored before init so initParam reads it instead of the one the activity
	 * started with.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.intent = intent;
		init();
	}

	@Override
	public void initStatusBarStyle() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so group info and the title are refreshed each time the screen
		// returns; initView then creates the controller only if peerId is set and none exists yet.
		ChatUtil.reConnSocketServer(this);
		getGroupInfo();
		initView();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroy, so the three subscriber methods get
		// events only between those two calls.
		EventBus.getDefault().register(this);
		intent = getIntent();
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void groupNameEvent(GroupName name) {
		if (name == null) {
			return;
		}
		if (name.groupName != null)
			gName = name.groupName;
		// The title is set even when the event's name is null, and the controller is told to
		// rename peerId's conversation.
		titleBarName.setText(name.groupName);
		if (name.groupName != null)
			gName = name.groupName;
		chatController.updateGroupName(peerId, name.groupName);
	}

	public EmojiEditText getEmojiEditText() {
		return chatEditText;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void tipMsg(Message message) {
		if (message == null) {
			return;
		}
		if (chatController == null) {
			return;
		}
		// A message counts for this screen when its messageId starts with "G" or its sender id
		// starts with "2", and its peerId is this group's.
		if ((message.messageId.startsWith("G") || message.MsgFromId.startsWith("2")) && TextUtils.equals(peerId, message.peerId)) {
			if (message.Message != null) {
				if (null != message.peerName)
					gName = message.peerName;

				// A positive GroupNum becomes the new member count; anything else sets 0, which
				// updateTitle shows as a dissolved group without a count.
				if (null != message.peerId && message.GroupNum > 0)
					gMember = message.GroupNum > 0 ? message.GroupNum : 0;
				else
					gMember = 0;
				updateTitle();
			}
		}
	}

	/**
	 * Order matters: initParam fills gid, peerId and gName before initTitle shows the name and
	 * initView needs peerId.
	 */
	private void init() {
		initPermission();
		initParam();
		initTitle();
		initEditInput();
		initEmojiView();
		initView();
	}

	private void initPermission() {
		List<PermissionItem> permissionItems = new ArrayList<>();
		permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage));
		permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera));
		// A denied permission or a permission error shows a toast and closes the chat.
		PermissionManager.with(this).setPermissions(permissionItems).setCallback(new PermissionCallback() {
			@Override
			public void onError() {
				ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
				finish();
			}

			@Override
			public void onDenied(String permission, int postion) {
				ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
				finish();
			}
		});
	}

	private void initParam() {
		// An intent carrying "notifi_traceNo" leaves gid, peerId and gName unchanged, so they keep
		// earlier values or stay null until group info arrives.
		if (intent.getStringExtra("notifi_traceNo") != null) {
			return;
		} else {
			if (intent != null && intent.getExtras() != null) {
				gid = intent.getExtras().getString(GROUP_GID_DATA);
				peerId = gid;
				gName = intent.getExtras().getString(GROUP_GNAME);
				return;
			}
		}
	}

	private void initTitle() {
		titleBarName.setText(TextUtils.isEmpty(gName) ? "群聊" : gName);
		titleBarRightImage.setVisibility(View.VISIBLE);
		titleBarRightImage.setImageResource(R.drawable.group_chat_icon);
	}

	private void initEditInput() {
		chatEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				String editable = s.toString();
				// Empty input shows the more button in place of send; any text shows send and
				// hides more.
				btnSend.setVisibility((TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE));
				btnMore.setVisibility((TextUtils.isEmpty(editable) ? View.VISIBLE : View.GONE));
				// a blank message disabled send; new text may be sent again
				btnSend.setEnabled(true);
			}
		});
		chatEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing the input closes both the more panel and the emoji panel.
				if (hasFocus) {
					chatMoreView.setVisibility(View.GONE);
					emojiContainer.setVisibility(View.GONE);
				}
			}
		});
	}

	private void initEmojiView() {
		EmojiFragment emojiFragment = new EmojiFragment();
		// replace swaps out any emoji fragment an earlier init put in the container, since init
		// runs again for each new intent.
		getSupportFragmentManager().beginTransaction().replace(R.id.emoji_container, emojiFragment).commit();
	}

	private void initView() {
		// Creates the controller at most once; later calls, including those from onResume, do
		// nothing while it exists, even if peerId has changed.
		if (peerId != null) {
			if (chatController == null) {
				chatController = new GroupChatController(this, listView, peerId, groupInfo);
				chatController.requestData();
			}
		}
	}

	private void getGroupInfo() {
		// The reply is handled in onCancel; its toString is kept as groupData and parsed as JSON
		// into GroupBean.
		GroupHttpManager.getInstance().getGroupInfo(gid, new EmptyHttpCallback() {
			@Override
			public void onCancel(Object o) {
				super.onCancel(o);
				if (o == null) {
					return;
				}
				groupData = o.toString();
				groupInfo = JsonUtils.fromJson(o.toString(), GroupBean.class);

				if (groupInfo != null&&groupInfo.result != null) {
					// A gid of 0 leaves the id and name fields as they were and drops the count to
					// 0.
					if (0 != groupInfo.result.gid) {
						peerId = "" + groupInfo.result.gid;
						gid = "" + groupInfo.result.gid;
						gName = groupInfo.result.name;
						userType = false;
						toUserSex = 0;
						groupAvatar = groupInfo.result.creatorId+"";
						// The count is used only when role is non-zero; role 0 sets it to 0 and so
						// hides the group button.
						gMember = groupInfo.result.role != 0 ? groupInfo.result.members : 0;
					} else
						gMember = 0;
					updateTitle();
				}
			}
		});
	}

	private void updateTitle() {
		// Posted to the main-thread handler so the views are updated there whatever thread calls
		// this.
		handler.post(new Runnable() {
			@Override
			public void run() {
				titleBarRightImage.setVisibility((gMember > 0 ? View.VISIBLE : View.GONE));
				// Example: gName "Team" with 5 members shows "Team(5)"; a count of 0 shows just
				// "Team".
				titleBarName.setText((gMember > 0 ? gName + "(" + gMember + ")" : gName));

				groupDissolve = gMember <= 0;
				Message lastLog = chatController.getLastMessage(groupInfo);
				// A last message flagged GroupDissolve overrides the count: the button is hidden
				// and the plain name shown even when members remain.
				if (lastLog.GroupDissolve) {
					groupDissolve = true;
					titleBarRightImage.setVisibility(groupDissolve ? View.GONE : View.VISIBLE);
					titleBarName.setText(gName);
				}
			}
		});
	}

	/** 收到本群消息时刷新聊天列表 **/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Message message) {
		ChatUtil.reConnSocketServer(this);
		if (message != null) {
			String messagePeerId = message.peerId;
			// Only refreshes when the event is for this group and the controller exists.
			if (messagePeerId != null && messagePeerId.equals(peerId) && chatController != null)
				chatController.requestData();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_group_chat;
	}

	@Override
	protected void initData() {
		
	}

	@OnClick(R.id.chat_emoji)
	public void emojiClick() {
		KeyboardUtils.hideKeyboard(this);
		if (chatMoreView.getVisibility() == View.VISIBLE)
			chatMoreView.setVisibility(View.GONE);
		emojiContainer.setVisibility((emojiContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
	}

	@OnClick(R.id.btn_more)
	public void moreClick() {
		KeyboardUtils.hideKeyboard(this);
		if (emojiContainer.getVisibility() == View.VISIBLE) {
			emojiContainer.setVisibility(View.GONE);
		}
		chatMoreView.setVisibility((chatMoreView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
	}

	@OnClick(R.id.chat_pic)
	public void picClick() {
		PictureSelector.selectPictures(this, true);
	}

	@OnClick(R.id.chat_camera)
	public void cameraClick() {
		PictureSelector.takePhoto(this);
	}

	@OnClick(R.id.btn_send)
	public void sendClick() {
		if (!checkEmpty()) {
			return;
		}
		String msg = chatEditText.getText().toString();
		// The length-limit toast also shows when group info has not arrived yet, because both
		// conditions share the else branch.
		if (ChatUtil.checkSendMax(msg) && groupInfo != null && groupInfo.result != null) {
			if (chatController == null) {
				chatController = new GroupChatController(this, listView, peerId, groupInfo);
			}
			chatController.sendTextConversation(msg, gName, userType, groupAvatar, toUserSex, groupAvatar, gid, gName, groupDissolve);
			// Clearing the text fires the watcher, which swaps send back to the more button.
			chatEditText.setText(null);
		} else {
			ToastUtils.showText("发送长度超出限制啦");
		}
	}

	@OnClick(R.id.title_bar_back_arrow)
	public void backClick() {
		finish();
	}

	@OnClick(R.id.title_bar_right_image)
	public void groupClick() {
		groupInfo();
	}

	private void groupInfo() {
		if (groupInfo == null || groupInfo.result == null) {
			return;
		}
		// Role 4 opens the management screen; any other role opens the info screen, both with the
		// raw reply text.
		if (groupInfo.result.role == 4) {
			GroupChatManageActivity.open(this, groupData);
		} else {
			GroupInfoActivity.open(this, groupData);
		}
	}

	private boolean checkEmpty() {
		if (TextUtils.isEmpty(chatEditText.getText().toString().trim())) {
			// A blank or whitespace-only message disables send; the text watcher enables it again
			// on the next edit.
			btnSend.setEnabled(false);
			ToastUtils.showText("发送不能为空...");
			return false;
		} else
			btnSend.setEnabled(true);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2: picked from album, 3: taken with the camera
		if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
			ArrayList<String> result = data.getStringArrayListExtra("select_result");
			if (result == null || result.isEmpty()) {
				return;
			}
			imageUrl = result.get(0);
		} else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			// The camera result is read from a fixed file in external storage and saved again into
			// the chat directory; the bitmap is recycled whether saving succeeds or not.
			File tmpFile = new File(Environment.getExternalStorageDirectory() + "/chatImage.jpg");
			Bitmap tmpBitmap = BitmapFactory.decodeFile(tmpFile.toString());
			if (tmpBitmap != null) {
				try {
					imageUrl = ImageUtils.saveBitmap(StoragePaths.getChatDir(), true, tmpBitmap);
				} catch (IOException e) {
					e.printStackTrace();
					ToastUtils.showText("图片保存失败");
				} finally {
					tmpBitmap.recycle();
				}
			}
		}
		// Called for every result, including cancelled ones; sendImage does nothing while imageUrl
		// is null.
		sendImage(imageUrl);
	}

	/** 发送单个图片 **/
	private void sendImage(String uri) {
		// Tests the field rather than the argument; clearing it afterwards keeps a later result
		// from sending the same image again.
		if (imageUrl != null) {
			chatController.sendImageConversation(uri, gName, groupAvatar, userType, toUserSex, groupAvatar, gid, gName, groupDissolve);
			imageUrl = null;
		}
	}

	/** 默认滚动到列表底部 **/
	public void scrollBottom() {
		// Selecting the last position scrolls to the newest message; an empty list is left as it
		// is.
		int count = listView.getCount();
		if (count > 0)
			listView.setSelection(count - 1);
	}

	/**
	 * @param context
	 * @param gid gid
	 * @param gName 群名
	 */
	public static void open(Context context, String gid, String gName) {
		// initParam reads both extras back under the same keys.
		Intent intent = new Intent(context, GroupChatActivity.class);
		intent.putExtra(GROUP_GID_DATA, gid);
		intent.putExtra(GROUP_GNAME, gName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
