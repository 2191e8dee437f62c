package com.dalmelia.push.handler;

import com.dalmelia.push.data.Packet;
import com.dalmelia.push.util.Log;

/**
 * Dispatches frames by their type byte: the server answers a heartbeat (type 1) and a
 * registration (type 10) with a WpnsPacket, and sends notices as type 20 with a PayLoad body.
 */
public class ResponseProcessor {
    public static final byte TYPE_HEARTBEAT = 1;
    public static final byte TYPE_REGIST = 10;
    public static final byte TYPE_NOTICE = 20;

    private final IHandler callbackHandler = new CallbackHandler();
    private final IHandler noticeHandler = new NoticeHandler();

    public void process(Packet packet) {
        switch (packet.cmd) {
            case TYPE_HEARTBEAT:
            case TYPE_REGIST:
                callbackHandler.handler(packet);
                break;
            case TYPE_NOTICE:
                noticeHandler.handler(packet);
                break;
            default:
                Log.w("unknown frame type " + packet.cmd);
        }
    }
}
