/*
 * Drives a group chat ListView: it loads stored history, turns it into list rows and sends new
 * text and image messages. Loaded messages go into nativeDataSource, whose onDataChanged rebuilds
 * the adapter with time separators, group tips, and incoming or outgoing rows. A send writes a row
 * through ChatDBHelper, adds it to the adapter on the handler's thread, and, unless the group is
 * marked dissolved, hands it to GroupChatManager. A MsgSendStatManager listener then settles the
 * row's state. The groupDissolve flag is shared by all these paths: once set, sends are only
 * stored locally, with state 2.
 */
package com.norleria.butler.butler.msg.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.msg.activity.GroupChatActivity;
import com.norleria.butler.butler.msg.adapter.GroupChatAdapter;
import com.norleria.butler.butler.msg.bean.ChatItem;
import com.norleria.butler.butler.msg.bean.GroupBean;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.manager.GroupChatManager;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.butler.msg.utils.ChatMsgContentHelper;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.butler.msg.utils.DataSource;
import com.norleria.butler.butler.msg.view.ChatOperaDialog;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.sdk.message.SendBackMessage;

/**
 * 聊天内容模块接管类、作用是隔离逻辑和View
 */
public class GroupChatController implements AbsListView.OnScrollListener{
    /**
     * 时间显示间隔: 3分钟
     */
    private static final int DISPLAY_TIME_INTERVAL = 3 * 60 * 1000;

    private GroupChatActivity context = null;
    private String peerId = null;
    private String peerName = null;
    private ChatOperaDialog operaDialog = null;
    /**
     * 根容器
     */
    private ListView chatList = null;
    /**
     * 加载历史消息提示视图
     */
    private View headerView = null;
    /**
     * 底部视图，主要是为了消息列表的最后一项显示完整
     */
    private View footerView = null;
    /**
     * Created in init and used by every path that adds or refreshes rows, so init must run before
     * any other method.
     */
    private GroupChatAdapter chatAdapter = null;

    private MsgSendStatManager sendStatManager = null;
    /**
     * Outgoing text messages waiting for a send result, keyed by messageIden. It is synchronized
     * because entries are added in updateMessage and removed inside the send-result callback.
     */
    private final Map<String, Message> pendingMessages = Collections.synchronizedMap(new HashMap<String, Message>());
    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * controller, and every posted adapter change runs there.
     */
    private Handler handler = new Handler();
    private GroupChatManager chatManager = null;
    private ChatDBHelper chatDBHelper = null;

    /**
     * 标识是否正在获取历史消息中
     */
    private boolean isLoadingData = false;
    /**
     * Raw history from the database. It stays null until requestData runs, so resend clicks need
     * history to have been loaded first.
     */
    private List<Message> messages;
    //SQLite消息记录
    private List<Message> conversations = null;
    private GroupBean groupInfo = null;
    /**
     * Sticky flag: set by getLastMessage or by any send call, and it decides whether sends go to
     * the network or are only stored with failed state 2.
     */
    private boolean groupDissolve = false;

    /**
     * Leaves every field null and does not call init, so this instance must not be used for list
     * or send operations.
     */
    public GroupChatController() {
    }

    public GroupChatController(GroupChatActivity context, ListView rootView, String peerId) {
        this.chatList = rootView;
        this.context = context;
        this.peerId = peerId;
        init();
    }

    public GroupChatController(GroupChatActivity context, ListView rootView, String peerId, GroupBean groupInfo) {
        this.chatList = rootView;
        this.context = context;
        this.peerId = peerId;
        this.groupInfo = groupInfo;
        init();
    }

    /**
     * Header and footer are added before setAdapter, which ListView needs on older Android
     * versions. The header starts hidden.
     */
    private void init() {
        sendStatManager = MsgSendStatManager.getInstance();
        chatManager = new GroupChatManager();
        chatDBHelper = ChatDBHelper.getInstance();

        chatList.setOnScrollListener(this);
        headerView = View.inflate(context, R.layout.item_chat_list_header, null);
        chatList.addHeaderView(headerView);
        footerView = new View(context);
        // An empty footer view so the last message row is not cut off at the bottom of the list.
        chatList.addFooterView(footerView);
        chatAdapter = new GroupChatAdapter(context);
        chatList.setAdapter(chatAdapter);

        hideLoadingView();
    }

