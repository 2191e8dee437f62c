package com.dalmelia.push.util;

import com.dalmelia.push.data.PayLoadMessage;

/**
 * Receives each notice decoded from the push socket.
 */
public interface PacketListener {
    void processPacket(PayLoadMessage packet);
}
