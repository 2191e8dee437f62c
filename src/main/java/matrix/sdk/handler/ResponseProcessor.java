package matrix.sdk.handler;

import com.google.protobuf.InvalidProtocolBufferException;

import matrix.sdk.message.DalmeliaNotice;
import matrix.sdk.message.NoticeType;
import matrix.sdk.message.NotifyCenter;
import matrix.sdk.message.WChatException;
import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;
import matrix.sdk.util.DebugConfig;
import matrix.sdk.util.ManagerCenter;
import matrix.sdk.util.WChatStore;
import matrix.sdk.util.WChatUtil;

/**
 * Hands each received packet to the handler of its command. Handshake answers go to the caller
 * waiting on syncBlockingQ; a folder's new-item notice starts a sync of it (or marks it when a
 * sync is running); the unread answer starts a sync of each folder named.
 */
public class ResponseProcessor {
    private final PacketHandler auth = new AuthResponseHandler();
    private final PacketHandler notice = new NoticeHandler();
    private final PacketHandler sync = new SyncResponseHandler();
    private final PacketHandler sendFile = new SendFileBackHandler();
    private final PacketHandler getFile = new GetFileHandler();
    private final PacketHandler itemOperations = new SendBackMetaHandler();

    public void process(Weimi.DalmeliaPacket packet) {
        if (DebugConfig.DEBUG) {
            System.out.println("received " + Command.valueOf(packet.getCommand()) + " code " + packet.getCode());
        }
        switch (Command.valueOf(packet.getCommand())) {
            case Handshake:
                if (packet.getCode() == 200 && packet.getText().length() > 0) {
                    ManagerCenter.getInstance().setToken(packet.getText());
                }
                WChatStore.getWChatStore().syncBlockingQ.offer(packet);
                break;
            case AuthRequest:
                auth.handlePacket(packet);
                break;
            case Notice:
                notice.handlePacket(packet);
                break;
            case ItemNotice:
                syncFolder(packet.getContent().toStringUtf8());
                break;
            case GetItemUnread:
                try {
                    for (String folder : WChatMessage.ItemUnread.parseFrom(packet.getContent().toByteArray()).getFolderIdList()) {
                        syncFolder(folder);
                    }
                } catch (InvalidProtocolBufferException e) {
                    if (DebugConfig.DEBUG) {
                        System.out.println("unread answer unreadable");
                    }
                }
                break;
            case Sync:
                sync.handlePacket(packet);
                break;
            case SendFile:
                sendFile.handlePacket(packet);
                break;
            case GetFile:
                getFile.handlePacket(packet);
                break;
            case ItemOperations:
                itemOperations.handlePacket(packet);
                break;
            default:
                break;
        }
    }

    private void syncFolder(String folder) {
        if (SessionState.syncFolder.contains(folder)) {
            SessionState.noticeFolder.add(folder);
            return;
        }
        try {
            WChatUtil.sync(folder);
        } catch (WChatException e) {
            NotifyCenter.clientNotifyChannel.add(new DalmeliaNotice(NoticeType.exception, e, e.getMessage()));
        }
    }
}
