/*
 * Turns incoming Matrix SDK text and file messages into app Message objects, then stores them,
 * shows notifications and updates conversations according to who sent them. parseTextMessage
 * decodes the padding bytes into a JSON payload and routes on the sender id: "1024" goes to
 * handleExtraMsg, "1028" to handleHouseExtraMsg, and every other sender to handleIMExtraMsg. The
 * system branches record each handled notice as a MessageBean through the shared static DAO and
 * remember it in lastMessageBean. The conversation savers fill peer fields, write through
 * ChatDBHelper and post the Message on the default EventBus so that subscribers can refresh.
 */
package com.norleria.butler.common.sdk.message;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.mine.setting.bean.MessageBean;
import com.norleria.butler.butler.msg.bean.Message;
import com.norleria.butler.butler.msg.bean.MsgExtra;
import com.norleria.butler.butler.msg.bean.MsgExtraBean;
import com.norleria.butler.butler.msg.manager.ChatDBHelper;
import com.norleria.butler.butler.msg.notification.NotificationUtils;
import com.norleria.butler.butler.order.ui.BonusOrderDetailActivity;
import com.norleria.butler.common.push.bean.SystemMsgBean;
import com.norleria.butler.common.push.bean.SystemMsgBeanHouse;
import com.norleria.butler.common.sdk.request.NoticeUtils;
import com.norleria.butler.common.utils.ImageUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.widget.dialog.Dialogs;
import com.norleria.butler.greendao.MessageBeanDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import matrix.sdk.message.ConvType;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.TextMessage;

/**
 * Holds no per-message state apart from chatDBHelper, which each save method reassigns to the
 * ChatDBHelper singleton before use.
 */
public class MatrixMessageHandler {

    /**
     * Resolved once, when the class is initialized, from the application's DAO session, so
     * ButlerApplication.getInstance() must already return a ready application before this class is
     * first touched.
     */
    private static MessageBeanDao messageBeanDao = ButlerApplication.getInstance().getDaoSession().getMessageBeanDao();

    /**
     * Static and shared by every handler instance; each insert into messageBeanDao overwrites it,
     * so it always holds the most recently stored notice record.
     */
    private static MessageBean lastMessageBean;
    private ChatDBHelper chatDBHelper = null;//数据库连接


    /**
     * Builds the Message from the SDK fields, decodes the padding and routes it to one of three
     * handlers. The handlers may persist or notify, but the built Message is returned whatever
     * they do.
     */
    public Message parseTextMessage(TextMessage textMessage) {
        System.out.print("dealDalmeliaTextResult--------------------------> start");
        Message message = new Message();
        message.PostTime = textMessage.time;
        message.Message = textMessage.text;

        String extendMsg = null;
        // Subscription messages take their MsgType from NoticeUtils.getType applied to the text
        // and leave IsGroupMsg at its default, while single and group chats set it to 0 and 1.
        if (textMessage.convType == ConvType.sub) {
            message.MsgType = NoticeUtils.getType(textMessage.text);
        } else if (textMessage.convType == ConvType.single) {
            message.IsGroupMsg = 0;
        } else if (textMessage.convType == ConvType.group) {
            message.IsGroupMsg = 1;
        }

        System.out.print("dealDalmeliaTextResult--------------------------> 1");
        message.MsgFromId = textMessage.fromuid;
        message.MsgToId = textMessage.touid;
        message.messageId = textMessage.msgId;
        // Asks the contact database whether this sender/recipient pair belongs to a butler
        // contact.
        message.isButler = ContactDbManager.getInstance().isButlerContact(textMessage.fromuid, textMessage.touid);
        message.readStatus = 0;//待读

        if (textMessage.padding != null) {
            // The byte array is decoded with the platform default charset, and the resulting JSON
            // text becomes extendMsg, which every handler below parses.
            extendMsg = new String(textMessage.padding);
        }
        message.extendMsg = extendMsg;

        System.out.print("dealDalmeliaTextResult--------------------------> 2");
        // Routing is by exact match on the sender id string, so any sender other than these two
        // fixed ids is treated as an ordinary IM peer.
        if (textMessage.fromuid.equals("1024")) {
            System.out.print("dealDalmeliaTextResult--------------------------> handleExtraMsg");
            handleExtraMsg(message, extendMsg, textMessage.fromuid);
        } else if (textMessage.fromuid.equals("1028")) {
            System.out.print("dealDalmeliaTextResult--------------------------> handleHouseExtraMsg");
            handleHouseExtraMsg(message, extendMsg, textMessage.fromuid);
        } else {
            System.out.print("dealDalmeliaTextResult--------------------------> handleIMExtraMsg");
            handleIMExtraMsg(message, extendMsg);
        }

        return message;

    }

