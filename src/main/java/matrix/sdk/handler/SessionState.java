package matrix.sdk.handler;

import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledFuture;

import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.util.MessageEntity;
import matrix.sdk.util.WChatStore;

/**
 * The handlers' names for the session state kept in WChatStore (the same collections), plus
 * whether the connected notice was sent for this session.
 */
public class SessionState {
    private static final WChatStore store = WChatStore.getWChatStore();

    static final Map<String, ScheduledFuture<?>> tagTimeList = store.tagTimeList;
    static final Set<String> syncFolder = store.syncFolder;
    static final Set<String> noticeFolder = store.noticeFolder;
    static final Map<String, String> syncKeys = store.syncKeys;
    static final Map<String, Queue<WChatMessage.Meta>> sendMeta = store.sendMeta;
    static final BlockingQueue<MessageEntity> messageQ = store.messageQ;
    public static volatile boolean firstConnected = false;

    static String getAndRemoveMsgId(String tag) {
        return store.getAndRemoveMsgId(tag);
    }
}
