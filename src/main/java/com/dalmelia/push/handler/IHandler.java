package com.dalmelia.push.handler;

import com.dalmelia.push.data.Packet;

/**
 * Handles one kind of frame received from the push server.
 */
public interface IHandler {
    void handler(Packet packet);
}
