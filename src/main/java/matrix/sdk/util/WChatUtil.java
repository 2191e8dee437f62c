/*
 * Builds protobuf request frames for the chat protocol: folder sync, create and delete, file slice
 * upload and download, group creation and membership changes, plus Meta records for text, voice,
 * continuous voice and file messages. Each frame comes from DalmeliaUtil.generateRequestEntity
 * with a string tag, 257 and a Command. Most builders return it as a MessageEntity for the caller
 * to send, while sync and getUnreadItem put theirs on the shared wChatStore.messageQ. sync drains
 * the per-folder queues of outgoing Metas in wChatStore.sendMeta, and it tracks running syncs in
 * syncFolder and per-folder keys in syncKeys. Every Meta builder takes the sender from
 * ManagerCenter's uid.
 */
package matrix.sdk.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.protobuf.ByteString;

import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.WChatException;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.GroupOperationType;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;

/*
dalmelia chat protocol util
 */
public class WChatUtil {
    /**
     * The key a folder starts from or is reset to. folderSync and a folder's first sync store it;
     * it is public and non-final, so reassigning it changes the key used by later resets.
     */
    public static String TAG_SYNC_KEY = "0";

    /**
     * Both singletons are fetched once when the class loads and are shared by every method here.
     */
    static private WChatStore wChatStore = WChatStore.getWChatStore();
    static private ManagerCenter managerCenter = ManagerCenter.getInstance();



    /**
     * The folder's stored key is overwritten with TAG_SYNC_KEY before the request is built, so the
     * next sync of this folder also starts from that key instead of the last one held. The request
     * is returned, not queued.
     */
    public static MessageEntity folderSync(String folderId) {

        WChatMessage.FolderSyncReq
                .Builder folderSyncReqBuilder = WChatMessage.FolderSyncReq
                .newBuilder();

        String syncKey = TAG_SYNC_KEY;
        wChatStore.syncKeys.put(folderId, syncKey);

        WChatMessage.FolderSyncReq folderSyncReq = folderSyncReqBuilder.setId(folderId)
                .setKey(syncKey).build();
        // The first argument differs per request kind ("7" for sync up to "17" for group
        // operations), while every builder here passes 257.
        byte[] folderSyncBytes = DalmeliaUtil.generateRequestEntity("8", 257,
                folderSyncReq.toByteString(), Command.FolderSync);
        return new MessageEntity(folderSyncBytes);
    }


    /**
     * The folder is named by the user chatted with. isContentOnly is always true here.
     */
    public static MessageEntity folderDelete(String folderId) {
        WChatMessage.FolderDeleteReq.Builder folderDeleteReqBuilder = WChatMessage.FolderDeleteReq
                .newBuilder();
        WChatMessage.FolderDeleteReq folderDeleteReq = folderDeleteReqBuilder
                .setUserChatWith(folderId).setIsContentOnly(true).build();
        byte[] folderDeleteBytes = DalmeliaUtil.generateRequestEntity("10", 257,
                folderDeleteReq.toByteString(), Command.FolderDelete);
        return new MessageEntity(folderDeleteBytes);
    }

    public static MessageEntity folderCreate(String folderId) {
        WChatMessage.FolderCreateReq.Builder folderCreateReqBuilder = WChatMessage.FolderCreateReq
                .newBuilder();
        WChatMessage.FolderCreateReq folderCreateReq = folderCreateReqBuilder
                .setUserChatWith(folderId).build();
        byte[] folderCreateBytes = DalmeliaUtil.generateRequestEntity("9", 257,
                folderCreateReq.toByteString(), Command.FolderCreate);
        return new MessageEntity(folderCreateBytes);
    }
    
