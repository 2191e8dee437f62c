package com.dalmelia.push.client;

import android.app.Service;
import android.content.Context;
import android.text.TextUtils;

import com.dalmelia.push.client.socket.OioSocketClient;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.PacketListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Joins the push service to the socket client: connects it to the given host and passes each
 * decoded notice to the registered listeners.
 */
public class DalmeliaPushManager {
    /** The push service, the context the client works in. */
    public static Context context;

    private static final List<PacketListener> listeners = new CopyOnWriteArrayList<>();

    public DalmeliaPushManager(Service service) {
        context = service;
    }

    public void addPacketListener(PacketListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * An empty host keeps the client's own address.
     */
    public void connect(String pushServerHost) {
        OioSocketClient client = OioSocketClient.getInstance();
        if (!TextUtils.isEmpty(pushServerHost)) {
            client.HOST = pushServerHost;
        }
        client.connect();
    }

    public void disconnect() {
        listeners.clear();
        OioSocketClient.getInstance().disconnect();
    }

    public static void notifyPacketEvent(PayLoadMessage message) {
        for (PacketListener listener : listeners) {
            listener.processPacket(message);
        }
    }
}
