/*
 * Turns incoming SDK notices into group-chat Message rows, stores each one as a conversation
 * through ChatDBHelper, and delivers it to a registered listener or, when none is set, to EventBus
 * and a system notification. parseNotice is the entry point. Text and mixed-text notices whose tag
 * starts with "G" or "2" go through handleNotice, which chooses between a group-event row and a
 * plain text row. File notices tagged "G" become image rows. Each built message is saved and
 * dispatched before it is returned, and lastMessage keeps the latest result, so a notice that
 * builds nothing yields the previous message again.
 */
package com.norleria.butler.common.sdk.message;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.butler.msg.bean.GroupName;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.bean.MsgExtra;
import com.norleria.butler.butler.msg.bean.MsgExtraBean;
import com.norleria.butler.butler.msg.bean.MsgGroupExtraBean;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.common.sdk.event.NewMessageEvent;
import com.norleria.butler.common.sdk.event.NoticeCard;
import com.norleria.butler.common.sdk.request.NoticeUtils;
import com.norleria.butler.common.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import matrix.sdk.message.ConvType;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.SystemMessage;
import matrix.sdk.message.TextMessage;
import matrix.sdk.message.DalmeliaNotice;

public class NoticeHandler {
    /**
     * Most recent message built by parseNotice. It is returned unchanged when a notice produces
     * nothing new, and it is handed to handleNotice as its fallback.
     */
    private Message lastMessage;

    /**
     * Set only by the system branch of handleNotice from the notice's JSON "id"; it is 0 when that
     * value is absent or cannot be parsed.
     */
    private int systemId;
    private String systemContent;

    /**
     * Fetched from ChatDBHelper.getInstance() on every save, so it stays null until the first save
     * runs.
     */
    private ChatDBHelper dbHelper;
    /**
     * When set, dispatch delivers messages only here and skips both EventBus and the system
     * notification.
     */
    private MessageListener listener;

    private static NoticeHandler instance;

    /**
     * Lazily creates the shared instance; synchronized so that concurrent first calls still build
     * only one object.
     */
    public static synchronized NoticeHandler getInstance() {
        if (instance == null) {
            instance = new NoticeHandler();
            return instance;
        }
        return instance;
    }

    public NoticeHandler() {
        this.dbHelper = null;
        this.lastMessage = null;
        this.systemId = 0;
        this.systemContent = null;
        this.listener = null;
    }

    /**
     * Returns lastMessage. This is null before any matching notice, and it is the previous call's
     * message when this notice is filtered out by type or tag, e.g. a text notice tagged "P1"
     * returns whatever the last call returned.
     */
    public Message parseNotice(DalmeliaNotice notice) {
        if (notice.getNoticeType() == NoticeType.textmessage
                || notice.getNoticeType() == NoticeType.mixedtextmessage) {
            if (notice.getWithtag().startsWith("G")
                    || notice.getWithtag().startsWith("2")) {
                lastMessage = handleNotice(notice, lastMessage);
            }
        } else if (notice.getNoticeType() == NoticeType.filemessage) {
            FileMessage fm = (FileMessage) notice.getObject();
            if (notice.getWithtag().startsWith("G")) {
                lastMessage = fromFileMessage(fm);
            }
        }
        return lastMessage;
    }

    /**
     * Builds an image row from a file notice: the text is a fixed image placeholder, the thumbnail
     * is written to the cache, and group peer details are read from the padding JSON. The row is
     * saved and dispatched before it is returned.
     */
    private Message fromFileMessage(FileMessage fm) {
        Message message = new Message();
        message.PostTime = fm.time;
        message.Message = "[图片]";
        message.MsgFromId = fm.fromuid;
        message.MsgToId = fm.touid;
        message.fileId = fm.fileId;
        message.FileName = fm.filename;
        message.messageId = fm.msgId;
        message.FileLength = fm.fileLength;
        message.PieceSize = fm.pieceSize;
        // Rows built here are always marked as group messages and as unread.
        message.IsGroupMsg = 1;
        message.readStatus = 0;
        message.state = 0;

        // Runs before saving, so thumbPath is already set when the row is written.
        saveThumb(message, fm);

        byte[] padding = fm.padding;
        String extra = null;
        if (padding != null)
            extra = new String(padding);
        message.extendMsg = extra;
        MsgGroupExtraBean extraInfo = JSON.parseObject(extra, MsgGroupExtraBean.class);
        // When the padding is absent or holds no ginfo, the peer fields stay unset.
        if (extraInfo != null && extraInfo.ginfo != null) {
            message.peerId = extraInfo.ginfo.id;
            message.peerName = extraInfo.ginfo.name;
            message.PeerAvatar = extraInfo.ginfo.avatar;
            message.userSex = extraInfo.ginfo.userSex;
        }

        saveMessage(message);
        return message;
    }

