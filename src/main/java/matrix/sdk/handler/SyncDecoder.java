package matrix.sdk.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

import matrix.sdk.message.AudioMessage;
import matrix.sdk.message.ConvType;
import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.MYMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.TextMessage;
import matrix.sdk.protocol.FolderID;
import matrix.sdk.protocol.MetaMessageType;
import matrix.sdk.protocol.WChatMessage;

/**
 * Turns the items of a folder into messages for the client.
 */
public class SyncDecoder {

    /** The notice for one received item, or null for kinds the client is not told of. */
    public static DalmeliaNotice process(String folder, WChatMessage.Meta meta) {
        ConvType convType = convType(folder);
        MetaMessageType type = MetaMessageType.valueOf(meta.getType().isEmpty() ? (byte) 0 : meta.getType().byteAt(0));
        switch (type) {
            case text:
                return new DalmeliaNotice(NoticeType.textmessage, getTextMsg(meta, convType), meta.getId());
            case mixed:
                return new DalmeliaNotice(NoticeType.mixedtextmessage, getTextMsg(meta, convType), meta.getId());
            case voice:
                return new DalmeliaNotice(NoticeType.audiomessage, getAudioMsg(meta, convType), meta.getId());
            case image:
            case video:
            case file:
            case audio:
                return new DalmeliaNotice(NoticeType.filemessage, getFileMsg(meta, convType), meta.getId());
            case operation:
                return new DalmeliaNotice(NoticeType.groupOperation, meta.getContent().toStringUtf8(), meta.getId());
            case property:
                return new DalmeliaNotice(NoticeType.GMembers, meta.getId(), meta.getId());
            default:
                return null;
        }
    }

    static ConvType convType(String folder) {
        if (folder.contains(FolderID.GROU_TAG)) {
            return ConvType.group;
        } else if (folder.contains(FolderID.SUB_TAG)) {
            return ConvType.sub;
        }
        return ConvType.single;
    }

    public static TextMessage getTextMsg(WChatMessage.Meta meta, ConvType convType) {
        TextMessage message = fill(new TextMessage(), meta, convType);
        message.text = meta.getContent().toStringUtf8();
        message.padding = padding(ext(meta).getContent());
        return message;
    }

    public static AudioMessage getAudioMsg(WChatMessage.Meta meta, ConvType convType) {
        AudioMessage message = fill(new AudioMessage(), meta, convType);
        message.audioData = meta.getContent().toByteArray();
        message.spanId = meta.getSpanId();
        message.spanSequenceNo = meta.getSpanSequenceNo();
        message.padding = padding(ext(meta).getContent());
        return message;
    }

    public static FileMessage getFileMsg(WChatMessage.Meta meta, ConvType convType) {
        FileMessage message = fill(new FileMessage(), meta, convType);
        WChatMessage.ExtContent ext = ext(meta);
        message.type = MetaMessageType.valueOf(meta.getType().byteAt(0));
        message.fileId = meta.getContent().toStringUtf8();
        message.filename = ext.getName();
        message.fileLength = ext.getLength();
        message.pieceSize = ext.getPiecesize();
        message.limit = ext.getPiecesize() > 0 ? (ext.getLength() + ext.getPiecesize() - 1) / ext.getPiecesize() : 0;
        message.hasReveive = new ArrayList<Integer>();
        message.thumbData = ext.hasThumbnail() ? ext.getThumbnail().toByteArray() : null;
        message.padding = padding(ext.getContent());
        return message;
    }

    private static <T extends MYMessage> T fill(T message, WChatMessage.Meta meta, ConvType convType) {
        message.msgId = meta.getId();
        message.fromuid = meta.getFrom();
        message.touid = meta.getTo();
        message.time = meta.getTime() * 1000L;
        message.convType = convType;
        return message;
    }

    private static WChatMessage.ExtContent ext(WChatMessage.Meta meta) {
        try {
            return WChatMessage.ExtContent.parseFrom(meta.getContentExt());
        } catch (InvalidProtocolBufferException e) {
            return WChatMessage.ExtContent.newBuilder().build();
        }
    }

    /** The sender's extra bytes; the single zero byte that stands for none gives null. */
    private static byte[] padding(ByteString content) {
        if (content.isEmpty() || (content.size() == 1 && content.byteAt(0) == 0)) {
            return null;
        }
        return content.toByteArray();
    }
}
