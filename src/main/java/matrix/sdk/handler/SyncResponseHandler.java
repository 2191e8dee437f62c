/*
 * Drives the per-folder sync loop: each SyncResp is parsed, server changes are decoded by
 * SyncDecoder into notices, client-change receipts settle pending sends, and the folder's next key
 * is stored in SessionState.syncKeys. The handler then either ends the loop by removing the folder
 * from SessionState.syncFolder or queues a follow-up SyncReq carrying up to 20 queued outgoing
 * metas from SessionState.sendMeta. A connected notice is posted on the first response handled
 * while firstConnected is false.
 */
package matrix.sdk.handler;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledFuture;

import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.SendBackMessage;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.SyncKey;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;
import matrix.sdk.util.MessageEntity;
import matrix.sdk.util.WChatUtil;
import matrix.sdk.util.DalmeliaUtil;

class SyncResponseHandler extends BaseHandler {
    @Override
    public void handlePacket(Weimi.DalmeliaPacket packet) {
        WChatMessage.SyncResp syncResp = null;
        try {
            // Without content, or when parsing fails, no folder id can be read, so the whole
            // syncFolder collection is cleared rather than one folder.
            if (!packet.hasContent()) {
                SessionState.syncFolder.clear();
                return; // do nothing
            }
            syncResp = WChatMessage.SyncResp.parseFrom(packet.getContent().toByteArray());
        } catch (InvalidProtocolBufferException e) {
            if (DebugConfig.DEBUG) {
                System.out.println("SyncResp处理异常!");
            }
            SessionState.syncFolder.clear();
            return;
        }
        String folder = syncResp.getFolderId();
        // A folder with no stored key is seeded with WChatUtil.TAG_SYNC_KEY; the stop check at the
        // end uses that value to tell a first round from later ones.
        String synckey = SessionState.syncKeys.get(folder);
        if (null == synckey) {
            synckey = WChatUtil.TAG_SYNC_KEY;
            SessionState.syncKeys.put(folder, synckey);
        }
        List<WChatMessage.Meta> metalist = syncResp.getServerChangesList();
        if (DebugConfig.DEBUG) {
            System.out.println("从服务器获取的消息数：" + metalist.size());
        }
        if (!SessionState.firstConnected) {
            SessionState.firstConnected = true;
            DalmeliaNotice notice = new DalmeliaNotice(NoticeType.connected, "", "");
            NotifyCenter.clientNotifyChannel.add(notice);
        }
        for (WChatMessage.Meta meta : metalist) {
            // SyncDecoder may return null for a meta, in which case nothing is posted.
            DalmeliaNotice notice = SyncDecoder.process(folder, meta);
            if (null != notice) {
                NotifyCenter.clientNotifyChannel.add(notice);
            }
        }
        List<WChatMessage.Meta> smetalist = syncResp.getClientChangesList();
        if (DebugConfig.DEBUG) {
            System.out.println("从服务器获取的回执消息数：" + syncResp.getClientChangesList().size());
        }
        for (WChatMessage.Meta metasend : smetalist) {
            // Receipts without content are skipped, since the content holds the server message id
            // read below.
            if (!metasend.hasContent()) {
                continue;
            }
            String tag = metasend.getId();
            if (SessionState.tagTimeList.containsKey(tag)) {
                ScheduledFuture<?> scheduledFuture = SessionState.tagTimeList
                        .get(tag);
                boolean cancelled = scheduledFuture.cancel(true);
                if (DebugConfig.DEBUG) {
                    System.out.println("taskbool:" + cancelled + ":" + scheduledFuture.isCancelled());
                }
                SessionState.tagTimeList.remove(tag);
                // The timer tag is swapped for the id returned by getAndRemoveMsgId, and that id
                // is what the notice and SendBackMessage carry.
                tag = SessionState.getAndRemoveMsgId(tag);
                SendBackMessage sbm = new SendBackMessage();
                sbm.withtag = tag;
                sbm.sendbacktime = metasend.getTime() * 1000L;
                sbm.serverMsgId = metasend.getContent().toStringUtf8(); // 设置服务器端消息id
                DalmeliaNotice notice = new DalmeliaNotice(NoticeType.sendback, sbm, tag);
                NotifyCenter.clientNotifyChannel.add(notice);
            }
        }
        String nextkey = syncResp.getNextKey();
        if (DebugConfig.DEBUG) {
            System.out.println("receive sync response:");
        }
        if (DebugConfig.DEBUG) {
            System.out.println("folder:" + folder);
        }
        if (DebugConfig.DEBUG) {
            System.out.println("synckey:" + synckey);
        }
        if (DebugConfig.DEBUG) {
            System.out.println("isFullSync:" + syncResp.getIsFullSync());
        }
        if (DebugConfig.DEBUG) {
            System.out.println("Nextsynckey:" + nextkey);
        }
        // Stored before the stop check, so a follow-up built by requestContinueSync sends nextkey,
        // while synckey still holds the previous key for the check.
        SessionState.syncKeys.put(folder, nextkey);
        // Stopping needs all three: not the first round, an empty next key, and an idle folder.
        // isFolderIdle runs last and consumes the folder's noticeFolder entry, so that entry is
        // only used up when the first two hold; a first round with an empty nextkey still
        // continues.
        if (!synckey.equals(WChatUtil.TAG_SYNC_KEY) && SyncKey.isEmpty(nextkey) && isFolderIdle(folder)) {
            if (DebugConfig.DEBUG) {
                System.out.println("sync stop! no message no unread for " + folder);
            }
            SessionState.syncFolder.remove(folder);
            return;
        }
        try {
            requestContinueSync(folder);
        } catch (WChatException e) {
            DalmeliaNotice notice = new DalmeliaNotice(NoticeType.exception, e, e.getMessage());
            NotifyCenter.clientNotifyChannel.add(notice);
            SessionState.syncFolder.remove(folder);
        }
    }

