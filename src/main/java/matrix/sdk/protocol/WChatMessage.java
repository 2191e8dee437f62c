package matrix.sdk.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

/**
 * Chat payloads carried in a packet's content. A Meta is one item of a folder (a message, a file,
 * a group operation); sync exchanges the client's new items for the server's since a key.
 */
public final class WChatMessage {
    private WChatMessage() {
    }

    public static class Meta extends ProtoMessage {
        Meta() {
            super("-sbssbblsi");
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new Meta(), data);
        }

        public String getId() { return (String) get(1); }
        public ByteString getType() { return (ByteString) get(2); }
        public String getFrom() { return (String) get(3); }
        public String getTo() { return (String) get(4); }
        public boolean hasContent() { return has(5); }
        public ByteString getContent() { return (ByteString) get(5); }
        public ByteString getContentExt() { return (ByteString) get(6); }
        /** Seconds since the epoch, set by the server. */
        public long getTime() { return (Long) get(7); }
        public String getSpanId() { return (String) get(8); }
        public int getSpanSequenceNo() { return (Integer) get(9); }

        /** A copy to change (the server stamps id and time on a copy of what it stores). */
        public Builder toBuilder() {
            try {
                return parse(new Builder(), toByteArray());
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalStateException(e);
            }
        }

        public static class Builder extends Meta {
            public Builder setId(String v) { return set(1, v); }
            public Builder setType(ByteString v) { return set(2, v); }
            public Builder setFrom(String v) { return set(3, v); }
            public Builder setTo(String v) { return set(4, v); }
            public Builder setContent(ByteString v) { return set(5, v); }
            public Builder setContentExt(ByteString v) { return set(6, v); }
            public Builder setTime(long v) { return set(7, v); }
            public Builder setSpanId(String v) { return set(8, v); }
            public Builder setSpanSequenceNo(int v) { return set(9, v); }
            public Meta build() { return this; }
        }
    }

    public static class MetaSet extends ProtoMessage {
        MetaSet() {
            super("-M");
        }

        @Override
        ProtoMessage child(int n) { return new Meta(); }

        public static Builder newBuilder() { return new Builder(); }

        public static MetaSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new MetaSet(), data);
        }

        public List<Meta> getMetaList() { return list(1); }
        public int getMetaCount() { return getMetaList().size(); }

        public static class Builder extends MetaSet {
            public Builder addMeta(Meta v) { return add(1, v); }
            public Builder addAllMeta(Iterable<? extends Meta> v) { return addAll(1, v); }
            public MetaSet build() { return this; }
        }
    }

    public static class SyncReq extends ProtoMessage {
        SyncReq() {
            super("-sszM");
        }

        @Override
        ProtoMessage child(int n) { return new Meta(); }

        public static Builder newBuilder() { return new Builder(); }

        public static SyncReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new SyncReq(), data);
        }

        public String getFolderId() { return (String) get(1); }
        public String getKey() { return (String) get(2); }
        public boolean getIsFullSync() { return (Boolean) get(3); }
        public List<Meta> getClientChangesList() { return list(4); }

        public static class Builder extends SyncReq {
            public Builder setFolderId(String v) { return set(1, v); }
            public Builder setKey(String v) { return set(2, v); }
            public Builder setIsFullSync(boolean v) { return set(3, v); }
            public Builder addClientChanges(Meta v) { return add(4, v); }
            public SyncReq build() { return this; }
        }
    }

    public static class SyncResp extends ProtoMessage {
        SyncResp() {
            super("-sszMM");
        }

        @Override
        ProtoMessage child(int n) { return new Meta(); }

        public static Builder newBuilder() { return new Builder(); }

        public static SyncResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new SyncResp(), data);
        }

        public String getFolderId() { return (String) get(1); }
        public String getNextKey() { return (String) get(2); }
        public boolean getIsFullSync() { return (Boolean) get(3); }
        public List<Meta> getServerChangesList() { return list(4); }
        /** The client's items as stored: same id, server time, server message id as content. */
        public List<Meta> getClientChangesList() { return list(5); }

        public static class Builder extends SyncResp {
            public Builder setFolderId(String v) { return set(1, v); }
            public Builder setNextKey(String v) { return set(2, v); }
            public Builder setIsFullSync(boolean v) { return set(3, v); }
            public Builder addServerChanges(Meta v) { return add(4, v); }
            public Builder addClientChanges(Meta v) { return add(5, v); }
            public SyncResp build() { return this; }
        }
    }

    public static class DataSlice extends ProtoMessage {
        DataSlice() {
            super("-iib");
        }

        public static Builder newBuilder() { return new Builder(); }

        /** 1-based number of this slice. */
        public int getIndex() { return (Integer) get(1); }
        /** Number of slices of the whole file. */
        public int getLimit() { return (Integer) get(2); }
        public ByteString getData() { return (ByteString) get(3); }

        public static class Builder extends DataSlice {
            public Builder setIndex(int v) { return set(1, v); }
            public Builder setLimit(int v) { return set(2, v); }
            public Builder setData(ByteString v) { return set(3, v); }
            public DataSlice build() { return this; }
        }
    }

    public static class FileData extends ProtoMessage {
        FileData() {
            super("-sM");
        }

        @Override
        ProtoMessage child(int n) { return new DataSlice(); }

        public static Builder newBuilder() { return new Builder(); }

        public static FileData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new FileData(), data);
        }

        public String getId() { return (String) get(1); }
        public List<DataSlice> getSliceList() { return list(2); }

        public static class Builder extends FileData {
            public Builder setId(String v) { return set(1, v); }
            public Builder addSlice(DataSlice v) { return add(2, v); }
            public FileData build() { return this; }
        }
    }

    public static class ExtContent extends ProtoMessage {
        ExtContent() {
            super("-bisib");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static ExtContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new ExtContent(), data.toByteArray());
        }

        public ByteString getContent() { return (ByteString) get(1); }
        public int getLength() { return (Integer) get(2); }
        public String getName() { return (String) get(3); }
        public int getPiecesize() { return (Integer) get(4); }
        public boolean hasThumbnail() { return has(5); }
        public ByteString getThumbnail() { return (ByteString) get(5); }

        public static class Builder extends ExtContent {
            public Builder setContent(ByteString v) { return set(1, v); }
            public Builder setLength(int v) { return set(2, v); }
            public Builder setName(String v) { return set(3, v); }
            public Builder setPiecesize(int v) { return set(4, v); }
            public Builder setThumbnail(ByteString v) { return set(5, v); }
            public ExtContent build() { return this; }
        }
    }

    public static class GroupOperation extends ProtoMessage {
        GroupOperation() {
            super("-sbs");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static GroupOperation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parse(new GroupOperation(), data.toByteArray());
        }

        public String getGroupId() { return (String) get(1); }
        public ByteString getType() { return (ByteString) get(2); }
        public String getUsername() { return (String) get(3); }

        public static class Builder extends GroupOperation {
            public Builder setGroupId(String v) { return set(1, v); }
            public Builder setType(ByteString v) { return set(2, v); }
            public Builder setUsername(String v) { return set(3, v); }
            public GroupOperation build() { return this; }
        }
    }

    public static class FolderSyncReq extends ProtoMessage {
        FolderSyncReq() {
            super("-ss");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static FolderSyncReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new FolderSyncReq(), data);
        }

        public String getId() { return (String) get(1); }
        public String getKey() { return (String) get(2); }

        public static class Builder extends FolderSyncReq {
            public Builder setId(String v) { return set(1, v); }
            public Builder setKey(String v) { return set(2, v); }
            public FolderSyncReq build() { return this; }
        }
    }

    public static class FolderCreateReq extends ProtoMessage {
        FolderCreateReq() {
            super("-sS");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static FolderCreateReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new FolderCreateReq(), data);
        }

        public String getUserChatWith() { return (String) get(1); }
        public List<String> getAnotherUserList() { return list(2); }

        public static class Builder extends FolderCreateReq {
            public Builder setUserChatWith(String v) { return set(1, v); }
            public Builder addAllAnotherUser(Iterable<String> v) { return addAll(2, v); }
            public FolderCreateReq build() { return this; }
        }
    }

    public static class FolderDeleteReq extends ProtoMessage {
        FolderDeleteReq() {
            super("-sz");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static FolderDeleteReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new FolderDeleteReq(), data);
        }

        public String getUserChatWith() { return (String) get(1); }
        public boolean getIsContentOnly() { return (Boolean) get(2); }

        public static class Builder extends FolderDeleteReq {
            public Builder setUserChatWith(String v) { return set(1, v); }
            public Builder setIsContentOnly(boolean v) { return set(2, v); }
            public FolderDeleteReq build() { return this; }
        }
    }

    /** Answer to GetItemUnread: the folders that hold unread items, with their counts. */
    public static class ItemUnread extends ProtoMessage {
        ItemUnread() {
            super("-SI");
        }

        public static Builder newBuilder() { return new Builder(); }

        public static ItemUnread parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parse(new ItemUnread(), data);
        }

        public List<String> getFolderIdList() { return list(1); }
        public List<Integer> getCountList() { return list(2); }

        public static class Builder extends ItemUnread {
            public Builder addFolder(String folderId, int count) {
                add(1, folderId);
                return add(2, count);
            }
            public ItemUnread build() { return this; }
        }
    }
}
