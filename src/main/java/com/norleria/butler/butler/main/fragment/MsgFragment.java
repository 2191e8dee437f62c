/*
 * Shows the message tab: a list of conversations, each a list of Message objects grouped by
 * MsgController, plus an offline banner, a title and a popup for starting a chat or a group send.
 * Setup begins in onLazyLoadData, which registers with EventBus and creates the controller. Each
 * onResume then reinstalls the DalmeliaManager and NoticeHandler callbacks and rebuilds the list.
 * New messages arrive through those callbacks or through EventBus events, and each one calls
 * refreshMsgList. refreshMsgList re-merges the conversations, rebinds the list and posts an
 * unread-count event, and notifyNewMessage then decides whether to raise a system notification.
 */
package com.norleria.butler.butler.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.contact.activity.SelectContactsActivity;
import com.norleria.butler.butler.contact.activity.SendGroupMsgSelectContactsActivity;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.msg.activity.GroupChatActivity;
import com.norleria.butler.butler.msg.activity.NoticeActivity;
import com.norleria.butler.butler.msg.activity.SystemMsgActivity;
import com.norleria.butler.butler.msg.adapter.MsgAdapter;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.butler.msg.controller.MsgBannerController;
import com.norleria.butler.butler.msg.controller.MsgController;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.msg.utils.MsgUtils;
import com.norleria.butler.butler.msg.view.SwipeListView;
import com.norleria.butler.common.event.network.NetworkStateEvent;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.sdk.event.NewMessageEvent;
import com.norleria.butler.common.sdk.message.NoticeHandler;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.NetworkUtils;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.widget.LoadingDialog;
import com.norleria.butler.common.widget.LoadingViewLayout;
import com.norleria.butler.common.widget.popwindow.PopupItem;
import com.norleria.butler.common.widget.popwindow.PopupMoreWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseFragment {

    /**
     * These fields are package-private so MsgFragment_ViewBinding can assign them directly, and
     * they become null again after its unbind.
     */
    @BindView(R.id.img_add)
    ImageView addIconView;
    @BindView(R.id.msg_loadingView)
    LoadingViewLayout loadingLayout;
    @BindView(R.id.msg_listView)
    SwipeListView msgListView;
    @BindView(R.id.network_error)
    LinearLayout networkError;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.view_holder)
    View viewHolder;

    private LoadingDialog loadingDialog;

    private PopupMoreWindow moreWindow;
    /**
     * Each inner list is one conversation: click and remove handlers read the peer from its first
     * element and the group flag from its last.
     */
    private List<List<Message>> messageGroups;

    private MsgBannerController bannerController;

    /**
     * Created by whichever of onLazyLoadData or setupMsgAdapter runs first; it owns the list
     * adapter used by the click and remove handlers.
     */
    private MsgController msgController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }


    @Override
    protected void setStatusBarStyle() {
        StatusBarUtils.setFragmentStatusBarColor(this, statusBarView, R.color.white, true);
    }

    /**
     * The EventBus registration made here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initTitleAndDialog();
        setupListClick();
        initMsgController();
    }

    /**
     * The network state is refreshed first so the title is right before the list is rebuilt. The
     * list is rebuilt on every resume so changes made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateNetworkState(NetworkUtils.isNetworkAvailable(getActivity()));
        ChatUtil.reConnSocketServer(getActivity());
        registerMsgListeners();
        setupMsgAdapter();
        startBanner();
    }

    private void setupListClick() {
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each conversation list must be non-empty, since both its first and last elements
                // are read.
                List<Message> item = msgController.getAdapter().getItem(position);
                // An IsGroupMsg of 0 opens a one-to-one chat; any other value opens a group chat.
                if (item.get(item.size() - 1).IsGroupMsg == 0) {
                    openChat(item.get(0));
                } else {
                    openGroupChat(item.get(0));
                }
            }
        });
    }

    /**
     * 根据网络状态显示不同的内容
     *
     * @param isNetAvailable true:正常 false：提示用户当前无网络
     */
    private void updateNetworkState(boolean isNetAvailable) {
        networkError.setVisibility(isNetAvailable ? View.GONE : View.VISIBLE);
        // When online a 10dp spacer is shown; when offline its height drops to 0 and the error bar
        // takes its place.
        int newMargin = DisplayUtils.dpToPx(isNetAvailable ? 10.0F : 0.0F);
        // The cast assumes viewHolder sits directly in a RelativeLayout; any other parent would
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.getLayoutParams();
        layoutParams.height = newMargin;
        viewHolder.setLayoutParams(layoutParams);
        String title = (isNetAvailable ? "消息" : "消息(未连接)");
        tvTitleName.setText(title);
    }

    private void initTitleAndDialog() {
        tvTitleName.setText("消息");
        loadingDialog = new LoadingDialog(getActivity());
        // This dialog is handed to GroupHttpManager when a group is created from the contact
        // picker result.
        loadingDialog.setMessage("创建中...");
    }

    private void initMsgController() {
        if (msgController == null) {
            msgController = new MsgController(getActivity(), loadingLayout);
        }
    }

    private void setupMsgAdapter() {
        // This covers a resume that happens before onLazyLoadData has created the controller.
        if (msgController == null) {
            msgController = new MsgController(getActivity(), loadingLayout);
        }
        messageGroups = msgController.mergeChat();
        msgController.initMsgData(messageGroups, msgListView);
        msgController.checkData();
        //删除会话listener
        msgController.getAdapter().setRemoveListener(new MsgAdapter.OnRemoveListener() {
            @Override
            public void onRemoveItem(int position) {
                List<Message> msgGroup = msgController.getAdapter().getItem(position);
                Message last = msgGroup.get(0);
                String peerId = last.peerId;
                // The whole conversation is deleted by the peerId of its first message, not just
                // one message.
                msgController.delMsg(msgListView, peerId);
                msgListView.setScrollBack();
            }
        });
        // Posts the unread-count update even when the list is empty.
        postUnreadEvent();
    }


    private void registerMsgListeners() {
        // Both sources are handled the same way; they are reinstalled on every resume and cleared
        // in onDestroy.
        DalmeliaManager.getInstance().setCallback(new DalmeliaManager.MessageCallback() {
            @Override
            public void onMessage(Message message) {
                refreshMsgList();
                notifyNewMessage(message);
            }
        });
        NoticeHandler.getInstance().setListener(new NoticeHandler.MessageListener() {
            @Override
            public void onMessage(Message message) {
                refreshMsgList();
                notifyNewMessage(message);
            }
        });
    }


    /**
     * 如果是后台，就提示一个version.通知给用户聊天消息
     * 如果是前台，并且现在正在聊天，就不提示一个version.通知给用户
     * 如果是前台，并且现在不在聊天，就提示一个version.通知给用户
     */
    private void notifyNewMessage(Message message) {
        // In the foreground, only a ChatActivity on top suppresses the notification; any other top
        // activity, including GroupChatActivity, still gets one. In the background the message
        // text is always notified.
        if (HandlerHolder.isForeground(getActivity())) {
            Class<?> clazz = ActivityStack.peekActivity().getClass();
            if (ActivityStack.isSameClass(clazz, ChatActivity.class)) {
                return;
            }
        }
        NotificationUtils.notification(getActivity(), message.Message);
    }


    private void showPopupMenu() {
        // A new window is built on each click; popItems is final so the listener can map a clicked
        // position back to its item.
        final List<PopupItem> popItems = MsgUtils.initPopData();
        moreWindow = new PopupMoreWindow(getActivity());
        moreWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopupItem mItem = popItems.get(position);
                // Type 1 opens the contact picker with request code 4, which onActivityResult
                // handles. For type 2, a group-send limit of 0 means none are left, so it only
                // logs.
                switch (mItem.type) {
                    case 1://发起聊天
                        Intent intent = new Intent(getActivity(), SelectContactsActivity.class);
                        startActivityForResult(intent, 4);
                        break;


                    case 2: //群发消息
                        int sendLimit = SettingManager.getInstance().getGroupSendLimit();
                        if (sendLimit != 0) {
                            startActivity(new Intent(getActivity(), SendGroupMsgSelectContactsActivity.class));
                        } else {
                            Logger2.logJsonOrText(TAG, "getUserSendGroupChatCount = 0:群发消息次数已经使用完毕");
                        }
                        break;


                    default:
                        break;
                }
                // The window is dismissed for every item, including unknown types.
                moreWindow.dismiss();
            }
        });
        moreWindow.setItems(popItems);
        moreWindow.show(addIconView, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as a picker closed without a selection, is logged and ignored.
        if (data == null) {
            Logger2.logJsonOrText(TAG, "onActivityResult() called 返回数据data为null");
            return;
        }
        // Both the request and result codes must be 4; the selected contacts then come from the
        // "SELECT_CONTACTS" extra.
        if (requestCode == 4 && resultCode == 4) {
            Bundle contactBundle = data.getExtras();
            ArrayList<ContactVosBean> contactVosBeans = contactBundle.getParcelableArrayList("SELECT_CONTACTS");
            createGroup(contactVosBeans);
        }
    }


    private void createGroup(ArrayList<ContactVosBean> list) {
        GroupHttpManager.getInstance().createGroup(getActivity(), loadingDialog, list);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationEvent(Message message) {
        // Any Message posted on EventBus arrives here on the main thread. The list is refreshed
        // for all of them, but the system (1024) and notice (1099) peers skip the notification.
        if (null != message) {
            refreshMsgList();
            if (message.peerId.equals("1024") || message.peerId.equals("1099")) {
                return;
            }
            notifyNewMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(NewMessageEvent newMessageEvent) {
        // A null event or one with hasNew false is ignored.
        if (newMessageEvent != null && newMessageEvent.hasNew) {
            refreshMsgList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkStateChangeEvent(NetworkStateEvent networkEvent) {
        // A state of 0 counts as connected; any other value shows the offline banner and title.
        updateNetworkState(networkEvent.state == 0);
    }

    /**
     * 刷新消息列表
     */
    public void refreshMsgList() {
        // Events can arrive before the controller is created or after the views are unbound, so
        // the list is only rebuilt when both exist. The unread event is posted either way.
        if (null != msgController && null != msgListView) {
            messageGroups = msgController.mergeChat();
            msgController.initMsgData(messageGroups, msgListView);
        }
        postUnreadEvent();
    }

    /**
     * 发送更新未读消息数目事件
     */
    private void postUnreadEvent() {
        // The event is a plain String, so only String subscribers receive it, and they must
        // compare its value.
        EventBus.getDefault().post("EVENT_UPDATE_UNREAD_MSG");
    }

    @OnClick(R.id.img_add)
    public void onTopRightBtnClick() {
        showPopupMenu();
    }


    private void openGroupChat(Message message) {
        String groupID = message.peerId;
        String displayName = message.peerName;
        // An empty group name falls back to the group id.
        if (TextUtils.isEmpty(displayName)) {
            displayName = groupID;
        }
        GroupChatActivity.open(getActivity(), groupID, displayName);
    }

    private void openChat(Message message) {
        String displayName;
        String peerId = message.peerId;

        // The display name is taken from the local contact record first, then from peerName, then
        // from peerId.
        ContactVosBean contactBean = ContactDbManager.getInstance().queryContactById(message.peerId);
        if (contactBean != null) {
            displayName = ContactUtils.getDisplayName(contactBean);
        } else if (!TextUtils.isEmpty(message.peerName)) {
            displayName = message.peerName;
        } else {
            displayName = message.peerId;
        }

        boolean isButler = ContactDbManager.getInstance().isButlerContact(message.MsgFromId, message.MsgToId);
        String avatar = message.PeerAvatar;
        int sex = message.toUserSex;


        // Routing uses the peerId: 1024 opens system messages, 1099 opens notices, and every other
        // peer opens ChatActivity.
        if (peerId.equals("1024")) {//系统消息
            SystemMsgActivity.open(getActivity(), "1024");
        } else if (peerId.equals("1099")) {//通知消息
            NoticeActivity.open(getActivity(), peerId, displayName, avatar, isButler, sex);
        } else {
            ChatActivity.open(getActivity(), peerId, displayName, avatar, isButler, sex);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The banner is only stopped here, so startBanner in onResume can restart it.
        pauseBanner(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pauseBanner(false);
        // Clearing these stops the singletons from calling back into a destroyed fragment.
        DalmeliaManager.getInstance().setCallback(null);
        NoticeHandler.getInstance().setListener(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * With isStop true the banner is only stopped; with false it is also destroyed and dropped.
     */
    private void pauseBanner(boolean isStop) {
        if (bannerController != null) {
            bannerController.stop();

            if (!isStop) {
                bannerController.onDestroy();
                bannerController = null;
            }
        }
    }

    private void startBanner() {
        if (bannerController != null) {
            bannerController.start();
        }
    }

    /****************************群发消息*****************************/
    @OnClick(R.id.tv_group_msg_send)
    public void onGoToGroupSendPage() {
        // This button opens group send directly, without the send-limit check that the popup path
        // makes.
        startActivity(new Intent(getActivity(), SendGroupMsgSelectContactsActivity.class));
    }


}