    /**
     * rawFileData is copied into a ByteString, so the caller may reuse the array afterwards.
     * Unlike the other request builders, this returns the raw frame bytes rather than a
     * MessageEntity.
     */
    public static byte[] sendFile(int index , int limit ,byte[] rawFileData , String key){
        WChatMessage.DataSlice.Builder dataSliceBuilder = WChatMessage.DataSlice.newBuilder();
        ByteString data = ByteString.copyFrom(rawFileData);
        dataSliceBuilder.setIndex(index).setLimit(limit).setData(data);
        WChatMessage.DataSlice dataSlice = dataSliceBuilder.build();

        WChatMessage.FileData.Builder fileDataBuilder = WChatMessage.FileData.newBuilder();
        WChatMessage.FileData fileData = fileDataBuilder.setId(key).addSlice(dataSlice).build();

        return DalmeliaUtil
                .generateRequestEntity("15", 257, fileData.toByteString(),
                        Command.SendFile);
    }

    /**
     * Asks for one slice given by index and limit; the overload below sends only the key, with no
     * slice.
     */
    public static MessageEntity getFile(String key, int limit, int index) {
        WChatMessage.DataSlice.Builder dataSliceBuilder = WChatMessage.DataSlice.newBuilder();
        WChatMessage.DataSlice dataSlice = dataSliceBuilder.setIndex(index).setLimit(limit)
                .build();

        // try to get the file from server
        WChatMessage.FileData.Builder fileDataBuilder = WChatMessage.FileData.newBuilder();
        WChatMessage.FileData fileData = fileDataBuilder.setId(key).addSlice(dataSlice).build();
        byte[] sendFileBytes = DalmeliaUtil.generateRequestEntity("16", 257,
                fileData.toByteString(), Command.GetFile);
        return new MessageEntity(sendFileBytes);
    }

    public static MessageEntity getFile(String key) {
        // try to get the file from server
        WChatMessage.FileData.Builder fileDataBuilder = WChatMessage.FileData.newBuilder();
        WChatMessage.FileData fileData = fileDataBuilder.setId(key).build();
        byte[] sendFileBytes = DalmeliaUtil.generateRequestEntity("16", 257,
                fileData.toByteString(), Command.GetFile);
        return new MessageEntity(sendFileBytes);
    }



    /**
     * content is encoded as UTF-8 and the type is the single byte of the given MetaMessageType.
     * ext is wrapped in an ExtContent whose serialized bytes fill contentExt.
     */
    public static WChatMessage.Meta generatedTextMeta(String id, String wChatAccount,
                                              String content, byte[] ext,MetaMessageType type) {
            /*
             * 构造meta信息 content >>>
			 */
        ByteString contentByteString = ByteString.copyFromUtf8(content);
        byte[] type_ = new byte[1];
        type_[0] = type.toByte();
        ByteString typeByteString = ByteString.copyFrom(type_);
        // A null ext becomes one zero byte, so the ExtContent always carries at least one byte of
        // content.
        if (ext == null)
            ext = new byte[1];
        ByteString extByteString = ByteString.copyFrom(ext);

        WChatMessage.ExtContent.Builder extContentBuilder = WChatMessage.ExtContent.newBuilder();
        WChatMessage.ExtContent extContent = extContentBuilder.setContent(extByteString)
                .build();
        WChatMessage.Meta.Builder metaBuilder = WChatMessage.Meta.newBuilder();
        return metaBuilder
                .setFrom(managerCenter.getUid())
                .setId(id)
                .setTo(wChatAccount)
                .setType(typeByteString)
                .setContent(contentByteString)
                .setContentExt(extContent.toByteString()).build();
    }


    /**
     * Same layout as generatedTextMeta, but content is raw bytes and the type is always voice.
     */
    public static WChatMessage.Meta generatedVoiceMeta(String id, String wChatAccount,
                                               byte[] content, byte[] ext) {
           /*
            * 构造meta信息 content >>>
            */
        ByteString contentByteString = ByteString.copyFrom(content);
        byte[] type_ = new byte[1];
        type_[0] = MetaMessageType.voice.toByte();
        ByteString typeByteString = ByteString.copyFrom(type_);
        if (ext == null)
            ext = new byte[1];
        ByteString extByteString = ByteString.copyFrom(ext);
        WChatMessage.ExtContent.Builder extContentBuilder = WChatMessage.ExtContent.newBuilder();
        WChatMessage.ExtContent extContent = extContentBuilder.setContent(extByteString)
                .build();

        WChatMessage.Meta.Builder metaBuilder = WChatMessage.Meta.newBuilder();
        return metaBuilder
                .setFrom(managerCenter.getUid()).setId(id).setTo(wChatAccount)
                .setType(typeByteString).setContent(contentByteString)

                .setContentExt(extContent.toByteString()).build();
    }

