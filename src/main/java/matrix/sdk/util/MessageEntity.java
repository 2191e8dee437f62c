package matrix.sdk.util;

import java.util.List;

/**
 * One item of the send queue: the packet bytes (or a file slice to read when sent), and what to
 * time out once it is on the wire: a single tag, or the ids of the metas the packet carries.
 */
public class MessageEntity {
    private final byte[] httpEntity;
    private final FileEntity fileEntity;
    private final List<String> msgId;
    private final String timeoutTag;

    public MessageEntity(byte[] httpEntity) {
        this(httpEntity, null, null, null);
    }

    public MessageEntity(List<String> msgId, byte[] httpEntity) {
        this(httpEntity, null, msgId, null);
    }

    public MessageEntity(String timeoutTag, FileEntity fileEntity) {
        this(null, fileEntity, null, timeoutTag);
    }

    private MessageEntity(byte[] httpEntity, FileEntity fileEntity, List<String> msgId, String timeoutTag) {
        this.httpEntity = httpEntity;
        this.fileEntity = fileEntity;
        this.msgId = msgId;
        this.timeoutTag = timeoutTag;
    }

    public byte[] getHttpEntity() {
        return httpEntity;
    }

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public Object getMsgId() {
        return msgId;
    }

    public String getTimeoutTag() {
        return timeoutTag;
    }
}
