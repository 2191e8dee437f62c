/*
 * Tracks outgoing message ids and relays SDK send results and image upload progress to at most one
 * listener of each kind. The chat managers register ids with putMsgId before sending;
 * handleMsgCallback forwards a SendBackMessage only for a registered id, and handleImageCallback
 * uses the part lists and counts that the image senders stored in SessionCache. The instance is a
 * lazily created singleton, and within this class ids are only added to msgIds, never removed.
 */
package com.norleria.butler.butler.msg.manager;

import android.util.Log;

import com.norleria.butler.base.session.SessionCache;
import com.norleria.butler.common.utils.Logger2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import matrix.sdk.message.SendBackMessage;
import matrix.sdk.message.DalmeliaNotice;

public class MsgSendStatManager {
    private List<String> msgIds= null;
    private SendBackMessage backMessage;
    private SendMsgListener msgListener;
    private SendImageListener listener;
    /**
     * Being volatile, together with the double-checked locking in getInstance, ensures other
     * threads see a fully constructed instance.
     */
    private static volatile MsgSendStatManager msgSendStatManager;

    private MsgSendStatManager() {
        backMessage= null;
        msgListener= null;
        listener= null;
        msgIds = new ArrayList<>();
    }

    public static MsgSendStatManager getInstance() {
        if (msgSendStatManager == null){
            synchronized (MsgSendStatManager.class){
                if (msgSendStatManager == null){
                    msgSendStatManager = new MsgSendStatManager();
                }
            }
        }
        return msgSendStatManager;
    }

    public void putMsgId(String messageId) {
        // Ids are appended without a duplicate check, so registering the same id twice stores it
        // twice.
        msgIds.add(messageId);
    }

    public void handleMsgException(String messageId) {
        Logger2.debugWithTag("ChatManager", (Object) ("聊天异常:" + messageId));
        if (msgIds == null) {
            return;
        }
        msgIds.contains(messageId);
    }

    public void handleMsgCallback(final DalmeliaNotice dalmeliaNotice) {
        // The notice's withtag is the message id; notices for unregistered ids are ignored, and
        // backMessage keeps the last matched result.
        String messageId = dalmeliaNotice.getWithtag();
        if (msgIds.contains(messageId)) {
            backMessage= (SendBackMessage) dalmeliaNotice.getObject();
            if (msgListener!=null){
                msgListener.msgResult(backMessage);
            }
        }
    }

    public void handleImageCallback(DalmeliaNotice dalmeliaNotice) {
        final String messageId = dalmeliaNotice.getWithtag();
        // Notices for messages with no recorded part count, including images already finished and
        // cleared below, are dropped.
        if (!SessionCache.countCache.containsKey(messageId)) {
            return;
        }

        final String fileIden = dalmeliaNotice.getFileId();

        // The notice object is read as the list of part numbers the SDK still reports as unsent.
        List<Integer> object = (List<Integer>) dalmeliaNotice.getObject();
        object.isEmpty();
        List<Integer> list = SessionCache.listCache.get(messageId);
        List<Integer> partsUnSent = new LinkedList<>();
        // Keeps only reported parts that were still pending and within the total, e.g. pending
        // [1,2,3] and reported [2,3,5] with a total of 3 leave [2,3]; a missing listCache entry
        // here would throw NullPointerException.
        for (int index : object) {
            if (list.contains(index) && Integer.valueOf(index) <= Integer.valueOf(SessionCache.countCache.get(messageId))) {
                partsUnSent.add(index);
            }
        }
        SessionCache.listCache.put(messageId, partsUnSent);

        int totalCount = SessionCache.countCache.get(messageId);
        int remainCount = partsUnSent.size();
        int progress = 100;
        // Zero remaining parts counts as done: progress is 100 and both caches are cleared.
        if (remainCount<= 0) {
            //当前图片发送完毕
            SessionCache.listCache.remove(messageId);
            SessionCache.countCache.remove(messageId);
            Log.d("MsgSendStatManager", "progress:" + progress);
        } else {
            // Integer percentage of parts done, e.g. a total of 4 with 3 remaining gives
            // (4-3)*100/4 = 25.
            progress = (totalCount - remainCount) * 100 / totalCount;
            Log.d("MsgSendStatManager", "progress:" + progress);
        }


        // 通知进度
        if (listener != null) {
            // Also fires at 100 once the caches are cleared, so listeners see completion.
            listener.imageProgressResult(messageId, fileIden, progress);
        }
    }


    public void setOnSendImageListener(SendImageListener sendImageListener) {
        // Replaces any earlier listener; passing null stops progress notifications.
        this.listener = sendImageListener;
    }

    public void setOnSendMsgListener(SendMsgListener sendMsgListener) {
        // Replaces any earlier listener; passing null stops send result notifications.
        this.msgListener=sendMsgListener;
    }


    public interface SendMsgListener {
        void msgResult(SendBackMessage backMessage);
    }

    public interface SendImageListener {
        void imageProgressResult(String messageId, String fileIden, int progress);
    }
}