    /**
     * Returns the given fallback message for a system notice, for any other non-text type, and for
     * a text notice with null text, so the caller keeps its previous lastMessage.
     */
    private Message handleNotice(DalmeliaNotice notice, Message lastMessage) {
        Message message = lastMessage;

        if (notice.getNoticeType() == NoticeType.system) {
            SystemMessage sm = (SystemMessage) notice.getObject();
            systemContent = sm.content;
            // System notice content is JSON; its "id" is kept in systemId, which is 0 if the id is
            // missing.
            systemId = NoticeUtils.getNoticeId(systemContent);
        } else if (notice.getNoticeType() == NoticeType.textmessage
                || notice.getNoticeType() == NoticeType.mixedtextmessage) {
            TextMessage tm = (TextMessage) notice.getObject();
            if (tm.text != null) {
                NoticeCard group = NoticeUtils.parseGroupEvent(tm.text.toString());
                if (group != null) {
                    // Only these five event types become event rows; any other parsed card, such
                    // as create_group_event, is handled as ordinary text.
                    if (group.type.equals("join_group_event") || group.type.equals("quit_group_event") || group.type.equals("group_setting_change_event") || group.type.equals("del_group") || group.type.equals("kicked_out_group")) {
                        message = buildGroupEvent(group, notice);
                    } else {
                        message = fromTextMessage(tm);
                    }
                } else {
                    message = fromTextMessage(tm);
                }
            }
        }
        return message;
    }

    /**
     * Writes thumbnail bytes to a cache path keyed by fileId; without thumb data, thumbPath is
     * left unset.
     */
    private void saveThumb(Message message, FileMessage fm) {
        byte[] thumb = fm.thumbData;
        if (thumb != null) {
            message.thumbPath = ImageUtils.getCachePath(fm.fileId);
            ImageUtils.saveBitmapBytes(thumb, message.thumbPath);
        }
    }

    /**
     * Builds a plain group text row, copies group peer details from the padding JSON when they are
     * present, and then persists the row through parseExtra.
     */
    private Message fromTextMessage(TextMessage tm) {
        Message message = new Message();
        byte[] padding = tm.padding;
        String extra = null;
        if (padding != null)
            extra = new String(padding);
        message.extendMsg = extra;
        message.MsgFromId = tm.fromuid;
        message.MsgToId = tm.touid;
        message.messageId = tm.msgId;
        message.Message = tm.text;
        message.IsGroupMsg = 1;
        message.PostTime = tm.time;
        MsgGroupExtraBean bean = JSON.parseObject(extra, MsgGroupExtraBean.class);
        if (bean != null && bean.ginfo != null) {
            message.peerId = bean.ginfo.id;
            message.peerName = bean.ginfo.name;
            message.PeerAvatar = bean.ginfo.avatar;
            message.userSex = bean.ginfo.userSex;
        }
        // The text is parsed a second time here only to decide the read status.
        NoticeCard group = NoticeUtils.parseGroupEvent(tm.text.toString());
        //由我创建的群为已读，其他读取过来为未读
        if (group != null && group.type != null && group.type.equals("create_group_event")) {
            message.readStatus = 1;
        } else {
            message.readStatus = 0;
        }

        parseExtra(message, extra);
        return message;
    }

