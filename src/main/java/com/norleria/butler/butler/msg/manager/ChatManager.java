/*
 * Sends one-to-one chat messages through the SDK held by DalmeliaManager. Each send creates a new
 * id with ChatUtil.getMessageIden, stores it in messageId, builds a JSON extend payload describing
 * the logged-in account, registers the id with the MsgSendStatManager singleton, and only then
 * hands text or an image file to the SDK. SDK exceptions and thumbnail failures are reported back
 * to MsgSendStatManager under that same id. For images, the part count returned by the SDK seeds
 * SessionCache.listCache and countCache, which MsgSendStatManager.handleImageCallback later reads
 * to compute upload progress.
 */
package com.norleria.butler.butler.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SessionCache;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.LinkedList;
import java.util.List;

import matrix.sdk.message.ConvType;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.MetaMessageType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息发送管理类
 */
public class ChatManager {

    /**
     * Holds the id of the latest send from sendChat or the context-taking sendChatImage; each new
     * send overwrites it, so getMessageId reflects only the most recent one.
     */
    private String messageId = null;

    public void sendChat(String to, String msg) {
        messageId = ChatUtil.getMessageIden();
        String extend = getSingleMsgExtendInfo(messageId);
        // An empty extend string gives an empty byte array rather than null; getBytes uses the
        // platform default charset.
        byte[] extendBytes = extend != null ? extend.getBytes() : null;
        // The id is registered before the SDK call so that an exception or later callback for it
        // can be matched in MsgSendStatManager.
        MsgSendStatManager.getInstance().putMsgId(messageId);
        sendTextMsg(messageId, to, msg, extendBytes, ConvType.single);
    }

    /**
     * 以 JSON 形式返回当前登录用户信息，作为单聊消息的扩展字段
     */
    public String getSingleMsgExtendInfo(String singleMsgId) {
        // The nickname falls back to this id, so nickname can be null only when userId is null
        // too, which makes the check below effectively a check on userId.
        String userId = AccountManager.getInstance().getNorleriaUserId();

        String nickname;
        // 没有昵称时用用户id代替
        if (TextUtils.isEmpty(AccountManager.getInstance().getDisplayName())) {
            nickname = userId;
        } else {
            nickname = AccountManager.getInstance().getDisplayName();
        }

        // An unset avatar becomes an empty string, so the uinfo object still carries an avatar
        // value.
        String avatar = TextUtils.isEmpty(AccountManager.getInstance().getAvatar()) ? "" : AccountManager.getInstance().getAvatar();
        int sex = AccountManager.getInstance().getButlerUserInfo().sex;
        if (sex == 0) {
            sex = 1;//性别未设置时按 1 处理
        }

        // Without a user id the method returns an empty string, not null, and no JSON is built.
        if (nickname == null || userId == null) {
            return "";
        }

        JSONObject extend = new JSONObject();
        try {
            // message_iden and isButler are added only for a non-empty id; with a null or empty id
            // the result is uinfo alone, e.g.
            // {"uinfo":{"id":"42","nickname":"42","avatar":"","userSex":1}} for user 42 with no
            // display name, avatar or sex.
            if (singleMsgId != null && !singleMsgId.equals("")) {
                extend.put("message_iden", singleMsgId);
                extend.put("isButler", 1);//客户端发送消息为管家
            }

            JSONObject uinfo = new JSONObject();
            extend.put("uinfo", uinfo);
            uinfo.put("id", userId);
            uinfo.put("nickname", nickname);
            uinfo.put("avatar", avatar);
            uinfo.put("userSex", sex);
        } catch (JSONException e) {
            // Any fields put before the exception stay, and the partial object is still returned.
            e.printStackTrace();
        }

        return extend.toString();
    }

    /**
     * Sends with a TTL of 120; only WChatException is caught and reported by id, so other runtime
     * exceptions reach the caller.
     */
    public void sendTextMsg(String msgId, String toNorleriaId, String msg, byte[] extendInfo, ConvType convType) {
        try {
            DalmeliaManager.getInstance().getSdk().sendText(
                    msgId,
                    toNorleriaId,
                    msg,
                    convType,
                    extendInfo, //Extend
                    120);//TTL
        } catch (WChatException e) {
            MsgSendStatManager.getInstance().handleMsgException(msgId);
        }
    }


    /**
     * The id is registered before the thumbnail is built, so a thumbnail failure is reported
     * as a send failure for it.
     */
    public void sendChatImage(Context context, final String filePath, final String to) {
        messageId = ChatUtil.getMessageIden();
        String extend = getSingleMsgExtendInfo(messageId);
        byte[] extendBytes = extend != null ? extend.getBytes() : null;
        MsgSendStatManager.getInstance().putMsgId(messageId);
        byte[] byteBuffer = ChatUtil.genImgThumbnail(context, filePath);
        if (byteBuffer != null) {
            sendChatImage(messageId, filePath, to, byteBuffer, extendBytes, ConvType.single);
        } else {
            MsgSendStatManager.getInstance().handleMsgException(messageId);
            ToastUtils.showText("文件转换字节码失败...");
        }


    }

    /**
     * The file name sent is the text after the last '/', e.g. /sdcard/a/pic.jpg is sent as
     * pic.jpg; a path with no '/' keeps its whole name because lastIndexOf returns -1.
     */
    public void sendChatImage(String messageId, String filePath, String to, byte[] thumbnail, byte[] extendBytes,
                              ConvType convType) {
        // partCount stays 0 if sendFile throws, so the failure reaches handleMsgException once,
        // through the zero check.
        int partCount = 0;
        try {
            partCount = DalmeliaManager.getInstance().getSdk().
                    sendFile(
                            messageId,
                            to,
                            filePath,
                            filePath.substring(filePath.lastIndexOf("/") + 1),
                            MetaMessageType.image,
                            null,
                            convType,
                            extendBytes,
                            thumbnail,
                            120);//TTL

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (partCount == 0) {
            MsgSendStatManager.getInstance().handleMsgException(messageId);
            ToastUtils.showText("发送文件失败");
        } else {
            // Records parts 1..partCount as outstanding, e.g. [1, 2, 3] for three parts, together
            // with the total; handleImageCallback narrows this list as the SDK reports progress.
            List<Integer> list = new LinkedList<>();
            for (int i = 1; i <= partCount; i++) {
                list.add(i);
            }
            SessionCache.listCache.put(messageId, list);
            SessionCache.countCache.put(messageId, partCount);
        }

    }

    /**
     * Returns null if nothing has been sent through this instance yet.
     */
    public String getMessageId() {
        return messageId;
    }
}