    /**
     * Same as generatedVoiceMeta, with the span id and sequence number also set on the Meta.
     */
    public static WChatMessage.Meta generatedContinuousVoiceMeta(String id, String wChatAccount,
                                                         String spanID,int spanSeq, byte[] content, byte[] ext) {
           /*
            * 构造meta信息 content >>>
            */
        ByteString contentByteString = ByteString.copyFrom(content);
        byte[] type_ = new byte[1];
        type_[0] = MetaMessageType.voice.toByte();
        ByteString typeByteString = ByteString.copyFrom(type_);
        if (ext == null)
            ext = new byte[1];
        ByteString extByteString = ByteString.copyFrom(ext);
        WChatMessage.ExtContent.Builder extContentBuilder = WChatMessage.ExtContent.newBuilder();
        WChatMessage.ExtContent extContent = extContentBuilder.setContent(extByteString)
                .build();

        WChatMessage.Meta.Builder metaBuilder = WChatMessage.Meta.newBuilder();
        return metaBuilder
                .setFrom(managerCenter.getUid()).setId(id).setTo(wChatAccount).setSpanId(spanID).setSpanSequenceNo(spanSeq)
                .setType(typeByteString).setContent(contentByteString)

                .setContentExt(extContent.toByteString()).build();
    }

    /**
     * The Meta content holds the url as UTF-8. The ExtContent holds the content bytes, or one zero
     * byte when content is null, together with length, name and piece size.
     */
    public static WChatMessage.Meta generatedFileMeta(String id,  String url, String receiver, MetaMessageType fileType , byte[] thumbnail , byte[] content , int length , String name , int pieceSize) {
        ByteString fileByteString = ByteString.copyFromUtf8(url);
        byte[] type_ = new byte[1];
        type_[0] = fileType.toByte();
        ByteString typeByteString = ByteString.copyFrom(type_);
        if (content == null)
            content = new byte[1];
        ByteString extByteString = ByteString.copyFrom(content);

        WChatMessage.ExtContent.Builder extContentBuilder = WChatMessage.ExtContent.newBuilder();
        extContentBuilder.setContent(extByteString);
        extContentBuilder.setLength(length);
        extContentBuilder.setName(name);
        extContentBuilder.setPiecesize(pieceSize);

        WChatMessage.Meta.Builder metaBuilder = WChatMessage.Meta.newBuilder();
        metaBuilder.setFrom(managerCenter.getUid()).setId(id).setTo(receiver)
                .setType(typeByteString).setContent(fileByteString);
        if (thumbnail != null) {
            ByteString thumbnailByte = ByteString.copyFrom(thumbnail);
            extContentBuilder.setThumbnail(thumbnailByte);
        }
        // The ExtContent is built only here, after the optional thumbnail, so the thumbnail is
        // part of the serialized contentExt.
        metaBuilder.setContentExt(extContentBuilder.build().toByteString());
        return metaBuilder.build();
    }


