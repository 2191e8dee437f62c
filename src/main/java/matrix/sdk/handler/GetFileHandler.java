package matrix.sdk.handler;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.FileMessage;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;

/**
 * Receives the slices of a requested file: writes each at its place in the save path given by
 * expect, and tells the client the progress (downloadfile, tagged with the file id, carrying the
 * slices received and their number).
 */
public class GetFileHandler extends BaseHandler {
    private static final Map<String, String> savePaths = new ConcurrentHashMap<String, String>();
    private static final Map<String, FileMessage> progress = new ConcurrentHashMap<String, FileMessage>();

    public static void expect(String fileId, String savePath, int pieceSize) {
        FileMessage message = new FileMessage();
        message.fileId = fileId;
        message.pieceSize = pieceSize;
        message.hasReveive = new ArrayList<Integer>();
        progress.put(fileId, message);
        if (savePath != null) {
            savePaths.put(fileId, savePath);
        }
    }

    @Override
    public void handlePacket(Weimi.DalmeliaPacket packet) {
        WChatMessage.FileData fileData;
        try {
            fileData = WChatMessage.FileData.parseFrom(packet.getContent().toByteArray());
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        String fileId = fileData.getId();
        FileMessage message = progress.get(fileId);
        if (message == null) {
            expect(fileId, null, 0);
            message = progress.get(fileId);
        }
        for (WChatMessage.DataSlice slice : fileData.getSliceList()) {
            if (message.hasReveive.contains(slice.getIndex())) {
                continue;
            }
            if (message.pieceSize == 0) {
                message.pieceSize = slice.getData().size();
            }
            String path = savePaths.get(fileId);
            if (path != null) {
                try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
                    file.seek((long) (slice.getIndex() - 1) * message.pieceSize);
                    file.write(slice.getData().toByteArray());
                } catch (Exception e) {
                    if (DebugConfig.DEBUG) {
                        System.out.println("download write failed: " + e);
                    }
                    continue;
                }
            }
            message.limit = slice.getLimit();
            message.hasReveive.add(slice.getIndex());
        }
        if (message.limit > 0 && message.hasReveive.size() >= message.limit) {
            progress.remove(fileId);
            savePaths.remove(fileId);
        }
        NotifyCenter.clientNotifyChannel.add(new DalmeliaNotice(NoticeType.downloadfile, message, fileId));
    }
}
