package matrix.sdk.util;

import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledFuture;

import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;

/**
 * The session's shared state: the send queue, answers awaited by a blocking call, pending
 * timeouts, per-folder sync keys, metas waiting to go out, and the folders being synced. The
 * collections are never replaced, only cleared, so aliases of them stay valid.
 */
public class WChatStore {
    private static final WChatStore store = new WChatStore();

    public final LinkedBlockingQueue<MessageEntity> messageQ = new LinkedBlockingQueue<MessageEntity>();
    public final LinkedBlockingQueue<Weimi.DalmeliaPacket> syncBlockingQ = new LinkedBlockingQueue<Weimi.DalmeliaPacket>();
    /** Running timeout timers by tag (meta id, file id or request tag). */
    public final Map<String, ScheduledFuture<?>> tagTimeList = new ConcurrentHashMap<String, ScheduledFuture<?>>();
    /** Seconds to wait for an answer, by tag; the timer starts when the item is written. */
    public final Map<String, Integer> timeoutList = new ConcurrentHashMap<String, Integer>();
    public final Map<String, String> syncKeys = new ConcurrentHashMap<String, String>();
    public final Map<String, Queue<WChatMessage.Meta>> sendMeta = new ConcurrentHashMap<String, Queue<WChatMessage.Meta>>();
    public final Set<String> syncFolder = ConcurrentHashMap.newKeySet();
    /** Folders told of new items while a sync of them was running. */
    public final Set<String> noticeFolder = ConcurrentHashMap.newKeySet();
    /** The caller's message id by meta id, where the two differ. */
    private final Map<String, String> msgIds = new ConcurrentHashMap<String, String>();

    public static WChatStore getWChatStore() {
        return store;
    }

    public void putMsgId(String metaId, String msgId) {
        msgIds.put(metaId, msgId);
    }

    public String getMsgId(String metaId) {
        String msgId = msgIds.get(metaId);
        return msgId != null ? msgId : metaId;
    }

    public String getAndRemoveMsgId(String metaId) {
        String msgId = msgIds.remove(metaId);
        return msgId != null ? msgId : metaId;
    }

    /** After a re-authentication every folder may be synced again. */
    public void resetConnectionState() {
        syncFolder.clear();
        noticeFolder.clear();
    }

    /** Before reconnecting: what was queued for the old connection is dropped. */
    public void resetCurrentResources() {
        messageQ.clear();
        syncBlockingQ.clear();
        syncFolder.clear();
        noticeFolder.clear();
    }

    /** On logout everything of the session goes. */
    public void clear() {
        resetCurrentResources();
        for (ScheduledFuture<?> f : tagTimeList.values()) {
            f.cancel(false);
        }
        tagTimeList.clear();
        timeoutList.clear();
        syncKeys.clear();
        sendMeta.clear();
        msgIds.clear();
    }
}