    /**
     * Synchronized, and syncFolder blocks a second sync of the same folder. It returns false while
     * a sync is marked running. This method adds the folder to syncFolder and removes it only
     * when queuing the request is interrupted.
     */
    public static synchronized boolean sync(String receiver) throws WChatException {
           /*
            * 将sendMeta中的数据构建成为sync消息
            */
        if (wChatStore.syncFolder.contains(receiver)) {
            if (DebugConfig.DEBUG)
                System.out.println(receiver + " is syncing! return sync");
            String notice=receiver + " is syncing! return sync";
            DalmeliaNotice dalmeliaNotice=new DalmeliaNotice(NoticeType.logging, notice, "");
            NotifyCenter.clientNotifyChannel.add(dalmeliaNotice);
            return false;
        }
        // Marked before the request is built, so a second call for this folder returns false from
        // here on.
        wChatStore.syncFolder.add(receiver);

        String notice="doing the sync with folder : " + receiver;
        DalmeliaNotice dalmeliaNotice=new DalmeliaNotice(NoticeType.logging, notice, "");
        NotifyCenter.clientNotifyChannel.add(dalmeliaNotice);


        // create sync metaSet
        WChatMessage.SyncReq.Builder sBuilder = WChatMessage.SyncReq.newBuilder();
        sBuilder.setFolderId(receiver);
        // Always sent as an incremental sync; only the key decides where the server starts.
        sBuilder.setIsFullSync(false);

        String synckey = wChatStore.syncKeys.get(receiver);
        if (synckey == null) {
            if (DebugConfig.DEBUG)
                System.out.println("首次访问，初始化synckey，全量");
            // A folder with no stored key uses TAG_SYNC_KEY and keeps it for later syncs.
            synckey = TAG_SYNC_KEY;
            wChatStore.syncKeys.put(receiver, synckey);
        }
        sBuilder.setKey(synckey);
        // add the client changes
        Queue<WChatMessage.Meta> queue = wChatStore.sendMeta.remove(receiver);
        // The folder's whole queue has just been taken out of sendMeta. messageIds collects, in
        // order, the ids of the metas placed in this request and travels with the frame in the
        // MessageEntity.
        List<String> messageIds = new ArrayList<String>();
        //这里只拿出队列中的20个meta元组，如果还有消息，开下一个sync来拿
        if (queue != null ) {
            // ensure at most 20 send metas per sync
            if(queue.size()>20){
                // With more than 20 waiting, the first 20 are polled and the shortened queue is
                // put back. For example, 25 queued metas give a request with 20 and leave 5 for
                // the next sync.
                for(int i=1;i<=20;i++){
                    WChatMessage.Meta meta = queue.poll();
                    sBuilder.addClientChanges(meta);
                    messageIds.add(meta.getId());
                }
                wChatStore.sendMeta.put(receiver, queue);
            }else{
                // Twenty or fewer are all sent; iteration removes nothing, and the queue is not
                // put back because sendMeta no longer holds it.
                for (WChatMessage.Meta meta : queue) {
                    sBuilder.addClientChanges(meta);
                    messageIds.add(meta.getId());
                }
            }
        }
        // create request entity
        byte[] syncBytes = DalmeliaUtil.generateRequestEntity("7",
                257, sBuilder.build().toByteString(), Command.Sync);
        MessageEntity wChatCallback = new MessageEntity(messageIds, syncBytes);

        if (DebugConfig.DEBUG)
            System.out.println(messageIds + "############################### send sync request ###############################");
        try {
            // If the put is interrupted, the folder is removed from syncFolder, and the metas
            // taken from sendMeta are put back.
            wChatStore.messageQ.put(wChatCallback);
        } catch (InterruptedException e) {
            wChatStore.syncFolder.remove(receiver);
            // getClientChangesList holds exactly the metas taken above, so they go back in their
            // original order.
            requeue(receiver, sBuilder.getClientChangesList());
            notice="sync process InterruptedException about the "+receiver;
            dalmeliaNotice=new DalmeliaNotice(NoticeType.logging,notice,"");
            NotifyCenter.clientNotifyChannel.add(dalmeliaNotice);
            throw new WChatException("sync请求被中断", e, 0x260);
        }
        // true only means the request was queued, not that the server answered.
        return true;
    }

    /** Puts the metas of a sync request that was not queued back in front of those waiting. */
    public static synchronized void requeue(String folder, List<WChatMessage.Meta> metas) {
        // The metas go first and any remaining queue follows: metas [a, b] with a waiting [c] give
        // [a, b, c].
        Queue<WChatMessage.Meta> queue = new ConcurrentLinkedQueue<WChatMessage.Meta>(metas);
        Queue<WChatMessage.Meta> rest = wChatStore.sendMeta.remove(folder);
        if (rest != null)
            queue.addAll(rest);
        // When both are empty, the folder gets no entry at all.
        if (!queue.isEmpty())
            wChatStore.sendMeta.put(folder, queue);
    }

