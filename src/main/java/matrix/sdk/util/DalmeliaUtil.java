package matrix.sdk.util;

import com.google.protobuf.ByteString;

import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.Weimi;

/**
 * Builds the packets the client sends.
 */
public class DalmeliaUtil {

    /**
     * A request: the command, the callback id the answer will echo, the flag and the payload
     * (none when content is null).
     */
    public static byte[] generateRequestEntity(String callbackId, int flag, ByteString content, Command command) {
        Weimi.DalmeliaPacket.Builder packet = Weimi.DalmeliaPacket.newBuilder()
                .setCommand(command.get())
                .setCallbackId(callbackId)
                .setFlag(flag);
        String uid = ManagerCenter.getInstance().getUid();
        if (uid != null) {
            packet.setUid(uid);
        }
        if (content != null) {
            packet.setContent(content);
        }
        return packet.build().toByteArray();
    }

    /**
     * A handshake: the credentials and client description as headers (see
     * ManagerCenter.getHandshakeReq). The server answers with the same callback id.
     */
    public static byte[] generateRequestEntityHandshake(String callbackId) {
        return Weimi.DalmeliaPacket.newBuilder()
                .setCommand(Command.Handshake.get())
                .setCallbackId(callbackId)
                .setFlag(257)
                .setReq(ManagerCenter.getInstance().getHandshakeReq().build())
                .build().toByteArray();
    }
}