    /**
     * Builds and queues a non-full SyncReq with the folder's stored key and pending outgoing
     * metas; msgFilter lists their ids and travels with the MessageEntity.
     */
    private void requestContinueSync(String folder) throws WChatException {
        String synckey = SessionState.syncKeys.get(folder);
        WChatMessage.SyncReq.Builder syncReqB = WChatMessage.SyncReq.newBuilder().setFolderId(folder)
                .setIsFullSync(false).setKey(synckey);
        // The folder's queue is taken out of sendMeta; with 20 or fewer metas (exactly 20
        // included) all are sent and the queue is not put back, so sendMeta has no entry until new
        // metas arrive. E.g. 25 queued: 20 polled in order, 5 returned.
        Queue<WChatMessage.Meta> metaQ = SessionState.sendMeta.remove(folder);
        // at most 20 pending metas per request; the rest go back to the queue
        List<String> msgFilter = new ArrayList<String>();
        if (null != metaQ) {
            if (metaQ.size() > 20) {
                for (int i = 1; i <= 20; i++) {
                    WChatMessage.Meta meta = metaQ.poll();
                    syncReqB.addClientChanges(meta);
                    msgFilter.add(meta.getId());
                }
                SessionState.sendMeta.put(folder, metaQ);
            } else {
                for (WChatMessage.Meta meta : metaQ) {
                    syncReqB.addClientChanges(meta);
                    msgFilter.add(meta.getId());
                }
            }
        }
        WChatMessage.SyncReq syncReq = syncReqB.build();
        byte[] data = DalmeliaUtil.generateRequestEntity("7", 257, syncReq.toByteString(), Command.Sync);
        MessageEntity msg = new MessageEntity(msgFilter, data);
        if (DebugConfig.DEBUG) {
            System.out.println("send sync request continue");
        }
        if (DebugConfig.DEBUG) {
            System.out.println("folder:" + folder);
        }
        if (DebugConfig.DEBUG) {
            System.out.println("synckey:" + synckey);
        }
        if (DebugConfig.DEBUG) {
            System.out.println("isFullSync:false");
        }
        if (DebugConfig.DEBUG) {
            System.out.println("############################### send sync continue request ###############################");
        }
        try {
            SessionState.messageQ.put(msg);
        } catch (InterruptedException e) {
            // Interruption is rethrown with code 608 for the caller to report; the metas taken
            // from sendMeta are put back.
            WChatUtil.requeue(folder, syncReq.getClientChangesList());
            throw new WChatException("send sync request interrupted", e, 608);
        }
    }

    /**
     * Reports whether a folder has nothing left to sync. A noticeFolder mark is removed as it is
     * checked, so it keeps the loop going for one more round only; a non-empty send queue keeps it
     * going until drained.
     */
    private boolean isFolderIdle(String folder) {
        if (SessionState.noticeFolder.remove(folder)) {
            if (DebugConfig.DEBUG) {
                System.out.println("when the " + folder + " locked, it has notice! continue!");
            }
            return false;
        }
        Queue<WChatMessage.Meta> metaQ = SessionState.sendMeta.get(folder);
        if (null != metaQ && metaQ.size() > 0) {
            if (DebugConfig.DEBUG) {
                System.out.println("when the " + folder + " locked, the send queue is not empty!");
            }
            return false;
        }
        return true;
    }
}
