package com.dalmelia.push.client.codec;

import com.dalmelia.push.protocol.DalmeliaPushProtos;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Encodes request bodies for the push socket.
 */
public class WPushUtil {
    private static final AtomicInteger callbackIds = new AtomicInteger();

    /**
     * A WpnsPacket with a fresh callback id, the command ("Regist", "HeartBeat"), the sequence
     * number and the token as content (empty when null); the server echoes the callback id.
     */
    public static byte[] generateRequestEntity(String command, int seq, String token) {
        return DalmeliaPushProtos.WpnsPacket.newBuilder()
                .setCallbackId(String.valueOf(callbackIds.incrementAndGet()))
                .setCommand(command)
                .setSeq(seq)
                .setContent(token == null ? "" : token)
                .build().toByteArray();
    }
}