    /**
     * The payload either wraps a MsgExtraBean under opensdk_content or is the bean itself; this
     * method detects which form it has by substring before parsing.
     */
    private void handleIMExtraMsg(Message message, String extendMsg) {
        try {
            MsgExtraBean msgExtraBean = null;
            if (extendMsg.contains("opensdk_content")) {
                MsgExtra msgExtra = JSON.parseObject(extendMsg, MsgExtra.class);
                msgExtraBean = msgExtra.opensdk_content;
            } else {
                msgExtraBean = JSON.parseObject(extendMsg, MsgExtraBean.class);
            }
            // Messages whose sender uinfo.id equals the logged-in user's Norleria id are dropped
            // without saving; a missing bean or missing id skips this check and goes on to
            // saveIMConversation.
            if (msgExtraBean != null
                    && msgExtraBean.uinfo != null
                    && msgExtraBean.uinfo.id != null
                    && AccountManager.getInstance().getNorleriaUserId().equals(msgExtraBean.uinfo.id)) {
                return;
            }
            saveIMConversation(message, msgExtraBean);

        } catch (Exception e) {
            // Parse, save and avatar-conversion failures all end here and are only printed;
            // parseTextMessage still returns the unsaved message.
            e.printStackTrace();
        }
    }

    /**
     * House notices come in two JSON shapes. The first attempt expects apsExt as an object; if
     * anything in that attempt throws, the payload is reparsed with apsExt as a JSON string.
     */
    private void handleHouseExtraMsg(Message message, String extendMsg, String fromuid) {
        Logger2.info("handleHouseExtraMsg--------------------------> start");
        if (extendMsg == null) return;
        // Payloads without the opensdk_content key are ignored entirely: nothing is stored or
        // shown.
        if (extendMsg.contains("opensdk_content")) {
            Logger2.info("handleHouseExtraMsg--------------------------> " + extendMsg);
            try {
                SystemMsgBean systemMsgBean = JSON.parseObject(extendMsg, SystemMsgBean.class);
                // The notification is shown before the record is inserted here, so a failing
                // insert still leaves the notification shown and moves on to the fallback parse.
                showLinkNotification(systemMsgBean.opensdk_content.apsExt, systemMsgBean.opensdk_content.type, systemMsgBean.opensdk_content.data.txt);

                String myId = AccountManager.getInstance().getButlerUserId();
                lastMessageBean = new MessageBean(null, myId, extendMsg, fromuid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                messageBeanDao.insert(lastMessageBean);
            } catch (Exception e) {
                try {
                    // Fallback shape: SystemMsgBeanHouse carries apsExt as raw text, which is
                    // parsed separately into the same ApsExt type so that showLinkNotification can
                    // take both shapes.
                    SystemMsgBeanHouse systemMsgBean = JSON.parseObject(extendMsg, SystemMsgBeanHouse.class);
                    SystemMsgBean.ApsExt apsExt = null;
                    // An empty or missing apsExt string leaves apsExt null, which
                    // showLinkNotification treats as link 0, a plain notification.
                    if (StringUtils.isNotEmpty(systemMsgBean.opensdk_content.apsExt)) {
                        apsExt = JSON.parseObject(systemMsgBean.opensdk_content.apsExt, SystemMsgBean.ApsExt.class);
                    }
                    String myId = AccountManager.getInstance().getButlerUserId();
                    lastMessageBean = new MessageBean(null, myId, extendMsg, fromuid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                    messageBeanDao.insert(lastMessageBean);
                    showLinkNotification(apsExt, systemMsgBean.opensdk_content.type, systemMsgBean.opensdk_content.data.txt);
                } catch (Exception ex) {
                    // Reached only when both shapes fail; the raw payload is logged and nothing is
                    // stored.
                    Logger2.logJsonOrText("handleHouseExtraMsg", "handleHouseExtraMsg() called with: extendMsg =" + extendMsg);
                }
            }
        }
    }

    /**
     * Chooses the notification target from apsExt.link; a null apsExt counts as link 0.
     */
    private void showLinkNotification(SystemMsgBean.ApsExt apsExt, int type, String data) {
        // Example: link 4 calls navHousingClue with the final flag true, link 3 calls it with
        // false, and link 8 matches no branch, so no notification is shown.
        int link = apsExt != null ? apsExt.link : 0;
        if (link == 0) {
            NotificationUtils.notification(type, ButlerApplication.getInstance(), data);
        } else if (link == 1 || link == 2) {
            NotificationUtils.navSourceClue(ButlerApplication.getInstance(), data, type, apsExt.linkTarget);
        } else if (link == 3 || link == 4) {
            NotificationUtils.navHousingClue(ButlerApplication.getInstance(), data, type, apsExt.linkTarget, link == 4);
        } else if (link == 5) {
            NotificationUtils.navHouseManage(ButlerApplication.getInstance(), data, type);
        } else if (link == 6 || link == 7) {
            NotificationUtils.navCommunityHouseDetail(ButlerApplication.getInstance(), data, type, apsExt.linkTarget);
        }
    }

    /**
     * Handles notices from sender "1024" by their opensdk_content.type. Most branches show a
     * notification and insert a MessageBean record, and some also save a conversation or post an
     * EventBus string.
     */
    private void handleExtraMsg(Message message, String extendMsg, String uid) {
        System.out.println("handleExtraMsg--------------------------> start");
        // A null payload returns at once; a payload lacking opensdk_content is ignored.
        if (extendMsg == null) return;
        if (extendMsg.contains("opensdk_content")) {
            Logger2.info("handleExtraMsg--------------------------> " + extendMsg);
            try {
                SystemMsgBean systemMsgBean = JSON.parseObject(extendMsg, SystemMsgBean.class);
                System.out.println("<----SystemMsgBean--------------------------> " + systemMsgBean.toString());

                String myId = AccountManager.getInstance().getButlerUserId();
                if (systemMsgBean != null && systemMsgBean.opensdk_content != null) {
                    int type = systemMsgBean.opensdk_content.type;
                    // The screen is woken for every notice that has content, before the type is
                    // checked, so unmatched types still wake it while doing nothing else.
                    NoticeUtils.wakeScreen(ButlerApplication.getInstance());
                    System.out.println("handleExtraMsg--------------------------> " + type);
                    // Inclusive range: type 5 takes this branch, while type 12 matches no branch
                    // below and is only logged after the wake-up.
                    if (type >= 1 && type <= 11) {
                        EventBus.getDefault().post("EVENT_REFRESH_ROB_ORDER");//刷新订单大厅
                        NotificationUtils.notification(type, ButlerApplication.getInstance(), message.Message);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 40 || type == 41) {
                        // This reopens whatever activity is on top of the stack. If the stack is
                        // empty, the app's launch screen is opened instead.
                        Intent intent = currentScreenIntent();
                        // SINGLE_TOP reuses the target activity if it is already on top instead of
                        // stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The trace number travels with the intent under "notifi_traceNo" so that
                        // the reopened screen can read it.
                        intent.putExtra("notifi_traceNo", systemMsgBean.opensdk_content.data.traceNo);
                        NotificationUtils.notification(type, ButlerApplication.getInstance(), systemMsgBean.opensdk_content.data.txt, intent);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 20 || type == 21) {
                        // The stored notice type is forced to 1 before saveSystemConversation
                        // copies it into noticeType, while the local type still holds 20 or 21 for
                        // the notification call.
                        systemMsgBean.opensdk_content.type = 1;
                        NotificationUtils.notification(type, ButlerApplication.getInstance(), message.Message);
                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                        // Both the popup and the system conversation read opensdk_content.data, so
                        // its url and txt fields feed the dialog and the saved notice alike.
                        showPopupDialog(systemMsgBean.opensdk_content.data);
                        saveSystemConversation(message, systemMsgBean);

                    } else if (type == 30 || type == 31) {
                        // Only notices with extend present and isSys equal to 0 are notified and
                        // recorded; every other 30/31 notice is saved silently into the system
                        // conversation without a notification.
                        if (systemMsgBean.opensdk_content.extend != null && systemMsgBean.opensdk_content.extend.isSys == 0) {
                            NotificationUtils.notification(type, ButlerApplication.getInstance(), systemMsgBean.opensdk_content.data.txt);
                            lastMessageBean = new MessageBean(null, myId, extendMsg, uid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                            messageBeanDao.insert(lastMessageBean);
                        } else {
                            saveSystemConversation(message, systemMsgBean);
                        }

                    } else if (type == 51 || type == 52 || type == 53) {
                        if (type == 51 || type == 52) {//点击跳转到奖金明细
                            System.out.println("handleExtraMsg-------------------------->if(type == 51 || type == 52) ");
                            // The bonus detail screen is opened for the order in data.extraParam,
                            // together with the current butler user id and needCheckZERO set to
                            // true.
                            Intent intent = new Intent(ButlerApplication.getInstance(), BonusOrderDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("orderNo", systemMsgBean.opensdk_content.data.extraParam);
                            intent.putExtra("userId", AccountManager.getInstance().getButlerUserId());
                            intent.putExtra("needCheckZERO", true);

                            System.out.println("NotificationUtils--------------------------> start ");
                            NotificationUtils.notification(type, ButlerApplication.getInstance(), systemMsgBean.opensdk_content.data.txt, intent);

                            lastMessageBean = new MessageBean(null, myId, extendMsg, uid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                            messageBeanDao.insert(lastMessageBean);
                        }
                        if (type == 53) {//点击到当前页面
                            Intent intent = currentScreenIntent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            NotificationUtils.notification(type, ButlerApplication.getInstance(), systemMsgBean.opensdk_content.data.txt, intent);

                            lastMessageBean = new MessageBean(null, myId, extendMsg, uid, systemMsgBean.opensdk_content.data.txt, new Date().getTime());
                            messageBeanDao.insert(lastMessageBean);
                        } else {
                            // Reached for 51 and 52 only. Existing entries under peer "1099" for
                            // this traceNo are deleted first, so that the newly saved bonus
                            // message takes their place.
                            ChatDBHelper.getInstance().deleteConversationByOrderId("1099", systemMsgBean.opensdk_content.data.traceNo);
                            saveBonusConversation(message, systemMsgBean);
                        }

                    } else if (type == 31001) {
                        // The five types from 31001 to 41101 share one pattern: post the
                        // order-notice event, open a type-specific detail notification from the
                        // message text, then record it.
                        EventBus.getDefault().post("EVENT_NEW_ORDER_MSG_NOTICE");
                        NotificationUtils.navNewspaperDetail(ButlerApplication.getInstance(), message.Message, systemMsgBean);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 31101) {
                        EventBus.getDefault().post("EVENT_NEW_ORDER_MSG_NOTICE");
                        NotificationUtils.navRepairTicketDetail(ButlerApplication.getInstance(), message.Message, systemMsgBean);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 31102) {
                        EventBus.getDefault().post("EVENT_NEW_ORDER_MSG_NOTICE");
                        NotificationUtils.navRepairOrderDetail(ButlerApplication.getInstance(), message.Message, systemMsgBean);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 41001) {
                        EventBus.getDefault().post("EVENT_NEW_ORDER_MSG_NOTICE");
                        NotificationUtils.navPraiseDetail(ButlerApplication.getInstance(), message.Message, systemMsgBean);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);

                    } else if (type == 41101) {
                        EventBus.getDefault().post("EVENT_NEW_ORDER_MSG_NOTICE");
                        NotificationUtils.navComplaintDetail(ButlerApplication.getInstance(), message.Message, systemMsgBean);

                        lastMessageBean = new MessageBean(null, myId, extendMsg, uid, message.Message, new Date().getTime());
                        messageBeanDao.insert(lastMessageBean);
                    }

                } else {
                    System.out.println("<----SystemMsgBean--------------------------> else 没有数据");
                }
            } catch (Exception e) {
                // Parse errors and any failure inside the branches end here; only the raw payload
                // is logged.
                Logger2.logJsonOrText("handleExtraMsg", "handleExtraMsg() called with: extendMsg =" + extendMsg);
            }
        }
    }

    /**
     * Always returns a non-null Intent: an intent for the top activity, the package's launch
     * intent, or an empty Intent that names no component.
     */
    private Intent currentScreenIntent() {
        Object top = ActivityStack.peekActivity();
        if (top != null) {
            return new Intent(ButlerApplication.getInstance(), top.getClass());
        }
        Intent launch = ButlerApplication.getInstance().getPackageManager()
                .getLaunchIntentForPackage(ButlerApplication.getInstance().getPackageName());
        return launch != null ? launch : new Intent();
    }

    private void showPopupDialog(final SystemMsgBean.DataBean data) {
        // The dialog is posted to the application's mainHandler, so it is shown on that handler's
        // thread rather than on the caller's.
        ButlerApplication.getInstance().mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Dialogs.showBonusDialog(data.url, data.txt);
            }
        });
    }


    /**
     * Builds a Message from a file transfer and saves it to an IM conversation. Unlike
     * handleIMExtraMsg, there is no own-account check and no try/catch, so parse errors reach the
     * caller.
     */
    public Message parseFileMessage(FileMessage inMessage) {
        Message message = new Message();
        message.PostTime = inMessage.time;
        // The preview text is always this fixed placeholder, whatever the file type.
        message.Message = "[图片]";
        message.MsgFromId = inMessage.fromuid;
        message.MsgToId = inMessage.touid;
        message.fileId = inMessage.fileId;
        message.FileName = inMessage.filename;
        message.messageId = inMessage.msgId;
        message.FileLength = inMessage.fileLength;
        message.PieceSize = inMessage.pieceSize;
        message.readStatus = 0;//待读
        message.state = 0;
        // Runs before the padding is parsed, so a thumbnail carried by the message is written to
        // disk even when no conversation is saved afterwards.
        saveThumbnail(message, inMessage);

        String extendMsg = null;
        if (inMessage.padding != null) {
            extendMsg = new String(inMessage.padding);
        }
        message.extendMsg = extendMsg;

        MsgExtraBean msgExtraBean = JSON.parseObject(extendMsg, MsgExtraBean.class);
        // saveIMConversation returns without saving when the parsed bean is null.
        saveIMConversation(message, msgExtraBean);

        return message;
    }


    /**
     * Only messages that carry thumbnail bytes get a thumbPath; the file is written to the cache
     * path derived from the fileId.
     */
    private void saveThumbnail(Message message, FileMessage fileMessage) {
        if (fileMessage.thumbData != null) {
            message.thumbPath = ImageUtils.getCachePath(fileMessage.fileId);
            ImageUtils.saveBitmapBytes(fileMessage.thumbData, message.thumbPath);
        }
    }


    /**
     * Files the message under the fixed peer "1099", with the notice fields copied from
     * opensdk_content, then writes it and broadcasts it.
     */
    private void saveBonusConversation(Message message, SystemMsgBean systemMsgBean) {
        chatDBHelper = ChatDBHelper.getInstance();
        message.peerId = "1099";
        message.PeerAvatar = systemMsgBean.opensdk_content.data.icon;
        message.peerName = "奖金明细";
        message.noticeType = systemMsgBean.opensdk_content.type;
        message.noticeCategory = systemMsgBean.opensdk_content.category;
        message.messageIden = systemMsgBean.opensdk_content.tag;
        message.noticeUrl = systemMsgBean.opensdk_content.data.url;
        // isButler is true only when the payload's flag is exactly 1; any other value gives false.
        message.isButler = systemMsgBean.opensdk_content.isButler == 1;
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        // The conversation is written before the EventBus post, so subscribers reacting to the
        // Message can read the updated conversation.
        chatDBHelper.createOrUpdateConversations(messages);
        EventBus.getDefault().post(message);
    }

    /**
     * Same field mapping as saveBonusConversation, but filed under the system peer.
     */
    private void saveSystemConversation(Message message, SystemMsgBean systemMsgBean) {
        chatDBHelper = ChatDBHelper.getInstance();
        // The system conversation uses peer id "1024", the same id parseTextMessage routes to
        // handleExtraMsg.
        message.peerId = "1024";
        message.PeerAvatar = systemMsgBean.opensdk_content.data.icon;
        message.peerName = "系统消息";
        message.noticeType = systemMsgBean.opensdk_content.type;
        message.noticeCategory = systemMsgBean.opensdk_content.category;
        message.messageIden = systemMsgBean.opensdk_content.tag;
        message.noticeUrl = systemMsgBean.opensdk_content.data.url;
        // As with bonus notices, only an isButler value of 1 marks the message as a butler
        // message.
        message.isButler = systemMsgBean.opensdk_content.isButler == 1;
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        chatDBHelper.createOrUpdateConversations(messages);
        EventBus.getDefault().post(message);
    }

    /**
     * Public, so it can be called from outside as well as from the text and file paths. It takes
     * the peer id, avatar, nickname, iden and sex from the sender info, writes the conversation,
     * then refreshes that peer everywhere.
     */
    public void saveIMConversation(Message message, MsgExtraBean msgExtraBean) {
        chatDBHelper = ChatDBHelper.getInstance();
        // A null bean saves nothing and posts no event; the helper has already been assigned by
        // then.
        if (msgExtraBean == null) return;
        // uinfo must be non-null here; the text path only checked it for the own-account test.
        message.peerId = msgExtraBean.uinfo.id;
        message.PeerAvatar = msgExtraBean.uinfo.avatar;
        message.peerName = msgExtraBean.uinfo.nickname;
        message.messageIden = msgExtraBean.message_iden;
        message.toUserSex = msgExtraBean.uinfo.userSex;
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        chatDBHelper.createOrUpdateConversations(messages);
        // The avatar string must be a decimal integer such as "3"; otherwise Integer.valueOf
        // throws after the conversation row has already been written, and the avatar refresh and
        // the broadcast are skipped.
        ChatDBHelper.getInstance().updateAvertByPeerId(message.peerId, Integer.valueOf(msgExtraBean.uinfo.avatar), msgExtraBean.uinfo.nickname);
        ContactDbManager.getInstance().updateContactImageAndName(message.peerId, Integer.valueOf(msgExtraBean.uinfo.avatar).intValue(), msgExtraBean.uinfo.nickname);
        // Posted after both avatar/name refreshes, so subscribers see the peer's updated details.
        EventBus.getDefault().post(message);
    }

}
