package standin.push;

import com.dalmelia.push.protocol.DalmeliaPushProtos;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the push server that com.dalmelia.push.client.socket.OioSocketClient connects to
 * (the real server can't be had). It speaks the client's frames, [version 1][type][int length]
 * [body]: a registration (type 10, WpnsPacket with the device token as content) and a heartbeat
 * (type 1) are answered with a WpnsPacket of the same type that echoes the callback id; a notice
 * posted here goes to the clients registered with its token as type 20 with a PayLoad body.
 * start() listens on a free port of this machine (the same one again after a stop, as a server
 * restarts at its address, unless another program took it meanwhile) and sets the settings
 * butler.push.host and butler.push.port to it.
 */
public final class PushServerStandIn {
    private static ServerSocket server;
    private static int port;
    private static final List<Client> clients = new CopyOnWriteArrayList<>();
    private static final List<String> registrations = new CopyOnWriteArrayList<>();
    private static final AtomicInteger heartbeats = new AtomicInteger();

    private PushServerStandIn() {
    }

    public static synchronized int start() throws IOException {
        if (server == null) {
            try {
                server = bind(port);
            } catch (IOException e) {
                // Another program took the old port meanwhile: a free one then.
                server = bind(0);
            }
            port = server.getLocalPort();
            final ServerSocket listening = server;
            Thread accept = new Thread(() -> {
                while (!listening.isClosed()) {
                    try {
                        Client client = new Client(listening.accept());
                        clients.add(client);
                        client.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "push-standin");
            accept.setDaemon(true);
            accept.start();
            System.setProperty("butler.push.host", "127.0.0.1");
            System.setProperty("butler.push.port", String.valueOf(port));
        }
        return port;
    }

    private static ServerSocket bind(int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
        dropConnections();
        registrations.clear();
        heartbeats.set(0);
    }

    /** Device tokens in the order they registered (again after each reconnection). */
    public static List<String> registrations() {
        return new ArrayList<>(registrations);
    }

    public static int heartbeats() {
        return heartbeats.get();
    }

    /** Closes every client connection, as the network or a server restart would. */
    public static void dropConnections() {
        for (Client client : clients) {
            client.close();
        }
    }

    /**
     * Sends a notice to each client registered with the token (to every registered client when
     * the token is null) and returns how many were sent.
     */
    public static int post(String token, String alert, String appId, Map<String, String> custom) {
        DalmeliaPushProtos.PayLoad payLoad = DalmeliaPushProtos.PayLoad.newBuilder()
                .setAlert(alert).setAppId(appId == null ? "" : appId);
        if (custom != null) {
            for (Map.Entry<String, String> e : custom.entrySet()) {
                payLoad.addCustomDictionary(DalmeliaPushProtos.PayLoad.CustomDictionary.newBuilder()
                        .setKey(e.getKey()).setValue(e.getValue()).build());
            }
        }
        byte[] body = payLoad.build().toByteArray();
        int sent = 0;
        for (Client client : clients) {
            if (client.token != null && (token == null || token.equals(client.token)) && client.send((byte) 20, body)) {
                sent++;
            }
        }
        return sent;
    }

    private static final class Client extends Thread {
        private final Socket socket;
        private volatile String token;

        Client(Socket socket) {
            super("push-standin-client");
            this.socket = socket;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    in.readByte();
                    byte type = in.readByte();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    DalmeliaPushProtos.WpnsPacket request = DalmeliaPushProtos.WpnsPacket.parseFrom(body);
                    if (type == 10) {
                        token = request.getContent();
                        registrations.add(token);
                    } else if (type == 1) {
                        heartbeats.incrementAndGet();
                    } else {
                        continue;
                    }
                    send(type, DalmeliaPushProtos.WpnsPacket.newBuilder().setCallbackId(request.getCallbackId())
                            .setCommand(request.getCommand()).setContent("OK").build().toByteArray());
                }
            } catch (IOException e) {
                close();
            }
        }

        synchronized boolean send(byte type, byte[] body) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(ByteBuffer.allocate(body.length + 6).put((byte) 1).put(type).putInt(body.length).put(body).array());
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
