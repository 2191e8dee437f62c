/*
 * Runs a one-to-one chat screen for a single peer. The screen is launched through open(), which
 * packs the peer's id, name, type flag, avatar and sex into intent extras. onCreate and
 * onNewIntent both run init, which reads those extras, fills the title bar and level badges, then
 * builds a ChatController over the ListView and loads its history. On each resume it shows the
 * network state in the title, asks ChatUtil to reconnect, reloads the list when connected, and
 * installs a message callback that posts a reload through the Handler. EventBus messages for this
 * peer also reload the list; messages for anyone else become a notification. The sending bar is
 * hidden, and the picture and camera buttons open PictureSelector while voice and video only show
 * a toast.
 */
package com.norleria.butler.butler.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.ChatController;
import com.norleria.butler.butler.msg.fragment.EmojiFragment;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.msg.view.EmojiEditText;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ParseUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.point.EventTracker;
import com.norleria.selectpictrue.PictureSelector;

import matrix.sdk.util.ManagerCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends ChatActivity {

    private static final String TAG = NoticeActivity.class.getSimpleName();

    @BindView(R.id.title_bar_name)
    TextView titleBarName;//标题
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;//右侧图标
    @BindView(R.id.btn_emoji)
    TextView btnEmoji;//表情图标
    @BindView(R.id.btn_keyboard)
    TextView btnKeyboard;//键盘
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;//顶部面板
    @BindView(R.id.chat_editText)
    EmojiEditText chatEditText;//输入框
    @BindView(R.id.btn_send)
    TextView btnSend;//发送按钮
    @BindView(R.id.btn_more)
    TextView btnMore;//更多按钮
    @BindView(R.id.listView)
    ListView listView;//聊天记录列表
    @BindView(R.id.chat_more_view)
    LinearLayout chatMoreView;//更多布局
    @BindView(R.id.emoji_container)
    FrameLayout emojiContainer;//表情区域
    @BindView(R.id.img_user_level)
    ImageView imgUserLevel;
    @BindView(R.id.img_user_level_low)
    ImageView imgUserLevelLow;
    @BindView(R.id.ll_level_info)
    LinearLayout llLevelInfo;
    @BindView(R.id.view_transparent_half)
    View viewTransparentHalf;
    @BindView(R.id.ll_send)
    View llSend;

    public static final String CHAT_CONTACT_NORLERIA_ID = "data://contact_norleria_id";
    public static final String CHAT_CONTACT_NICKNAME = "data://contact_name";
    public static final String CHAT_CONTACT_TYPE = "data://contact_type";
    public static final String CHAT_CONTACT_AVATAR = "data://contact_avatar";
    public static final String CHAT_CONTACT_TOUSERSEX = "data://contact_tousersex";

    /**
     * Created with the Activity on the main thread, so Runnables posted here run on the main
     * thread even when the message callback is invoked elsewhere.
     */
    private Handler handler = new Handler();
    private boolean isButler;
    private ChatController chatController = null;
    private String peerId = null;//对方的id或者管家id
    private boolean userType;  //判断接收对象是否是管家
    private String userAvatar;  //接收对象的头像（无）
    private int toUserSex;//对方的性别
    /**
     * Holds the intent that init reads; onNewIntent replaces it because getIntent() would keep
     * returning the first one.
     */
    private Intent intent = null;
    private String contactName = null; //联系人名字

    private String imageUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        intent = getIntent();
        init();
    }

    @Override
    public void initStatusBarStyle() {
    }

    private void init() {
        initParam();
        initTitle();
        initView();
    }

    //初始化接受消息
    private void dealReceiveMsg() {
        // DalmeliaManager holds a single callback, so this replaces the one set by any other screen.
        // That is why it runs again in every onResume.
        DalmeliaManager.getInstance().setCallback(new DalmeliaManager.MessageCallback() {
            @Override
            public void onMessage(final Message msg) {
                // Messages arriving before initView has built the controller are dropped rather
                // than queued.
                if (msg == null || chatController == null) {
                    return;
                }
                // The reload goes through the handler so the adapter and ListView are only touched
                // on the main thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        chatController.requestData();
                        chatController.getChatAdapter().getList();//是否可以去掉？？
                        // Invalidating, rather than notifying a change, makes the ListView discard
                        // and rebuild all its rows from the adapter.
                        chatController.getChatAdapter().notifyDataSetInvalidated();
                    }
                });

            }
        });
    }

    /**
     * 设置埋点页面路径
     */
    private void initPointRecord() {
        // Tags page analytics with this class's simple name and the chat-box page key each time
        // the screen resumes.
        EventTracker.getInstance().recordPagePath(TAG, "m_chat_box");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the current controller's header before init replaces chatController with a new
        // one for the new intent.
        chatController.removeHeader();
        this.intent = intent;
        init();
    }

    /**
     * 初始化参数
     */
    private void initParam() {
        // Once a contact is loaded, an intent with notifi_traceNo skips parsing, so peerId,
        // contactName and the other fields keep their earlier values.
        if (intent.getStringExtra("notifi_traceNo") != null && peerId != null) {
            return;
        }

        // The CHAT_CONTACT_TYPE extra is the isMessage argument of open(), stored here as
        // userType.
        peerId = intent.getStringExtra(CHAT_CONTACT_NORLERIA_ID);
        contactName = intent.getStringExtra(CHAT_CONTACT_NICKNAME);
        userType = intent.getBooleanExtra(CHAT_CONTACT_TYPE, false);

        userAvatar = intent.getStringExtra(CHAT_CONTACT_AVATAR);
        toUserSex = intent.getIntExtra(CHAT_CONTACT_TOUSERSEX, 0); //获取接收对象的性别

        // Without a peer id there is nothing to load, so the screen shows a toast and closes.
        if (TextUtils.isEmpty(peerId)) {
            ToastUtils.showText("用户id为空哦");
            finish();
            return;
        }
        // Falls back to the id as the display name: id "1024" with no nickname gives the title
        // "1024".
        if (TextUtils.isEmpty(contactName)) {
            contactName = peerId;
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        titleBarName.setText(contactName);
        // The local array shadows the boolean userType field, which stays untouched. Entry 0 is
        // used as an image resource and, together with entry 1, sets the visibility of the two
        // level badges through ViewUtils.
        int[] userType = ContactUtils.getContactTags(ParseUtils.parseInt(peerId));
        imgUserLevel.setImageResource(userType[0]);
        ViewUtils.setViewsInvisible(userType[0] != 0, imgUserLevel);
        ViewUtils.setViewsHidden(userType[1] == 0, imgUserLevelLow);
        titleBarRightImage.setVisibility(View.GONE);
    }

    private void initView() {
        // Hides the input bar.
        llSend.setVisibility(View.GONE);
        NotificationUtils.hideNotification(this, 1);
        // Each init builds a fresh controller bound to the same ListView and peer, and then loads
        // its data.
        chatController = new ChatController(this, listView, peerId);
        chatController.requestData();
    }


    /**
     * 初始化表情界面
     */
    private void initEmojiView() {
        EmojiFragment emojiFragment = new EmojiFragment();
        // replace() drops any fragment already in emoji_container, so repeated calls leave a
        // single EmojiFragment there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emoji_container, emojiFragment)
                .commit();
    }

    /**
     * 发送图片
     */
    private void sendImage(String imagePath) {
        // The imageUrl field, not the imagePath argument, decides whether the send goes ahead.
        if (imageUrl != null) {
            //发送文件
            chatController.sendImageConversation(imagePath, contactName, userAvatar, userType, toUserSex);
        }
    }

    /**
     * 检查输入是否空
     */
    private boolean checkEmpty() {
        // The input is trimmed first, so whitespace-only text such as "   " counts as empty: the
        // send button is disabled and a toast is shown.
        if (TextUtils.isEmpty(chatEditText.getText().toString().trim())) {
            btnSend.setEnabled(false);
            ToastUtils.showText("发送不能为空...");
            return false;
        }
        btnSend.setEnabled(true);
        return true;
    }

    @Override
    public void scrollBottom() {
        int count = listView.getCount();
        // Moves only when there are at least two rows; with count 5 the selection becomes row 4,
        // the last one.
        if (count > 1) {
            listView.setSelection(count - 1);
        }
    }

    @Override
    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        finish();
    }

    @Override
    @OnClick(R.id.view_transparent_half)
    public void backGroundClick() {
        // Closes the half-transparent overlay together with the level-info panel it covers.
        viewTransparentHalf.setVisibility(View.GONE);
        llLevelInfo.setVisibility(View.GONE);
    }

    @Override
    @OnClick(R.id.chat_pic)
    public void picClick() {
        PictureSelector.choosePicture(this, true);
    }

    @Override
    @OnClick(R.id.chat_camera)
    public void cameraClick() {
        PictureSelector.takePicture(this);
    }

    @Override
    @OnClick(R.id.chat_voice)
    public void voiceClick() {
        ToastUtils.showText("暂时不支持语音");
    }

    @Override
    @OnClick(R.id.chat_video)
    public void videoClick() {
        ToastUtils.showText("暂时不支持视频");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs first so the title reflects current connectivity; it also restores the contact name
        // once the network is back.
        initErrorView();
        initPointRecord();
        ChatUtil.reConnSocketServer(this);
        // The list is only reloaded when the connection reports connected.
        if (ManagerCenter.getInstance().isConnected()) {
            chatController.requestData();
            chatController.getChatAdapter().notifyDataSetInvalidated();
        }
        // Installed last, after the reload above, so later incoming messages trigger further
        // reloads.
        dealReceiveMsg();
    }

    /**
     * 异常处理
     * <p>
     * 1.网络异常
     */
    private void initErrorView() {
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
        // The title doubles as the network indicator: offline it reads the no-network text instead
        // of the contact name.
        titleBarName.setText(isNetworkAvailable ? contactName : "网络未连接");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); // unRegister EventBus
    }

    @Override
    public void onBackPressedSupport() {
        // The first back press closes an open "more" or emoji panel; only a press with both panels
        // hidden leaves the screen.
        if (chatMoreView.getVisibility() == View.VISIBLE || emojiContainer.getVisibility() == View.VISIBLE) {
            chatMoreView.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        ChatUtil.reConnSocketServer(this);
        // Only messages for the peer shown here reload the list; messages for any other peer
        // become a system notification with the message text.
        if (message != null && peerId.equals(message.peerId)) {
            chatController.requestData();
        } else {    // 消息不是显示在此页面
            NotificationUtils.notification(this, message.Message);
        }
    }

    public static void open(Context context, String peerId, String userName, String avatarUrl,
                            boolean isMessage, int toUserSex) {
        Logger2.logJsonOrText("TAG", "usetType = " + isMessage);
        // Rejects an empty id before building the intent, so no screen is started.
        if (TextUtils.isEmpty(peerId)) {
            ToastUtils.showText("联系人ID不能为空哦！");
            return;
        }
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra(NoticeActivity.CHAT_CONTACT_NORLERIA_ID, peerId);
        intent.putExtra(NoticeActivity.CHAT_CONTACT_NICKNAME, userName);
        intent.putExtra(CHAT_CONTACT_TYPE, isMessage); //判断是否是管家
        intent.putExtra(CHAT_CONTACT_AVATAR, avatarUrl); //传递对方头像
        intent.putExtra(CHAT_CONTACT_TOUSERSEX, toUserSex); //传递对方的性别
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities stacked above an existing instance of this
        // screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