    /**
     * Builds a group event row whose Message text depends on card.type; event rows are always
     * marked read. For a notice that is not text or mixed text, an empty Message is returned
     * without being saved.
     */
    private Message buildGroupEvent(NoticeCard card, DalmeliaNotice notice) {
        Message message = new Message();
        if (notice.getNoticeType() == NoticeType.textmessage
                || notice.getNoticeType() == NoticeType.mixedtextmessage) {
            TextMessage tm = (TextMessage) notice.getObject();
            message.IsGroupMsg = 1;
            message.PostTime = tm.time;
            String eventText = "";
            NoticeCard groupEvent = null;
            if (card.type.equals("join_group_event")) {
                eventText = getEventText(card, tm);
                // A description is rewritten only when it holds both phrases, turning 添加…进入群组 into
                // 邀请…加入了群聊; otherwise Message stays unset.
                if (eventText.contains("添加") && eventText.contains("进入群组")) {
                    eventText = eventText.replace("添加", "邀请");
                    eventText = eventText.replace("进入群组", "加入了群聊");
                    message.Message = eventText;
                }
            } else if (card.type.equals("quit_group_event")) {
                groupEvent = NoticeUtils.parseGroupEvent(tm.text.toString());
                if (groupEvent.source != null) {
                    eventText = groupEvent.source.name;
                }
                message.Message = eventText + "被移出群聊";
            }

            // Posts a GroupName on EventBus carrying the new title, which is null when source or
            // group is missing.
            if (card.type.equals("group_setting_change_event")) {
                groupEvent = NoticeUtils.parseGroupEvent(tm.text.toString());
                String newTitle = null;
                if (groupEvent.source != null && groupEvent.group != null) {
                    eventText = groupEvent.source.name;
                    newTitle = groupEvent.group.name;
                }
                message.Message = eventText + "将群名修改为" + (newTitle == null ? "" : newTitle);
                //通知群管理界面群名字修改
                GroupName groupName = new GroupName();
                groupName.groupName = newTitle;
                EventBus.getDefault().post(groupName);
            }
            if (card.type.equals("del_group")) {
                groupEvent = NoticeUtils.parseGroupEvent(tm.text.toString());
                String dissolvedGroupName = "";
                if (groupEvent.group != null) dissolvedGroupName = card.group.name;

                message.Message = dissolvedGroupName + "已被解散";
                // Both del_group and kicked_out_group set GroupDissolve.
                message.GroupDissolve = true;
            }
            if (card.type.equals("kicked_out_group")) {
                String userName = "";
                groupEvent = NoticeUtils.parseGroupEvent(tm.text.toString());
                if (groupEvent.source != null) {
                    userName = groupEvent.source.name;
                    eventText = groupEvent.desc;
                }
                message.Message = userName + eventText;
                message.GroupDissolve = true;
            }
            // For kicked_out_group, the peer name and id come from the target; for other events
            // they come from the card's group.
            if (card.type.equals("kicked_out_group")) {
                message.peerName = groupEvent.target.name;
            } else {
                message.peerName = getGroupName(card, tm);
            }
            if (tm.convType == ConvType.group) {
                message.IsGroupMsg = 1;
            }
            // Requires card.group and its detail to be present for every event type.
            message.GroupNum = card.group.detail.groupNum;
            message.MsgFromId = tm.fromuid;
            message.MsgToId = tm.touid;
            message.messageId = tm.msgId;


            if (card.type.equals("kicked_out_group")) {
                message.peerId = card.target.id;
            } else {
                message.peerId = card.group.id;

            }
            message.readStatus = 1;
            String extra = null;
            byte[] padding = tm.padding;
            if (padding != null)
                extra = new String(padding);
            message.extendMsg = extra;
            // parseExtra ends by persisting, so every text-type event row is saved and dispatched
            // here.
            parseExtra(message, extra);
        }
        return message;
    }

    private String getEventText(NoticeCard card, TextMessage tm) {
        if (card == null) return null;
        return card.desc;
    }

    private String getGroupName(NoticeCard card, TextMessage tm) {
        if (card == null) return null;
        return card.group.name;
    }

    /**
     * extra may be null. This method always ends
     * by persisting the message.
     */
    private void parseExtra(Message message, String extra) {
        // Padding that mentions opensdk_content is read as a MsgExtra wrapper; any other padding
        // is read directly as a MsgExtraBean.
        if (extra != null && extra.contains("opensdk_content")) {
            MsgExtra mm = JSON.parseObject(extra, MsgExtra.class);
            MsgExtraBean sdk = mm.opensdk_content;
        } else {
            MsgExtraBean sdk = JSON.parseObject(extra, MsgExtraBean.class);
        }
        persistMessage(message);
    }


    /**
     * saveMessage and persistMessage both refresh dbHelper and go through saveConversation.
     */
    public void saveMessage(Message msg) {
        dbHelper = ChatDBHelper.getInstance();
        saveConversation(msg);
    }

    public void persistMessage(Message msg) {
        dbHelper = ChatDBHelper.getInstance();
        saveConversation(msg);
    }

    /**
     * Wraps the message in a one-element list for createOrUpdateConversations, reloads the
     * conversations, and then dispatches.
     */
    private void saveConversation(Message msg) {
        List<Message> msgList = new ArrayList<Message>();
        msgList.add(msg);
        dbHelper.createOrUpdateConversations(msgList);
        dbHelper.getConversations();
        dispatch(msg);
    }

    private void dispatch(Message message) {
        if (message == null) {
            return;
        }
        if (listener != null) {
            listener.onMessage(message);
        } else {
            // Without a listener, the message and a NewMessageEvent with hasNew set are both
            // posted; a system notification follows unless the sender id is "1".
            EventBus.getDefault().post(message);
            NewMessageEvent mem = new NewMessageEvent();
            mem.hasNew = true;
            EventBus.getDefault().post(mem);
            if (message.MsgFromId.equals("1")) {
                return;
            }
            NotificationUtils.notification(ButlerApplication.getInstance(), message.Message);
        }
    }

    /**
     * Passing null restores the EventBus and notification path.
     */
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    public interface MessageListener {
        void onMessage(Message message);
    }

}