    /**
     * There is no payload. If enqueueing is interrupted, the request is dropped, a notice is
     * posted and the thread's interrupt status is restored.
     */
    public static void getUnreadItem(){
        // A null payload is passed, since the request carries only its command.
        byte[] sendFileBytes = DalmeliaUtil.generateRequestEntity("14", 257,
                null, Command.GetItemUnread);
        String notice="processing the GetItemUnread.";
        DalmeliaNotice dalmeliaNotice=new DalmeliaNotice(NoticeType.logging, notice, "");
        NotifyCenter.clientNotifyChannel.add(dalmeliaNotice);
        MessageEntity wChatCallback = new MessageEntity(sendFileBytes);
        if (DebugConfig.DEBUG)
            System.out.println("############################### send getUnreadItem request ###############################");
        try {
            wChatStore.messageQ.put(wChatCallback);
        } catch (InterruptedException e) {
            NotifyCenter.clientNotifyChannel.add(new DalmeliaNotice(NoticeType.logging,
                    "GetItemUnread InterruptedException, request not sent.", ""));
            Thread.currentThread().interrupt();
        }
    }


    /**
     * The current uid goes in userChatWith and the given users in anotherUser. The request is
     * returned, not queued.
     */
    public static MessageEntity groupCreate(HashSet<String> userList){
        WChatMessage.FolderCreateReq.Builder folderCreateReqBuilder = WChatMessage.FolderCreateReq
                .newBuilder();
        WChatMessage.FolderCreateReq folderCreateReq = folderCreateReqBuilder
                .setUserChatWith(managerCenter.getUid()).addAllAnotherUser(userList).build();
        byte[] folderCreateBytes = DalmeliaUtil.generateRequestEntity("13", 257,
                folderCreateReq.toByteString(), Command.FolderCreate);
        return new MessageEntity(folderCreateBytes);

    }


    /**
     * Every type except quitGroup gives one operation Meta per username, all sharing requestId and
     * addressed to "group". quitGroup ignores usernames and sends one Meta naming the current uid.
     * The per-user Metas are collected in a HashSet, so their order in the MetaSet follows hash
     * iteration, not the order of usernames.
     */
    public static MessageEntity groupMemberManager(String groupId,HashSet<String> usernames,GroupOperationType type,String requestId){
        WChatMessage.MetaSet metaSetBytes=null;
        if(GroupOperationType.quitGroup!=type){
            HashSet<WChatMessage.Meta> metas=new HashSet<WChatMessage.Meta>();
            for(String username:usernames){
                // The GroupOperation is serialized into the Meta content, and its type byte comes
                // from the GroupOperationType.
                WChatMessage.GroupOperation operationBuilder = WChatMessage.GroupOperation.newBuilder().setGroupId(groupId).setType(ByteString.copyFrom(new byte[]{type.toByte()})).setUsername(username).build();
                WChatMessage.Meta metaBuilder=WChatMessage.Meta.newBuilder().setId(requestId).setType(ByteString.copyFrom(new byte[]{MetaMessageType.operation.toByte()})).setFrom(managerCenter.getUid()).setTo("group").setContent(operationBuilder.toByteString()).build();
                metas.add(metaBuilder);
            }
            metaSetBytes = WChatMessage.MetaSet.newBuilder().addAllMeta(metas).build();
        }else{
            WChatMessage.GroupOperation operationBuilder = WChatMessage.GroupOperation.newBuilder().setGroupId(groupId).setType(ByteString.copyFrom(new byte[]{type.toByte()})).setUsername(managerCenter.getUid()).build();
            WChatMessage.Meta metaBuilder=WChatMessage.Meta.newBuilder().setId(requestId).setType(ByteString.copyFrom(new byte[]{MetaMessageType.operation.toByte()})).setFrom(managerCenter.getUid()).setTo("group").setContent(operationBuilder.toByteString()).build();
            metaSetBytes = WChatMessage.MetaSet.newBuilder().addMeta(metaBuilder).build();
        }

        //生成request

        byte[] groupManagerBytes = DalmeliaUtil.generateRequestEntity("17", 257,
                metaSetBytes.toByteString(), Command.ItemOperations);
        return new MessageEntity(groupManagerBytes);

    }

}
