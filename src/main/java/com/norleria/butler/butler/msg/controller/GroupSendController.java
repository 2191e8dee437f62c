/*
 * Sends a one-to-one text message to each chosen contact, stores it as an outgoing conversation
 * row, and updates that row when the send result returns. Each send calls chatManager.sendChat,
 * then insertChatMessage fills in the Message and writes it through ChatDBHelper. The message is
 * then kept in pendingMessages under its messageIden until a SendBackMessage whose withtag matches
 * is handled. checkMessages decides the final state, and updateConversation writes that state to
 * the database and reports it to the registered GroupListener.
 */
package com.norleria.butler.butler.msg.controller;

import android.app.Activity;
import android.os.Handler;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.manager.ChatManager;
import com.norleria.butler.butler.msg.manager.MsgSendStatManager;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.sdk.message.SendBackMessage;

public class GroupSendController {

    private Activity context = null;
    private Handler handler = new Handler();
    private ChatManager chatManager = null;
    private MsgSendStatManager sendStatManager = null;
    private ChatDBHelper chatDBHelper = null;
    private GroupListener listener = null;
    /**
     * Messages waiting for a send result, keyed by messageIden. An entry is removed when a result
     * carrying that tag is handled.
     */
    private final Map<String, Message> pendingMessages = Collections.synchronizedMap(new HashMap<String, Message>());


    public GroupSendController(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        chatManager = new ChatManager();
        sendStatManager = MsgSendStatManager.getInstance();
        chatDBHelper = ChatDBHelper.getInstance();
    }

    /**
     * 群发
     */
    public void sendTextConversation(ContactVosBean contact, String input) {
        chatManager.sendChat(String.valueOf(contact.norleriaUid), input);
        final Message outgoing = new Message(true, input, String.valueOf(contact.norleriaUid), AccountManager.getInstance().getNorleriaUserId());
        outgoing.readStatus = 1;
        outgoing.userSex = contact.sex;
        sendMsgResult(outgoing, contact);
    }

    /**
     * 群发好友
     */
    public void sendTextConversation(String uid, String img, String name, int sex, String input) {
        chatManager.sendChat(uid, input);
        final Message outgoing = new Message(true, input, uid, AccountManager.getInstance().getNorleriaUserId());
        outgoing.readStatus = 1;
        outgoing.userSex = sex;
        sendMsgResult(outgoing, img, name, uid, sex);
    }

    private void sendMsgResult(final Message outgoing, final ContactVosBean contact) {
        insertChatMessage(outgoing, contact);
        // The key is the messageIden that insertChatMessage has just assigned, so this put must
        // come after that call.
        pendingMessages.put(outgoing.messageIden, outgoing);
        // Each send replaces the single listener on the shared MsgSendStatManager, so during a
        // group send only the listener from the latest call is active. The pending map lets that
        // listener still resolve results for earlier messages.
        sendStatManager.setOnSendMsgListener(new MsgSendStatManager.SendMsgListener() {
            @Override
            public void msgResult(SendBackMessage result) {
                if (result == null) {
                    return;
                }

                String withtag = result.withtag;
                // A result whose tag is pending resolves that message and removes it from the map.
                // An unknown tag falls back to the message of the call that installed this
                // listener.
                Message target = pendingMessages.containsKey(withtag) ? pendingMessages.remove(withtag) : outgoing;
                checkMessages(result, withtag, target);
                updateConversation(withtag, target);
            }
        });
    }

    private void sendMsgResult(final Message outgoing, final String img, final String name, final String phone, final int sex) {
        insertChatMessage(outgoing, img, name, phone, sex);
        pendingMessages.put(outgoing.messageIden, outgoing);
        sendStatManager.setOnSendMsgListener(new MsgSendStatManager.SendMsgListener() {
            @Override
            public void msgResult(SendBackMessage result) {
                if (result == null) {
                    return;
                }

                String withtag = result.withtag;
                Message target = pendingMessages.containsKey(withtag) ? pendingMessages.remove(withtag) : outgoing;
                checkMessages(result, withtag, target);
                updateConversation(withtag, target);
            }
        });
    }

    private void insertChatMessage(Message outgoing, ContactVosBean contact) {
        outgoing.PeerAvatar = String.valueOf(contact.img);
        // The contact's nickName is used as the peer name, or userName when nickName is empty.
        outgoing.peerName = StringUtils.isEmpty(contact.nickName) ? contact.userName : contact.nickName;
        outgoing.peerId = String.valueOf(contact.norleriaUid);
        // Every row starts in state 0. checkMessages later sets it to 0 or 2.
        outgoing.state = 0;
        outgoing.toUserSex = contact.sex;
        // The id from chatManager becomes both the stored row's id and the pendingMessages key.
        outgoing.messageIden = chatManager.getMessageId();
        chatDBHelper.createOrUpdateConversation(outgoing);
    }

    private void insertChatMessage(Message outgoing, String img, String name, String phone, int sex) {
        outgoing.PeerAvatar = String.valueOf(img);
        outgoing.peerName = name;
        outgoing.peerId = phone;
        outgoing.state = 0;
        outgoing.toUserSex = sex;
        outgoing.messageIden = chatManager.getMessageId();
        chatDBHelper.createOrUpdateConversation(outgoing);
    }

    private void checkMessages(SendBackMessage result, String withtag, final Message outgoing) {
        // Collects the ids of the stored conversation messages. A tag found among them keeps state
        // 0 and takes the server message id and send time. A tag that is not found, or an empty
        // table, gives state 2.
        List<Message> messageList = chatDBHelper.getConversationMsgIds();
        if (messageList == null || messageList.size() <= 0) {
            outgoing.state = 2;
            return;
        }
        List<String> messageIds = new ArrayList<String>();
        for (Message msg : messageList) {
            messageIds.add(msg.messageIden);
        }

        if (messageIds.contains(withtag)) {
            outgoing.state = 0;
            outgoing.messageId = result.serverMsgId;
            outgoing.PostTime = result.sendbacktime;
        } else {
            outgoing.state = 2;
        }
    }

    private void updateConversation(String withtag, final Message outgoing) {
        // The state is written to the row with that tag before the listener is told, so the
        // database is already updated when SendResult runs.
        chatDBHelper.updateMessage(withtag, outgoing.state);

        if (listener != null) {
            listener.SendResult(outgoing.state);
        }
    }

    /**
     * 发送结果回调
     */
    public interface GroupListener {
        void SendResult(int code);
    }

    /**
     * With no listener set, results are only written to the database.
     */
    public void setOnSendListener(GroupListener l) {
        listener = l;
    }





}
