/*
 * Runs a chat screen's message list for one peer: it loads stored history from the local chat
 * database, rebuilds adapter rows with time headers and tip rows, and sends text or image
 * messages. When sending, a friend check decides the message's state. Butler senders are checked
 * against the local contact store, and other senders through ChatHttpManager. The message is then
 * written to the database and given an adapter row. Database writes mostly run on the calling
 * thread, while adapter changes and scrolling are posted through a Handler bound to the thread
 * that built the controller.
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
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.msg.activity.ChatActivity;
import com.norleria.butler.butler.msg.adapter.ChatAdapter;
import com.norleria.butler.butler.msg.bean.ChatItem;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.bean.RelationBean;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.manager.ChatManager;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.butler.msg.utils.ChatMsgContentHelper;
import com.norleria.butler.butler.msg.utils.DataSource;
import com.norleria.butler.butler.msg.view.ChatOperaDialog;
import com.norleria.butler.butler.workplace.recommend.bean.RecommendGoodParamBean;
import com.norleria.butler.common.http.core.BaseHttpCallback;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.ConfirmDialog;
import com.norleria.butler.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import matrix.sdk.message.SendBackMessage;

public class ChatController implements AbsListView.OnScrollListener {
    private ChatActivity context = null;
    private String peerId = null;
    private String peerName = null;
    private ChatOperaDialog operaDialog = null;
    private LoadingDialog dialog = null;
    private ListView chatList = null;
    private View headerView = null;
    private View footerView = null;
    private ChatAdapter chatAdapter = null;
    private MsgSendStatManager sendStatManager = null;
    /**
     * Built by the field initializer, so it posts to the looper of the thread that constructs the
     * controller, and most adapter updates below go through it.
     */
    private Handler handler = new Handler();
    private ChatManager chatManager = null;
    private ChatDBHelper chatDBHelper = null;
    private List<Message> conversations = null;
    /**
     * Holds the last result of a remote friend check and is written by both the jumpFriend and
     * jumpImageFriend callbacks.
     */
    private boolean isFriend = false;
    /**
     * The gap is measured from the last time row shown, not from the previous message.
     */
    private final static int DISPLAY_TIME_INTERVAL = 180000; // 3 minutes

    /**
     * Raw history rows loaded from the database by acquireLocalData; resend reads this list by
     * index and delete removes from it, separately from adapter positions.
     */
    private List<Message> messages;

    /**
     * Each change this source reports triggers onChatMsgListUpdate, which rebuilds the whole
     * adapter from the source's contents.
     */
    private final DataSource<Message> nativeDataSource = new DataSource<Message>() {
        @Override
        public void onDataChanged() {
            onChatMsgListUpdate();
        }
    };

    /**
     * init uses chatList and context, so both are assigned before it runs; peerId fixes the one
     * conversation this controller serves.
     */
    public ChatController(ChatActivity chat, ListView chatList, String peerId) {
        this.chatList = chatList;
        this.context = chat;
        this.peerId = peerId;
        init();
    }

    private void init() {
        dialog = new LoadingDialog(context);
        sendStatManager = MsgSendStatManager.getInstance();
        chatManager = new ChatManager();

        chatDBHelper = ChatDBHelper.getInstance();
        chatList.setOnScrollListener(this);

        // The header and footer are added before setAdapter, which older ListView versions
        // require; the header count later shifts the positions used for selection.
        headerView = View.inflate(context, R.layout.item_chat_list_header, null);
        chatList.addHeaderView(headerView);
        footerView = new View(context);
        chatList.addFooterView(footerView);
        chatAdapter = new ChatAdapter(context, this);
        chatList.setAdapter(chatAdapter);
        // The loading header starts hidden until requestData shows it.
        hideLoadingView();
        // 初始化弹出框
        initOpreaView();
    }

    private void initOpreaView() {
        operaDialog = new ChatOperaDialog(context, R.style.style_dialog);
        chatList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                operaChat(position);
                return true;
            }
        });

        chatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Only rows with state 2 are resent: a stored thumbPath makes it an image resend, otherwise
     * the text in Message is sent again, using the peerName from the latest send. position indexes
     * messages directly, so an index past its end does nothing.
     */
    private void operaReSend(int position, String peerAvatar, boolean isButler, int toUserSex) {

        if (position > messages.size() - 1) {
            return;
        }

        Message msg = messages.get(position);
        if (msg.state == 2 && msg.thumbPath != null) {
            sendImageConversation(msg.thumbPath, peerName, peerAvatar, isButler, toUserSex);
        } else if (msg.state == 2 && msg.Message != null) {
            sendTextConversation(msg.Message, peerName, isButler, peerAvatar, toUserSex);
        }
    }

    private void operaChat(int position) {
        // The list position also counts the header, time and tip rows.
        final ChatItem item = (ChatItem) chatList.getItemAtPosition(position);
        // Rows whose data is not a Message, such as the header or rows built from a plain string,
        // open no dialog.
        if (item == null || !(item.data instanceof Message)) {
            return;
        }

        final Message message = (Message) item.data;

        // The listener is replaced on every long press so that it captures the row that was just
        // pressed.
        operaDialog.setOnClickListener(new ChatOperaDialog.OnClickButtonListener() {

            @Override public void onClick(View v, ChatOperaDialog.ClickType type) {
                if (type == ChatOperaDialog.ClickType.COPY) {

                    // 复制内容到剪切板
                    ViewUtils.copyToClipboard(context, message.Message);
                    ToastUtils.showText("已复制到剪贴板");
                } else if (type == ChatOperaDialog.ClickType.DELETE) {
                    ToastUtils.showText("删除聊天");
                    // Delete removes the message from the raw list, its row from the adapter and
                    // its database record; any time row above it stays.
                    messages.remove(message);
                    chatAdapter.getList().remove(item);
                    chatAdapter.notifyDataSetChanged();
                    chatDBHelper.removeConversation(message);
                } else {
                    ToastUtils.showText("转发聊天还没有实现");
                }
            }
        });
        operaDialog.show();
    }

    private void chatReSendMsg(Context context, int position) {
        if (position > messages.size() - 1) {
            return;
        }

        Message msg = messages.get(position);
        if (msg.state == 2) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.style_dialog);
            confirmDialog.setTitle("重新发送");
            confirmDialog.setContent("真的要重新发送消息吗？");
            confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {

                @Override public void onButtonClicked(View v, ConfirmDialog.ButtonType t) {
                    if (t == ConfirmDialog.ButtonType.CONFIRM) {
                        operaReSend(position, msg.PeerAvatar,msg.isButler,msg.toUserSex);
                    } else {
                        confirmDialog.dismiss();
                    }
                }
            });
            confirmDialog.show();
        }
    }

    public void requestData() {
        // Loading runs synchronously, so the header is shown and hidden within this one call.
        showLoadingView();
        acquireLocalData();
        hideLoadingView();
    }

    private synchronized void acquireLocalData() {
        // Clearing first makes a reload replace the shown history rather than append to it.
        nativeDataSource.clear();

        messages = chatDBHelper.getLocalChatHistory(peerId, 0L);
        updateMessageStatus();

        // With no stored rows the adapter is not cleared here.
        if (messages != null && messages.size() > 0) {
            chatAdapter.clear();
            nativeDataSource.addAll(messages);
            // Selects the last row: the adapter count minus one, shifted by the header count. For
            // example, 10 rows with 1 header select position 10.
            chatList.setSelection(chatAdapter.getCount() - 1 + chatList.getHeaderViewsCount());
        }
    }

    private void updateMessageStatus() {
        if (messages != null && messages.size() > 0) {
            for (Message message : messages) {
                // Read status is updated by each message's peerId, so a history of n rows issues n
                // updates.
                chatDBHelper.updateMessageReadStatus(message.peerId);
            }
        }
    }

    /**
     * @param message 要发送的消息体
     */
    public void sendTextConversation(String message, String peerName, boolean isButler, String peerAvatar, int toUserSex) {
        // The text is sent through chatManager before any friend check, so the check only decides
        // the stored state and rows. For a butler, a peer missing from the local contact store
        // gets state 2 and no send-result listener. A known contact gets state 0 and a listener
        // that updates the stored state from the send receipt. Other senders wait for the remote
        // check in jumpFriend.
        this.peerName = peerName;
        chatManager.sendChat(peerId, message);
        final Message chatMessage = new Message(true, message, peerId, AccountManager.getInstance().getNorleriaUserId());
        chatMessage.isButler = isButler;

        if (isButler) {
            if (ContactDbManager.getInstance().queryContactById(peerId) == null) {
                chatMessage.state = 2;
                chatMessage.IsFriend = false;
                chatMessage.readStatus = 1;
                chatMessage.isButler = isButler;
                chatMessage.PeerAvatar = peerAvatar;
                chatMessage.toUserSex = toUserSex;
                sendMsgResult(chatMessage);
            } else {
                chatMessage.state = 0;
                chatMessage.IsFriend = true;
                chatMessage.readStatus = 1;
                chatMessage.isButler = isButler;
                chatMessage.PeerAvatar = peerAvatar;
                chatMessage.toUserSex = toUserSex;
                insertChatMessage(chatMessage);
                updateMessage(chatMessage);
            }
        } else {
            // 判断指定的人是否是自己的好友
            jumpFriend(chatMessage,isButler, peerAvatar, toUserSex);
        }

    }

    /**
     * 查询是否为好友，再处理发送结果
     */
    private void jumpFriend(final Message chatMessage, final boolean isButler, final String peerAvatar, final int toUserSex) {
        String butlerUserId = AccountManager.getInstance().getButlerUserId();
        // The check is asynchronous and the message is stored and shown only in onSuccess; a
        // response with no data or no result leaves it unsaved and unshown.
        ChatHttpManager.getInstance().isFriend(peerId, butlerUserId, new BaseHttpCallback<RelationBean>() {
            @Override
            public void onSuccess(RelationBean data) {
                if (null != data && null != data.result) {
                    isFriend = data.result.isSuccess;
                    if (isFriend) {
                        chatMessage.state = 0;
                        chatMessage.IsFriend = true;
                    } else {
                        chatMessage.state = 2;
                        chatMessage.IsFriend = false;
                    }

                    chatMessage.readStatus = 1;
                    chatMessage.isButler = isButler;
                    chatMessage.PeerAvatar = peerAvatar;
                    chatMessage.toUserSex = toUserSex;
                    sendMsgResult(chatMessage);
                }
            }
        });
    }

    /**
     * 发送后，有结果的处理
     */
    private void sendMsgResult(Message chatMessage) {
        // Every result is stored and shown, but only friend messages also wait for a send receipt.
        insertChatMessage(chatMessage);
        if (chatMessage.IsFriend) {
            updateMessage(chatMessage);
        }
    }

    /**
     * 发送之后更新消息
     */
    private void updateMessage(final Message chatMessage) {
        // The listener keeps this chatMessage, and when a receipt arrives its withtag is used as
        // the message id for the stored state update; a null receipt is ignored.
        sendStatManager.setOnSendMsgListener(new MsgSendStatManager.SendMsgListener() {
            @Override
            public void msgResult(final SendBackMessage data) {
                if (data == null) {
                    return;
                }
                String messageId = data.withtag;
                updateConversation(messageId, chatMessage);
            }
        });
    }

    /**
     * 检查是否在已发送列表中
     */
    private void checkMessages(final SendBackMessage data, String messageId, Message chatMessage) {
        conversations = chatDBHelper.getConversationMsgIds();
        // 获取messageiden，判断发送状态
        if (conversations != null && conversations.size() > 0) {
            List<String> chatIds = new ArrayList<String>();
            for (Message item : conversations) {
                chatIds.add(item.messageIden);
            }

            if (chatIds.contains(messageId)) {
                chatMessage.state = 0;
                chatMessage.messageId = data.serverMsgId;
                chatMessage.PostTime = data.sendbacktime;
            } else {
                chatMessage.state = 2;
            }
        }
    }

    /**
     * 更新会话
     */
    private void updateConversation(final String messageId, final Message chatMessage) {
        // The state written is whatever chatMessage holds when the receipt arrives; the refresh
        // and scroll are posted so they run on the Handler's thread.
        chatDBHelper.updateMessage(messageId, chatMessage.state);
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
     * 插入聊天信息
     */
    private void insertChatMessage(final Message chatMessage) {
        // 插入到本地数据库
        chatMessage.PeerAvatar = AccountManager.getInstance().getAvatar();
        // PeerAvatar has just been replaced with the account's own avatar, overriding the caller's
        // value; the peer fields and messageIden are stamped here before the database write.
        chatMessage.peerName = peerName;
        chatMessage.peerId = peerId;
        chatMessage.messageIden = chatManager.getMessageId();
        chatDBHelper.createOrUpdateConversation(chatMessage);
        // The outgoing text row and, for non-friends, a tip row are added in one posted task so
        // they appear together. The tip is also stored with MessageTip 1, so a reload renders it
        // as a tip row again.
        handler.post(new Runnable() {
            @Override
            public void run() {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_OUT_TEXT, chatMessage));

                if (!(chatMessage.IsFriend)) {
                    Message message = new Message();
                    message.MessageTip = 1;
                    message.peerId = peerId;
                    message.readStatus = 1;
                    message.MsgFromId = chatMessage.MsgFromId;
                    message.MsgToId = chatMessage.MsgToId;
                    //动态设置提示文案来源，以便聊天页面动态显示先提示内容
                    message.isButler = chatMessage.isButler;
                    if (chatMessage.isButler) {
                        message.Message = context.getResources().getString(R.string.chat_tips_butler);
                    } else {
                        message.Message = context.getResources().getString(R.string.chat_tips);
                    }
                    chatDBHelper.createOrUpdateConversation(message);
                    chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_GROUP_TIP, message.Message));
                }

                chatAdapter.notifyDataSetChanged();
            }
        });
        // Called directly rather than posted, so this scroll can run before the posted rows are
        // added.
        context.scrollBottom();
    }

    /**
     * 发添加新图片
     */
    public void sendImageConversation(String chatImagePath, String peerName, String peerAvatar, boolean isButler, int toUserSex) {

        // Follows sendTextConversation, but a butler whose peer is not a known contact never
        // reaches sendChatImage: the message is stored with state 2, shown, and finished by
        // updataImageResult. Known contacts and the remote-check path go through updateSendImage,
        // which sends the image.
        this.peerName = peerName;
        final Message message = new Message(false, chatImagePath, peerId, AccountManager.getInstance().getNorleriaUserId());
        if (isButler) {
            if (ContactDbManager.getInstance().queryContactById(peerId) == null) {
                message.state = 2;
                message.IsFriend = false;
                message.PeerAvatar = peerAvatar;
                message.isButler = isButler;
                message.toUserSex = toUserSex;
                message.chatImagePath = chatImagePath;
                chatDBHelper.createOrUpdateConversation(message);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_OUT_IMAGE, message));
                    }
                });
                updataImageResult(message, chatImagePath);

            } else {
                message.state = 0;
                message.IsFriend = true;
                message.PeerAvatar = peerAvatar;
                message.isButler = isButler;
                message.toUserSex = toUserSex;
                message.chatImagePath = chatImagePath;
                chatDBHelper.createOrUpdateConversation(message);
                updateSendImage(chatImagePath, message);
            }
        } else {
            jumpImageFriend(message, chatImagePath, isButler, peerAvatar, toUserSex);
        }

    }

    private void jumpImageFriend(final Message message, final String chatImagePath, boolean isButler, final String peerAvatar, final int toUserSex) {
        String butlerUserId = AccountManager.getInstance().getButlerUserId();
        ChatHttpManager.getInstance().isFriend(peerId, butlerUserId, new BaseHttpCallback<RelationBean>() {
            @Override
            public void onSuccess(RelationBean data) {
                if (null != data && null != data.result) {
                    isFriend = data.result.isSuccess;
                    // Both outcomes call updateSendImage, so the image is sent whether or not the
                    // peer is a friend; only state and IsFriend differ.
                    if (isFriend) {
                        message.state = 0;
                        message.IsFriend = true;
                    } else {
                        message.state = 2;
                        message.IsFriend = false;
                    }
                    message.PeerAvatar = peerAvatar;
                    message.isButler = isButler;
                    message.toUserSex = toUserSex;
                    message.chatImagePath = chatImagePath;
                    chatDBHelper.createOrUpdateConversation(message);
                    updateSendImage(chatImagePath, message);
                }
            }
        });
    }

    /**
     * 更新发送图片
     */
    private void updateSendImage(final String chatImagePath, final Message message) {
        // Tasks posted to one Handler run in posting order. This row is therefore added before
        // updataImageResult's task runs insertDb, which then sets Message on the same object to
        // the image placeholder.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (message.isButler) {
                    message.Message = context.getResources().getString(R.string.chat_tips_butler);
                } else {
                    message.Message = context.getResources().getString(R.string.chat_tips);
                }

                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_OUT_IMAGE, message));
                chatAdapter.notifyDataSetChanged();
                context.scrollBottom();
            }
        });
        // sendChatImage is called at once, without waiting for the posted row task.
        chatManager.sendChatImage(context, chatImagePath, peerId);
        updataImageResult(message, chatImagePath);
    }

    /**
     * 更新结果
     */
    private void updataImageResult(final Message message, final String thumbPath) {
        // Runs on the Handler's thread, so the direct adapter add inside insertDb also happens on
        // that thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                chatDBHelper.updateMessage(message.messageId, message.state);
                insertDb(message, message.fileId, thumbPath);
            }
        });

    }

    /**
     * 添加图片到数据库
     */
    private void insertDb(final Message chatMessage, String fileId, String thumbPath) {
        // 插入到本地数据库
        chatMessage.PeerAvatar = AccountManager.getInstance().getAvatar();
        // Message is fixed to the image placeholder and thumbPath is stored; the stored thumbPath
        // later makes operaReSend treat this row as an image.
        chatMessage.peerName = peerName;
        chatMessage.peerId = peerId;
        chatMessage.fileId = fileId;
        chatMessage.Message = "[图片]";
        chatMessage.messageIden = chatManager.getMessageId();
        chatMessage.thumbPath = thumbPath;
        // 设置聊天的图片路径
        chatMessage.chatImagePath = thumbPath;
        chatMessage.readStatus = 1;
        // State is derived from IsFriend again, so friends get 0 and others 2, and the stored
        // state matches the friend flag.
        if (chatMessage.IsFriend) {
            chatMessage.state = 0;
            chatMessage.IsFriend = true;
        } else {
            chatMessage.state = 2;
            chatMessage.IsFriend = false;
        }
        // The state update is keyed by the new messageIden before the row itself is written.
        chatDBHelper.updateMessage(chatMessage.messageIden, chatMessage.state);
        chatDBHelper.createOrUpdateConversation(chatMessage);
        // As in insertChatMessage, non-friends get a stored tip row with MessageTip 1 and a tip
        // row in the adapter.
        if (!(chatMessage.IsFriend)) {
            Message message = new Message();
            message.MessageTip = 1;
            message.peerId = peerId;
            message.readStatus = 1;
            // 增加来源和去向
            message.MsgFromId = chatMessage.MsgFromId;
            message.MsgToId = chatMessage.MsgToId;

            //动态设置提示文案来源，以便聊天页面动态显示先提示内容
            if (chatMessage.isButler) {
                message.Message = context.getResources().getString(R.string.chat_tips_butler);
            } else {
                message.Message = context.getResources().getString(R.string.chat_tips);
            }

            chatDBHelper.createOrUpdateConversation(message);
            chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_GROUP_TIP, message.Message));
        }
        chatDBHelper.getConversationByPeerId(peerId);
        handler.post(new Runnable() {

            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
                context.scrollBottom();
            }
        });
    }

    private void hideLoadingView() {
        // GONE plus a negative 45dp bottom padding collapses the header, and showLoadingView
        // restores both.
        headerView.setVisibility(View.GONE);
        headerView.setPadding(0, 0, 0, -DisplayUtils.dpToPx(45.0F));
    }

    private void showLoadingView() {
        headerView.setVisibility(View.VISIBLE);
        headerView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 判断没有滚动
            case SCROLL_STATE_IDLE:
                view.getFirstVisiblePosition();
                break;
        }
    }

    private void onChatMsgListUpdate() {
        // Rebuilds every row from nativeDataSource. A time row goes in when a message is at least
        // DISPLAY_TIME_INTERVAL after the last shown time. For example, posts at T, T+120000 and
        // T+200000 give time rows only before the first and third. Starting from 0 means the first
        // message gets one whenever its PostTime is at least 180000.
        chatAdapter.clear();

        final Calendar currentCal = new GregorianCalendar();
        currentCal.setTimeInMillis(DateUtils.currentTimeMillis());
        Calendar msgCal = new GregorianCalendar();

        long lastShowTimeInMillis = 0;
        for (int i = 0; i <= nativeDataSource.size() - 1; i++) {
            Message message = nativeDataSource.get(i);
            msgCal.setTimeInMillis(message.PostTime);
            // 如果当前消息与前一条消息时间间隔大于DISPLAY_TIME_INTERVAL, 则显示消息的时间
            if (message.PostTime - lastShowTimeInMillis >= DISPLAY_TIME_INTERVAL) {
                // The label is relative to the current time, which is read once before the loop.
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_TIME, DateUtils.formatRelativeDateTime(currentCal, msgCal)));
                lastShowTimeInMillis = message.PostTime;
            }
            // Rows stored with MessageTip 1 become tip rows built from their text, and all others
            // go through onAddChatMsg.
            if (message.MessageTip == 1) {
                chatAdapter.add(new ChatItem(ChatItem.CHAT_TYPE_GROUP_TIP, message.Message));
            } else {
                onAddChatMsg(message);
            }
        }
        chatAdapter.notifyDataSetChanged();
        context.scrollBottom();
    }

    private void onAddChatMsg(Message message) {
        if (message == null || peerId == null) {
            return;
        }

        // A peerId of 1099 renders every row as a bonus notice. Otherwise, rows whose MsgFromId
        // equals peerId are incoming image or text, and the rest are outgoing. Recommend content
        // is recognized only in the outgoing branch.
        int type = 0;
        if (peerId.equals("1099")) {
            type = ChatItem.CHAT_TYPE_BONUS_NOTICE;
        } else {
            if (message.MessageTip != 1) {
                // 对方发送的
                if (null != message.MsgFromId && message.MsgFromId.equals(peerId)) {
                    if (ChatMsgContentHelper.isImageMsgType(message.Message)) {
                        type = ChatItem.CHAT_TYPE_IN_IMAGE;
                    } else {
                        type = ChatItem.CHAT_TYPE_IN_TEXT;
                    }

                } else {
                    if (ChatMsgContentHelper.isImageMsgType(message.Message)) {
                        type = ChatItem.CHAT_TYPE_OUT_IMAGE;
                    } else if (ChatMsgContentHelper.isRecommendMsgType(message.Message)) {
                        type = ChatItem.CHAT_TYPE_RECOMMEND;
                    } else {
                        type = ChatItem.CHAT_TYPE_OUT_TEXT;
                    }

                }
            } else {
                type = ChatItem.CHAT_TYPE_GROUP_TIP;
            }
        }

        chatAdapter.add(new ChatItem(type, message));
    }

    public void removeHeader(){
        // Removes the footer as well as the header.
        chatList.removeFooterView(footerView);
        chatList.removeHeaderView(headerView);
    }

    public ChatAdapter getChatAdapter(){
        return this.chatAdapter;
    }

    public void setParamData(RecommendGoodParamBean paramBean) {
        // Does nothing when called before the adapter exists.
        if (chatAdapter != null) {
            chatAdapter.setParamData(paramBean);
        }
    }
}