    /**
     * Not called anywhere in this class, so the resend click handler only exists if something else
     * calls it.
     */
    private void initOpreaView() {
        operaDialog = new ChatOperaDialog(context, R.style.style_dialog);
        chatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chatReSendMsg(context, position);
            }
        });
    }

    /**
     * The click position is used directly as an index into messages. Positions past the end are
     * ignored, and only messages with state 2 offer a resend, after a confirm dialog.
     */
    private void chatReSendMsg(Context context, final int position) {
        if (position > messages.size() - 1) {
            return;
        }
        final Message message = messages.get(position);
        if (message.state == 2) {
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.style_dialog);
            dialog.setTitle("重新发送");
            dialog.setContent("真的要重新发送消息吗？");
            dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onButtonClicked(View view, ConfirmDialog.ButtonType buttonType) {
                    if (buttonType == ConfirmDialog.ButtonType.CONFIRM) {
                        operaReSend(position, message.PeerAvatar, message.isButler, message.toUserSex, message.PeerAvatar, message.fileId, message.peerName);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Checks state 2 again on the current list entry. A message with a thumbPath is resent as an
     * image, otherwise a non-null text body is resent as text. The arguments are passed on in the
     * order given.
     */
    private void operaReSend(int position, String accid, boolean isButler, int sex, String avatar, String fileId, String nickname) {
        if (position > messages.size() - 1) {
            return;
        }
        Message message = messages.get(position);
        if ((message.state == 2) && (message.thumbPath != null)) {
            sendImageConversation(message.thumbPath, peerName, accid, isButler, sex, avatar, fileId, nickname,groupDissolve);
        } else if ((message.state == 2) && (message.Message != null)) {
            sendTextConversation(message.Message, peerName, isButler, accid, sex, avatar, fileId, nickname,groupDissolve);
        }
    }

    public void addChatItemData(int chatItemType, String content) {
        if (chatAdapter != null) {
            chatAdapter.add(new ChatItem(chatItemType, content));
        }
    }

    /**
     * 获取和请求历史消息
     */
    public void requestData() {
        // All three steps run synchronously on the calling thread, so the header is only shown for
        // the length of the database read.
        showLoadingView();
        acquireLocalData();
        hideLoadingView();
    }

    /**
     * 获取本地数据库历史消息
     */
    private synchronized void acquireLocalData() {
        // Clears the old data first so that a reload does not duplicate rows. When the database
        // returns nothing, the adapter keeps its current rows.
        nativeDataSource.clear();
        messages = chatDBHelper.getLocalChatHistory(peerId, 0L);
        // Marks the loaded history as read by calling updateMessageReadStatus once for each
        // message's peerId, so duplicate peerIds are updated more than once.
        updateMessageStatus();
        if ((messages != null) && (messages.size() > 0)) {
            chatAdapter.clear();
            // Adding to nativeDataSource triggers onDataChanged, which clears and rebuilds the
            // adapter. The selection then points at the last data row, shifted by the header
            // count. For example, with 10 rows and 1 header it selects position 10.
            nativeDataSource.addAll(messages);
            chatList.setSelection(chatAdapter.getCount() - 1 + chatList.getHeaderViewsCount());
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new Message that carries only the GroupDissolve flag. It also sets the sticky
     * groupDissolve field, so later sends are stored locally and not sent.
     */
    public Message getLastMessage(GroupBean groupInfo) {
        Message message = new Message();
        if (chatAdapter != null) {
            // The check only applies when the last adapter row is a group tip. Then groupInfo must
            // be non-null, because its role is read.
            if ((chatAdapter.getLastItem() != null) && (chatAdapter.getLastItem().chatType == ChatItem.CHAT_TYPE_GROUP_TIP)) {
                // A tip containing "解散" counts only for role 4, and one containing "请出" only for
                // roles 0 to 3. Any other tip leaves the flag as it was.
                if ((chatAdapter.getLastItem().data.toString().contains("解散")) && (groupInfo.result.role == 4)) {
                    message.GroupDissolve = true;
                    groupDissolve = true;
                } else if ((chatAdapter.getLastItem().data.toString().contains("请出"))
                        && ((groupInfo.result.role == 0)
                        || (groupInfo.result.role == 1)
                        || (groupInfo.result.role == 2)
                        || (groupInfo.result.role == 3))) {
                    message.GroupDissolve = true;
                    groupDissolve = true;
                }
            } else if (groupDissolve) {
                message.GroupDissolve = true;
            }
        }
        return message;
    }

    /**
     * 更新消息阅读状态：是否已读取
     */
    private void updateMessageStatus() {
        if ((messages != null) && (messages.size() > 0)) {
            for (Message msg : messages) {
               chatDBHelper.updateMessageReadStatus(msg.peerId);
            }
        }
    }

    /**
     * Overwrites peerName and groupDissolve for this and later sends. The network send happens
     * before the message object is built and stored.
     */
    public void sendTextConversation(String info, String peerNickname,
                                     boolean isButler, String peerAvatar, int sex, String imAccount, String senderNickname, String target, boolean groupDissolve) {
        this.peerName = peerNickname;
        this.groupDissolve = groupDissolve;
        if (!groupDissolve) {
            chatManager.sendChat(senderNickname,info,imAccount,senderNickname,target);
        }
        Message chatMessage = new Message(true, info, senderNickname, AccountManager.getInstance().getNorleriaUserId());
        chatMessage.readStatus = 1;
        chatMessage.isButler = isButler;
        chatMessage.PeerAvatar = peerAvatar;
        if (groupDissolve) {
            chatMessage.state = 2;
            chatMessage.GroupDissolve = true;
        } else {
            chatMessage.state = 0;
        }
        chatMessage.toUserSex = sex;
        chatMessage.IsGroupMsg = 1;

        // The state set here is written again in insertChatMessage from the same flag, so both
        // places must agree.
        sendMsgResult(chatMessage, groupDissolve);
    }

    /**
     * 处理数据库消息数据
     */
    private void sendMsgResult(final Message msg, boolean groupDissolve) {
        // The row is always stored and shown. Only a non-dissolved send then waits for a result
        // through updateMessage.
        insertChatMessage(msg, groupDissolve);
        if (groupDissolve) {
            chatAdapter.notifyDataSetChanged();
            context.scrollBottom();
        } else {
            updateMessage(msg);
        }
    }

    /**
     * Registers the message under its messageIden, which insertChatMessage has already assigned,
     * and then installs the result listener.
     */
    private void updateMessage(final Message chatMessage) {
         pendingMessages.put(chatMessage.messageIden, chatMessage);
         sendStatManager.setOnSendMsgListener(new MsgSendStatManager.SendMsgListener() {
            @Override
            public void msgResult(SendBackMessage sendBackMessage) {
                // Results are matched by their withtag against pendingMessages. A null result or
                // an unknown tag is dropped, and remove makes sure each message is settled at most
                // once.
                if (sendBackMessage == null) {
                    return;
                }
                String tag = sendBackMessage.withtag;
                Message target = pendingMessages.remove(tag);
                if (target == null) {
                    return;
                }
                checkMessages(sendBackMessage, tag, target);
                updateConversation(tag, target);
            }
        });
    }

    /**
     * Counts a send as successful when the tag appears among the conversation ids in the database.
     * The state then becomes 0 and the server id and time are copied in; otherwise the state is 2.
     * When the database returns no conversations, the state is left unchanged.
     */
    private void checkMessages(SendBackMessage sendBackMessage, String tag, Message msg) {
        conversations = chatDBHelper.getConversationMsgIds();
        if ((conversations != null) && (conversations.size() > 0)) {
            List<String> msgIds = new ArrayList<>();
            for (Message info : conversations) {
                msgIds.add(info.messageIden);
            }

            if (msgIds.contains(tag)) {
                msg.state = 0;
                msg.messageId = sendBackMessage.serverMsgId;
                msg.PostTime = sendBackMessage.sendbacktime;
            } else {
                msg.state = 2;
            }
        }
    }

    /**
     * Writes the settled state to the database. The adapter refresh is posted to the handler's
     * thread because this runs from the send-result callback.
     */
    private void updateConversation(String msgId, Message msg) {
        chatDBHelper.updateMessage(msgId, msg.state);
        chatDBHelper.getConversations();

        handler.post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                context.scrollBottom();
            }
        });
    }

    /**
     * Fills in the local avatar, peer and id, then writes the row before the posted adapter add.
     * The row therefore exists in the database even if the post runs later.
     */
    private void insertChatMessage(final Message msg, boolean GroupDissolve) {
        msg.PeerAvatar = AccountManager.getInstance().getAvatar();
        msg.peerName = peerName;
        msg.peerId = peerId;
        if (GroupDissolve) {
            msg.state = 2;
        } else {
            msg.state = 0;
        }
        // A dissolved group sends nothing, so its message takes a fresh id of its own.
        msg.messageIden = GroupDissolve ? ChatUtil.getMessageIden() : chatManager.getMessageId();
        chatDBHelper.createOrUpdateConversation(msg);

        handler.post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_OUT_TEXT, msg));
                chatAdapter.notifyDataSetChanged();
            }
        });
        // Called straight away, not from inside the post, so it can run before the new row reaches
        // the adapter.
        context.scrollBottom();
    }

    /**
     * Stores and shows the image row first, with state 0 or 2, and sends it only when the group is
     * not dissolved. The initial state of 1 is always overwritten.
     */
    public void sendImageConversation(String imgUrl, String peerNickname,
                                      String avatar, boolean isButler, int sex, String imAccount, String senderNickName,String fileId,boolean groupDissolve) {
        this.peerName=peerNickname;
        this.groupDissolve=groupDissolve;
        final Message msg = new Message(false, imgUrl, peerId, AccountManager.getInstance().getNorleriaUserId());
        // 先保存数据内容
        msg.state = 1;
        msg.PeerAvatar = avatar;
        msg.isButler = isButler;
        msg.toUserSex = sex;
        if (groupDissolve) {
            msg.GroupDissolve = true;
            msg.state = 2;
        } else {
            msg.state = 0;
        }
        chatDBHelper.createOrUpdateConversation(msg);

        handler.post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_OUT_IMAGE, msg));
                chatAdapter.notifyDataSetChanged();
                context.scrollBottom();
            }
        });

        if (!groupDissolve) {
            chatManager.sendChatImage(context, imgUrl, peerId, imAccount, senderNickName, fileId);
        }
        // A dissolved group finalises the row at once with an empty fileId. Otherwise finalising
        // waits for upload progress to reach 100.
        sendImageStatus(msg, imgUrl, groupDissolve);
    }

    private void sendImageStatus(Message msg, String imgUrl, boolean GroupDissolve) {
        if (GroupDissolve) {
            insertDb(msg, "", imgUrl);
        } else {
            updataImageDb(msg, imgUrl);
        }
    }

    /**
     * Only a progress value of exactly 100 finalises the row, and that work is posted to the
     * handler's thread. The messageIden and fileId come from the callback.
     */
    private void updataImageDb(final Message msg, final String imgUrl) {
        sendStatManager.setOnSendImageListener(new MsgSendStatManager.SendImageListener() {
            @Override
            public void imageProgressResult(final String messageIden, final String fileId, int progress) {
                Logger2.debugWithTag("ChatController", (Object) ("文件发送进度：" + progress));
                if (progress == 100) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            chatDBHelper.updateMessage(messageIden, msg.state);
                            insertDb(msg, fileId, imgUrl);
                            ToastUtils.showText("文件发送成功");
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns the row into its stored image form: the body becomes "[图片]", thumbPath keeps the image
     * path, and the message is marked read. The state is 2 for a dissolved group and 0 otherwise.
     */
    private void insertDb(final Message msg, String fileId, String imgUrl) {
        msg.PeerAvatar = AccountManager.getInstance().getAvatar();
        msg.peerName = peerName;
        msg.peerId = peerId;
        msg.fileId = fileId;
        msg.Message = "[图片]";
        msg.state = msg.GroupDissolve ? 2 : 0;
        msg.messageIden = msg.GroupDissolve ? ChatUtil.getMessageIden() : chatManager.getMessageId();
        msg.thumbPath = imgUrl;
        msg.readStatus = 1;
        // The messageIden is taken before the state update and the row write, so both use the
        // same id; in a dissolved group, which sends nothing, it is a fresh one.
        chatDBHelper.updateMessage(msg.messageIden, msg.state);
        chatDBHelper.createOrUpdateConversation(msg);

        handler.post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                context.scrollBottom();
            }
        });
    }

    /**
     * 隐藏头部加载
     */
    private void hideLoadingView() {
        headerView.setVisibility(View.GONE);
        // A negative bottom padding of 45 dp collapses the hidden header, so it takes no space
        // above the first message.
        headerView.setPadding(0, 0, 0, -DisplayUtils.dpToPx(45.0F));
        isLoadingData = false;
    }

    /**
     * 显示头部加载
     */
    private void showLoadingView() {
        // Restores zero padding so the header shows at full height while isLoadingData is true.
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
        isLoadingData = true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Reacts only when scrolling stops with the top row visible and no load is in progress.
        if ((scrollState == SCROLL_STATE_IDLE) && (view.getFirstVisiblePosition() == 0)) {
            if (!isLoadingData) {
            }
        }
    }

    /**
     * 数据源
     */
    private final DataSource<Message> nativeDataSource
            = new DataSource<Message>() {
        // Each data change rebuilds the adapter from the whole data source.
        @Override
        public void onDataChanged() {
            //添加或插入数据后，连接数据片段
            joinDataToFront();
        }
    };

    /**
     * Rebuilds every row in order. A time row is added whenever a message's PostTime is at least 3
     * minutes (180000 ms) after the last time row. Because before starts at 0, the first message
     * always gets one. For example, messages at t, t+60 s and t+200 s give a time row before the
     * first and before the third.
     */
    private void joinDataToFront() {
        long before = 0L;
        //聊天记录加入到第一个位置
        chatAdapter.clear();
        Calendar currentTime = new GregorianCalendar();
        currentTime.setTimeInMillis(DateUtils.currentTimeMillis());
        Calendar stateTime = new GregorianCalendar();

        for (int i = 0; i <= (nativeDataSource.size() - 1); i++) {
            Message stat = nativeDataSource.get(i);
            stateTime.setTimeInMillis(stat.PostTime);
            if ((stat.PostTime - before) >= DISPLAY_TIME_INTERVAL) {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_TIME, DateUtils.formatRelativeDateTime(currentTime, stateTime)));
                before = stat.PostTime;
            }

            // A message whose extendMsg is an empty string, but not null, is shown as a group tip
            // with its body text. Every other message goes to joinChatRecord.
            if ((stat.extendMsg != null) && (stat.extendMsg.equals(""))) {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_GROUP_TIP, stat.Message));
            } else {
                joinChatRecord(stat);
            }
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Rows are skipped when the message or peerId is null.
     */
    private void joinChatRecord(Message msg) {
        int type = -1;
        if ((msg == null) || (peerId == null)) {
            return;
        }
                // A message counts as incoming when it has a sender and its MsgToId contains both
                // "G" and this peerId. Everything else is shown as sent by the local user. Image
                // or text is chosen from the message body.
                if (msg.MsgFromId != null && msg.MsgToId.contains("G") && msg.MsgToId.contains(peerId)) {
                    //别人发的
                    if (!ChatMsgContentHelper.isImageMsgType(msg.Message)) {
                         type = ChatItem.CHAT_TYPE_IN_TEXT;
                    } else {
                        type = ChatItem.CHAT_TYPE_IN_IMAGE;
                    }
        } else {
            //自己发的
            if (!ChatMsgContentHelper.isImageMsgType(msg.Message)) {
                type = ChatItem.CHAT_TYPE_OUT_TEXT;
            } else {
                type = ChatItem.CHAT_TYPE_OUT_IMAGE;
            }
        }
        chatAdapter.add(new ChatItem(type, msg));
    }

    /**
     * Only updates the stored group name. peerName and rows already shown are not changed.
     */
    public void updateGroupName(String peerid, String peerName) {
        chatDBHelper.updateGroupNameByPeerId(peerid, peerName);
    }

    /**
     * Removes the footer and the loading header from the list. Later calls to showLoadingView or
     * hideLoadingView still change the header view, but it is no longer shown.
     */
    public void removeHeader() {
        chatList.removeFooterView(footerView);
        chatList.removeHeaderView(headerView);
    }

    public GroupChatAdapter getChatAdapter() {
        return chatAdapter;
    }
}
