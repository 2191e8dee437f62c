/*
 * One-to-one chat screen. open() packs a contact's id, name, avatar, type and sex into extras, and
 * initParam reads them back. The rest of init builds the title, a ChatController over the list
 * view, the input watchers and the emoji fragment, and all of it runs again when a new intent
 * arrives. Text, gallery images and camera photos are sent through the controller, which also
 * reloads the list. New messages arrive two ways: a DalmeliaManager callback set in onResume and
 * cleared in onPause, and EventBus events while registered between onStart and onStop.
 */
package com.norleria.butler.butler.msg.activity;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.DebugFlags;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.ChatController;
import com.norleria.butler.butler.msg.fragment.EmojiFragment;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.msg.view.EmojiEditText;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.butler.workplace.recommend.view.ClientRecommendActivity;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.KeyboardUtils;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.SimpleTextWatcher;
import com.norleria.butler.common.utils.StoragePaths;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.UiUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.butler.butler.mine.userinfo.helper.InfoNavigator;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;
import com.norleria.selectpictrue.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import matrix.sdk.util.ManagerCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity {

    /**
     * Extra keys shared by open(), which writes them, and initParam, which reads them back under
     * the same names.
     */
    public static final String CHAT_CONTACT_NORLERIA_ID = "data://contact_norleria_id";
    public static final String CHAT_CONTACT_NICKNAME = "data://contact_name";
    public static final String CHAT_CONTACT_TYPE = "data://contact_type";
    public static final String CHAT_CONTACT_AVATAR = "data://contact_avatar";
    public static final String CHAT_CONTACT_TOUSERSEX = "data://contact_tousersex";
    private static final String TAG = "ChatActivity";
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.chat_more_view)
    LinearLayout chatMoreView;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.btn_emoji)
    TextView btnEmoji;
    @BindView(R.id.btn_keyboard)
    TextView btnKeyboard;
    @BindView(R.id.chat_editText)
    EmojiEditText chatEditText;
    @BindView(R.id.emoji_container)
    FrameLayout emojiContainer;
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_user_level_low)
    ImageView imgUserLevelLow;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.ll_level_info)
    LinearLayout llLevelInfo;
    @BindView(R.id.view_transparent_half)
    View viewTransparentHalf;
    @BindView(R.id.view_notice_red)
    View viewNoticeRed;
    @BindView(R.id.chat_recommend)
    RelativeLayout rlChatRecommend;

    private Handler handler = new Handler();
    private ChatController chatController = null;
    // Data
    private String peerId = null;
    private Intent intent = null;

    private String contactName = null;
    private String userAvatar;
    private int toUserSex;
    /**
     * True for a butler contact as passed to open(). It feeds the recommend entry's visibility and
     * the red-dot marking, and butlerClick can recompute it.
     */
    private boolean userType;
    /**
     * Path of the image to send. Every activity result resets it, and sendImage reads it.
     */
    private String imageUrl = null;
    private RecommendGoodParamBean mRecommendGoodParamBean;
    /**
     * True for special or VIP butler accounts. It feeds the visibility of the recommend entry in
     * the more panel.
     */
    private boolean isNotShowRecommendTab = false;
    private boolean isButler;


    /**
     * Order matters here. initParam must fill peerId and contactName before initTitle and initView
     * read them. Permissions are requested first, and any denial closes the screen.
     */
    private void init() {
        initPermission();
        initParam();
        initTitle();
        initView();
        initEditInput();
        initEmojiView();
    }

    // 处理收到的信息
    private void dealReceiveMsg() {
        // The callback is replaced on every onResume and cleared in onPause. Work is posted to
        // the handler built with the activity, so adapter updates run on the main thread.
        DalmeliaManager.getInstance().setCallback(new DalmeliaManager.MessageCallback() {
            @Override
            public void onMessage(final Message msg) {
                // Null messages, and callbacks that arrive before a controller exists, are
                // dropped.
                if (msg != null && chatController != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reloads the conversation, then invalidates the adapter so the list
                            // redraws with the new data.
                            chatController.requestData();
                            chatController.getChatAdapter().getList();
                            chatController.getChatAdapter().notifyDataSetInvalidated();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initStatusBarStyle() {
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Kept in a field so that initParam reads this intent and onNewIntent can swap in a newer
        // one.
        intent = getIntent();
        init();
    }

    private void initPointRecord() {
        EventTracker.getInstance().recordPagePath(TAG, "chat_detail");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Drops the old controller's header before init builds a fresh controller, title and emoji
        // fragment from the new intent. Permissions are requested again as well.
        chatController.removeHeader();
        this.intent = intent;
        init();
    }

    private void initParam() {
        // Once a contact is loaded, an intent carrying notifi_traceNo leaves every contact field as
        // it was and builds no new recommend bean.
        String traceNo = intent.getStringExtra("notifi_traceNo");
        if (traceNo != null && peerId != null) {
            return;
        }
        peerId = intent.getStringExtra(CHAT_CONTACT_NORLERIA_ID);
        contactName = intent.getStringExtra(CHAT_CONTACT_NICKNAME);
        userType = intent.getBooleanExtra(CHAT_CONTACT_TYPE, false);
        userAvatar = intent.getStringExtra(CHAT_CONTACT_AVATAR);
        toUserSex = intent.getIntExtra(CHAT_CONTACT_TOUSERSEX, 0);
        // The recommend bean is built before the empty-id check, so it holds whatever the extras
        // gave, null values included.
        onGenerateUserInfoBean(peerId, contactName, userAvatar, userType, toUserSex);
        if (TextUtils.isEmpty(peerId)) {
            ToastUtils.showText("用户id为空哦");
            finish();
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            // Without a nickname the id serves as the name, so id "1024" titles the chat "1024".
            contactName = peerId;
        }
        isNotShowRecommendTab = AccountManager.getInstance().isSpecialUser() || AccountManager.getInstance().isButlerVip();
    }

    /**
     * Wraps the single contact as the only target user of a RecommendGoodParamBean. The controller
     * receives this bean through setParamData, and the recommend list through start.
     */
    private void onGenerateUserInfoBean(String norleriaUid, String remarkName, String avatar, boolean isButler, int sex) {
        mRecommendGoodParamBean = new RecommendGoodParamBean();
        mRecommendGoodParamBean.mBaseOnType = 1;
        List<RecommendGoodParamBean.RecommendGoodUserBean> toUsers = new ArrayList<>();
        RecommendGoodParamBean.RecommendGoodUserBean recommendGoodUserBean = new RecommendGoodParamBean.RecommendGoodUserBean();
        recommendGoodUserBean.remarkName = remarkName;
        recommendGoodUserBean.sex = sex;
        recommendGoodUserBean.norleriaUid = norleriaUid;
        recommendGoodUserBean.avatar = avatar;
        recommendGoodUserBean.isButler = isButler;
        toUsers.add(recommendGoodUserBean);
        mRecommendGoodParamBean.mToUsers = toUsers;
    }

    private void initPermission() {
        List<PermissionItem> permissionList = new ArrayList<>();
        PermissionItem storagePermission = new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, ResourceHelper.getString(R.string.permission_write_external_storage), R.drawable.permission_ic_storage);
        PermissionItem cameraPermission = new PermissionItem(Manifest.permission.CAMERA, ResourceHelper.getString(R.string.permission_camera), R.drawable.permission_ic_camera);
        permissionList.add(storagePermission);
        permissionList.add(cameraPermission);
        // Storage and camera are requested together. A single denied permission and denial of all
        // both show a toast and finish the activity.
        PermissionManager.with(this).items(permissionList).request(new PermissionCallback() {
            @Override
            public void onPermissionDenied(String permission, int permissionRequestCode) {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                finish();
            }

            @Override
            public void onPermissionDeniedAll() {
                ToastUtils.showText(ResourceHelper.getString(R.string.need_auth_permission));
                finish();
            }
        });
    }

    private void initTitle() {
        titleBarName.setText(contactName);
        // ParseUtils turns peerId into the lookup key. levels[0] is a drawable id for the level
        // icon and the text's left drawable, and whether levels[1] is zero decides the low-level
        // icon's visibility.
        int[] levels = ContactUtils.getContactTags(ParseUtils.parseInt(peerId));
        imgUserLevel.setImageResource(levels[0]);
        // The RFM tag picks one of the spending texts from getLevelContent.
        tvUserLevel.setText(getLevelContent(ContactUtils.getContactRfmTag(ParseUtils.parseInt(peerId))));
        tvUserLevel.setCompoundDrawables(UiUtils.getBoundedDrawable(this, levels[0]), null, null, null);
        ViewUtils.setViewsInvisible(levels[0] != 0, imgUserLevel);
        ViewUtils.setViewsHidden(levels[1] == 0, imgUserLevelLow);
        // Tapping the right title image opens the level info overlay through levelClick.
        titleBarRightImage.setVisibility(View.VISIBLE);
    }

    private void initView() {
        NotificationUtils.hideNotification(this, 1);

        // A new controller is built per init, bound to this list and contact. Its requestData is
        // the same reload used whenever a message arrives.
        chatController = new ChatController(this, listView, peerId);
        chatController.requestData();
        chatController.setParamData(mRecommendGoodParamBean);
        // Copies the persisted clicked flag into DebugFlags. onResume uses that flag for the red
        // dot, and showRecommendNoticeRedPointLogic updates it.
        DebugFlags.chatRecommendTabClicked = SettingManager.getInstance().isChatRecommendTabClicked();
    }

    private void initEditInput() {
        chatEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Empty text shows the more button and any text shows send in its place, so after
                // each edit exactly one of the two is visible.
                btnSend.setVisibility(TextUtils.isEmpty(content) ? View.GONE
                        : View.VISIBLE);
                btnMore.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE
                        : View.GONE);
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
        EmojiFragment fg_emoji = new EmojiFragment();
        // replace is used rather than add, so rerunning init from onNewIntent still leaves one
        // emoji fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_container, fg_emoji)
                .commit();
    }

    public EmojiEditText getEmojiEditText() {
        return chatEditText;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first, so a cancelled or failed result sends nothing instead of the previous
        // image. Request 2 takes the first path from the select_result list. Request 3 decodes a
        // fixed chatImage.jpg under external storage and saves a copy into the chat directory.
        imageUrl = null;
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result == null || result.isEmpty()) {
                return;
            }
            imageUrl = result.get(0);

        } else if (resultCode == RESULT_OK && requestCode == 3) {
            // 发送照片
            Bitmap bitmap = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory() + "/chatImage.jpg").toString());
            if (bitmap != null) {
                try {
                    // The bitmap is recycled in finally whether or not saving worked. On
                    // IOException, imageUrl stays null and only a toast appears.
                    imageUrl = ImageUtils.saveBitmap(StoragePaths.getChatDir(), true, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showText("图片保存失败");
                } finally {
                    bitmap.recycle();
                }
            }
        }
        // Runs for every result, including other request codes and cancellations; the null check
        // in sendImage turns those into a no-op.
        sendImage(imageUrl);
    }

    private void sendImage(String imageUrl) {
        // The guard reads the field, which onActivityResult has just set to the same value as the
        // argument.
        if (this.imageUrl != null) {
            chatController.sendImageConversation(imageUrl, contactName, userAvatar, userType, toUserSex);
        }
    }

    private boolean checkEmpty() {

        // The text is trimmed, so whitespace-only input counts as empty and also disables send.
        String message = chatEditText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            btnSend.setEnabled(false);
            ToastUtils.showText("发送不能为空...");
            return false;
        } else {
            btnSend.setEnabled(true);
        }
        return true;
    }

    public void scrollBottom() {
        // Selects the last row only when the list holds two or more rows. With 0 or 1 rows,
        // nothing moves.
        int i = listView.getCount();
        if (i > 1) {
            listView.setSelection(i - 1);
        }
    }

    @OnClick(R.id.btn_back)
    public void backClick() {
        this.finish();
    }

    @OnClick(R.id.btn_send)
    public void sendClick() {
        if (!checkEmpty()) {
            return;
        }
        // The untrimmed text is sent, so leading and trailing spaces stay in the message. Only the
        // emptiness test used the trimmed form.
        String message = chatEditText.getText().toString();
        boolean isSendMax = ChatUtil.checkSendMax(message);
        // checkSendMax returning true means the length is allowed. Otherwise the text stays in the
        // box and a toast appears.
        if (isSendMax) {
            chatController.sendTextConversation(message, contactName, userType, userAvatar, toUserSex);
            // Clearing the box fires the text watcher, which swaps send back to the more button.
            chatEditText.setText(null);
        } else {
            ToastUtils.showText("发送长度超出限制啦");
        }
    }

    @OnClick(R.id.btn_emoji)
    public void emojiClick() {
        KeyboardUtils.hideKeyboard(this);
        // Closing the more panel first keeps the two panels from being open together. The emoji
        // panel itself toggles on each tap.
        if (chatMoreView.getVisibility() == View.VISIBLE) {
            chatMoreView.setVisibility(View.GONE);
        }
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        } else {
            emojiContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_more)
    public void moreClick() {
        KeyboardUtils.hideKeyboard(this);
        if (emojiContainer.getVisibility() == View.VISIBLE) {
            emojiContainer.setVisibility(View.GONE);
        }
        if (chatMoreView.getVisibility() == View.VISIBLE) {
            chatMoreView.setVisibility(View.GONE);
        } else {
            chatMoreView.setVisibility(View.VISIBLE);
        }
        // Re-evaluated on every tap, so a userType changed by butlerClick takes effect the next
        // time the panel opens.
        ViewUtils.setViewsInvisible(!isNotShowRecommendTab && !userType, rlChatRecommend);

    }

    @OnClick(R.id.title_bar_name)
    public void butlerClick() {
        // Integer.valueOf needs a numeric peerId and throws NumberFormatException otherwise.
        // userType becomes true for any contact type except 1.
        userType = (ContactUtils.getContactUserType(Integer.valueOf(peerId)) != 1);
        InfoNavigator.getInstance().openInfoByQuery(TAG, 0, this, Integer.valueOf(peerId));
    }

    @OnClick(R.id.title_bar_right_image)
    public void levelClick() {
        llLevelInfo.setVisibility(View.VISIBLE);
        // Making the overlay clickable lets a tap on it reach backGroundClick, which hides both
        // the overlay and the info panel.
        viewTransparentHalf.setClickable(true);
        viewTransparentHalf.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.view_transparent_half)
    public void backGroundClick() {
        viewTransparentHalf.setVisibility(View.GONE);
        llLevelInfo.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_image)
    public void picClick() {

        PictureSelector.selectPicture(this, true);
    }

    @OnClick(R.id.btn_camera)
    public void cameraClick() {

        PictureSelector.takePicture(this);
    }

    @OnClick(R.id.btn_recommend)
    public void onRecommendTabClick() {
        showRecommendNoticeRedPointLogic();
        // The red-dot flag is settled before leaving. For a non-butler contact, the dot is
        // therefore already hidden when onResume runs on return.
        onRedirectToRecommendList();
    }

    private void onRedirectToRecommendList() {
        ClientRecommendActivity.start(this, mRecommendGoodParamBean);
    }

    private void showRecommendNoticeRedPointLogic() {
        // Takes effect once. Only an unclicked flag together with a non-butler contact sets it in
        // DebugFlags and persists it through SettingManager.
        if (!DebugFlags.chatRecommendTabClicked && !userType) {
            DebugFlags.chatRecommendTabClicked = true;
            SettingManager.getInstance().saveChatRecommendTabClicked();
        }
    }

    @OnClick(R.id.btn_voice)
    public void voiceClick() {

        ToastUtils.showText("暂时不支持语音");
    }

    @OnClick(R.id.btn_video)
    public void videoClick() {

        ToastUtils.showText("暂时不支持视频");
    }


    @Override
    protected void onResume() {
        super.onResume();
        initErrorView();
        initPointRecord();
        // Reconnects the socket on every resume, then reloads only when ManagerCenter reports a
        // connection.
        ChatUtil.reConnSocketServer(this);
        if (ManagerCenter.getInstance().isConnected()) {
            chatController.requestData();
            chatController.getChatAdapter().notifyDataSetInvalidated();
        }
        dealReceiveMsg();
        // The red dot follows the clicked flag, so once the recommend tab has been used the dot
        // stays hidden.
        ViewUtils.setViewsHidden(DebugFlags.chatRecommendTabClicked, viewNoticeRed);
    }

    private void initErrorView() {
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(ChatActivity.this);
        // Overwrites the name set by initTitle with a status text on every resume. Online, this is
        // the chatting label around contactName; offline, a no-network text.
        titleBarName.setText(networkAvailable ? "与" + contactName + "聊天中" : "网络未连接");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView(Bundle) registers once. After onStop has unregistered, this registers again,
        // and the isRegistered check keeps EventBus from rejecting a second registration of the
        // same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the callback before the next screen resumes and sets its own; onResume sets it again.
        DalmeliaManager.getInstance().setCallback(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While the screen is stopped, EventBus events are not delivered here. onDestroy checks
        // isRegistered because this call may already have unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes whichever panel is open. Only when both are closed does it leave the
        // screen.
        if (chatMoreView.getVisibility() == View.VISIBLE
                || emojiContainer.getVisibility() == View.VISIBLE) {
            chatMoreView.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        ChatUtil.reConnSocketServer(this);
        // A message from the open contact reloads the list. Any other message becomes a system
        // notification carrying the message text.
        if (message != null && peerId.equals(message.peerId)) {
            chatController.requestData();
        } else {
            NotificationUtils.notification(this, message.Message);
        }
    }

    /**
     * Entry point for other screens. An empty id shows a toast and starts nothing.
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing ChatActivity in the task.
     */
    public static void open(Context context, String userId, String contactName, String userAvatar, boolean isButler, int toUserSex) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showText("联系人ID不能为空哦！");
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CHAT_CONTACT_NORLERIA_ID, userId);
        intent.putExtra(CHAT_CONTACT_NICKNAME, contactName);
        intent.putExtra(CHAT_CONTACT_TYPE, isButler);
        intent.putExtra(CHAT_CONTACT_AVATAR, userAvatar);
        intent.putExtra(CHAT_CONTACT_TOUSERSEX, toUserSex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps an RFM tag to a spending text. 0 means no spending on the platform, 1 and 2 average,
     * and 3 and 4 strong. Every other value, negatives included, means strongest.
     */
    public String getLevelContent(int level) {
        String content = "未在平台消费过";
        switch (level) {
            case 0:
                content = "未在平台消费过";
                break;
            case 1:
                content = "消费能力一般";
                break;
            case 2:
                content = "消费能力一般";
                break;
            case 3:
                content = "消费能力较强";
                break;
            case 4:
                content = "消费能力较强";
                break;
            default:
                content = "消费能力最强";
                break;
        }
        return content;
    }
}
