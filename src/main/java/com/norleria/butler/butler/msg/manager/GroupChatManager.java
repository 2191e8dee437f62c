/*
 * Sends group chat messages the same way the one-to-one path does, and also drives group
 * dissolution from a confirm dialog. Each send creates an id, stores it in messageId, builds a
 * JSON extend payload with sender and group details, registers the id with MsgSendStatManager, and
 * then calls the SDK with ConvType.group. Image sends record their part list and count in
 * SessionCache for MsgSendStatManager's progress tracking. The static dissolveChatGroup shows a
 * ConfirmDialog and, on confirm, asks GroupHttpManager to dissolve the group, then reports the
 * outcome by toast.
 */
package com.norleria.butler.butler.msg.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SessionCache;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.butler.msg.bean.DissolvedGroupBean;
import com.norleria.butler.butler.msg.controller.GroupHttpManager;
import com.norleria.butler.butler.msg.utils.ChatUtil;
import com.norleria.butler.common.http.core.EmptyHttpCallback;
import com.norleria.butler.common.sdk.DalmeliaManager;
import com.norleria.butler.common.utils.ContactUtils;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.ConfirmDialog;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import matrix.sdk.message.ConvType;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.MetaMessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatManager {
    /**
     * Overwritten by every sendChat and context-taking sendChatImage call, so getMessageId returns
     * only the latest id.
     */
    private String messageId = null;

    public void sendChat(String to, String msg, String groupAvatar, String groupId, String groupName) {
        messageId = ChatUtil.getMessageIden();
        String extend = getGroupMsgExtendInfo(messageId, groupAvatar, groupId, groupName);
        // An empty extend string gives an empty byte array; getBytes uses the platform default
        // charset.
        byte[] extendBytes = extend != null ? extend.getBytes() : null;
        // The id must be registered before sending so that MsgSendStatManager can match its
        // exception or callback.
        MsgSendStatManager.getInstance().putMsgId(messageId);
        sendTextMsg(messageId, to, msg, extendBytes, ConvType.group);
    }

    /**
     * 以 JSON 形式返回当前登录用户及群组信息，作为群聊消息的扩展字段
     *
     * @param groupId 群组id
     */
    public String getGroupMsgExtendInfo(String groupMsgId, String groupAvatar, String groupId, String groupName) {
        // Builds the same uinfo block as the one-to-one payload, plus a ginfo block for the group
        // and, when an id is given, a time-based tag.
        String userId = AccountManager.getInstance().getNorleriaUserId();
        String nickname;
        // 没有昵称时用用户id代替
        if (TextUtils.isEmpty(AccountManager.getInstance().getDisplayName())) {
            nickname = userId;
        } else {
            nickname = AccountManager.getInstance().getDisplayName();
        }

        String avatar = TextUtils.isEmpty(AccountManager.getInstance().getAvatar()) ? "" : AccountManager.getInstance().getAvatar();
        int sex = AccountManager.getInstance().getButlerUserInfo().sex;
        if (sex == 0) {
            sex = 1;//性别未设置时按 1 处理
        }

        // The nickname falls back to userId, so this returns an empty string exactly when there is
        // no user id.
        if (nickname == null || userId == null) {
            return "";
        }

        JSONObject extend = new JSONObject();
        try {
            // message_iden, isButler and the tag are added only for a non-empty id; a null or
            // empty id leaves just uinfo and ginfo.
            if (groupMsgId != null && !groupMsgId.equals("")) {
                extend.put("message_iden", groupMsgId);
                // isButler is true when ContactUtils reports user type 1 for the sender;
                // Integer.valueOf throws NumberFormatException for a non-numeric user id, and the
                // JSONException catch below does not handle it.
                boolean isButler = ContactUtils.getContactUserType(Integer.valueOf(userId)) == 1;
                extend.put("isButler", isButler);
                Random random = new Random();
                int i = random.nextInt(1000);
                // The tag is the current time in milliseconds plus a random offset of 0 to 999,
                // e.g. a clock of 5000 and a draw of 437 give 5437.
                long time = System.currentTimeMillis() + i;
                extend.put("tag ", time);//时间戳加随机数
            }
            JSONObject uinfo = new JSONObject();
            extend.put("uinfo", uinfo);
            uinfo.put("id", userId);
            uinfo.put("nickname", nickname);
            uinfo.put("avatar", avatar);
            uinfo.put("userSex", sex);

            // ginfo holds the group avatar (empty if null), id and name, plus the sender's sex
            // value; in org.json, putting a null id or name removes the key instead of storing
            // null.
            JSONObject ginfo = new JSONObject();
            extend.put("ginfo", ginfo);
            ginfo.put("avatar", groupAvatar == null ? "" : groupAvatar);
            ginfo.put("id", groupId);
            ginfo.put("name", groupName);
            ginfo.put("userSex", sex);
        } catch (JSONException e) {
            // Fields put before the exception stay, and the partial object is still returned.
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
            DalmeliaManager.getInstance().getSdk().
                    sendText(msgId,//MessageId
                            toNorleriaId,// 群id
                            msg,//MessageContent
                            convType,//ConvType
                            extendInfo,//Extend
                            120);//TTL
        } catch (WChatException e) {
            MsgSendStatManager.getInstance().handleMsgException(msgId);
        }
    }

    /**
     * The id is registered before the thumbnail is built, so a thumbnail failure is reported
     * as a send failure for it.
     */
    public void sendChatImage(Context context, final String filePath, final String to, String groupAvatar, String groupId, String groupName) {
        messageId = ChatUtil.getMessageIden();
        String extend = getGroupMsgExtendInfo(messageId, groupAvatar, groupId, groupName);
        byte[] extendBytes = extend != null ? extend.getBytes() : null;
        MsgSendStatManager.getInstance().putMsgId(messageId);
        byte[] byteBuffer = ChatUtil.genImgThumbnail(context, filePath);
        if (byteBuffer != null) {
            sendChatImage(messageId, filePath, to, byteBuffer, extendBytes, ConvType.group);
        } else {
            MsgSendStatManager.getInstance().handleMsgException(messageId);
            ToastUtils.showText("文件转换字节码失败...");
        }


    }

    /**
     * The file name sent is the text after the last '/', e.g. /sdcard/a/pic.jpg gives pic.jpg; a
     * path without '/' keeps its whole name.
     */
    public void sendChatImage(String messageId, String filePath, String to, byte[] thumbnail, byte[] extendBytes, ConvType convType) {
        // Stays 0 if sendFile throws, so the failure is reported once, through the zero check.
        int partCount = 0;
        try {
            partCount = DalmeliaManager.getInstance().getSdk().
                    sendFile(
                            messageId,//MessageId
                            to,//SimpleLIMID Id
                            filePath,//Full Path of File
                            filePath.substring(filePath.lastIndexOf("/") + 1),//Filename
                            MetaMessageType.image,//MetaMessageType
                            null,
                            convType,//ConvType
                            extendBytes,//Extend
                            thumbnail,//Thumbnail
                            120//TTL
                    );

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (partCount == 0) {
            MsgSendStatManager.getInstance().handleMsgException(messageId);
            ToastUtils.showText("发送文件失败");
        } else {
            // Stores parts 1..partCount as outstanding, e.g. [1, 2] for two parts, with the total
            // in countCache, so that handleImageCallback can compute progress for this id.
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

    /**
     * 弹出解散群组提示框
     * @param context
     * @param groupId 群组id
     */
    public static void dissolveChatGroup(final Context context, final String groupId) {

        final ConfirmDialog dialog = new ConfirmDialog(context, R.style.style_dialog);
        dialog.setContent("是否解散群组");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onButtonClicked(View view, ConfirmDialog.ButtonType buttonType) {
                // Confirm starts the dissolve request for groupId; any other button type dismisses
                // the dialog.
                if (buttonType == ConfirmDialog.ButtonType.CONFIRM) {
                    dissolvoResult(context, groupId);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The server response arrives in onCancel: a null payload is ignored; a payload that JsonUtils
     * parses to null shows the dissolved toast and starts MainActivity with 0; a parsed bean shows
     * its result.error_zh_CN when result is set.
     */
    private static void dissolvoResult(final Context context, String groupId) {
        GroupHttpManager.getInstance().dissolvedGroup(groupId, new EmptyHttpCallback() {
            @Override
            public void onCancel(Object o) {
                super.onCancel(o);
                if (o == null) return;
                DissolvedGroupBean bean = JsonUtils.fromJson(o.toString(), DissolvedGroupBean.class);
                if (bean == null) {
                    ToastUtils.showText("群已解散");
                    MainActivity.start(context, 0);
                } else {
                    if (bean != null && bean.result != null) {
                        ToastUtils.showText(bean.result.error_zh_CN);
                    }
                }
            }

            @Override
            public void onError(Object o) {
                super.onError(o);
                // onError shows the error object's text as a toast.
                ToastUtils.showText(o.toString());
            }
        });
    }
}
