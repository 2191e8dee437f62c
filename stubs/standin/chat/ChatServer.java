package standin.chat;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Cipher;

import matrix.sdk.protocol.Command;
import matrix.sdk.protocol.FolderID;
import matrix.sdk.protocol.ProtoMessage;
import matrix.sdk.protocol.WChatMessage;
import matrix.sdk.protocol.Weimi;

/**
 * Stand-in for the chat server that matrix.sdk talks to (no such server can be had). It speaks
 * the SDK's protocol: frames of [2, 0, 4-byte length, Weimi.DalmeliaPacket] over a socket, and
 * short HTTP requests. It logs in the users a test or the back-end stand-in registered
 * (register(userId, secret): the user logs in with that id and secret, and chats under that id, or
 * under the uid given as a third argument),
 * relays text, voice and file items between users (also to one who has not logged in yet) and to
 * the other members of a group (Groups: the /group/* and /groupuser/* requests), keeps
 * every folder's items for sync, and
 * tells a user's other device that it was logged out by a login elsewhere. start() points the
 * SDK's settings (DalmeliaInfo) at it. Everything is kept in memory.
 */
public final class ChatServer {
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANoyZGhGsTHxwocd+vLUagSzy4OwsLPkzrpXeBekNFQDqmmcDsgBQOP7+FJFGhnhLkwbOCDEBodIzEpf/Qni8G8KjWMtF5x7s1QKWl9d3VmoKZzSWk9NQcKoY5ZhPUapb/HvErARQDYPOqWiUmuAO4REfqiN83YstVdtx8TwvEjNAgMBAAECgYAUoBzTqpMHaJX91byqBaA77472VNZvOtq7zJbijTgRFQOf1gujplKu+lt/015jQeDxesU0e7MuSJhfE3HE5HnbqITcMN8Zo7Ko1j+op8pCM7HNjg6oomqDoElxuBVrmrCoBtMKCSok+6S7n1uSXTMf7QYDK7/Y7YCKJkuYM8YgIQJBAPf1r6wz4dqSK1ylUjpfULbWk/ceu1HZVA5irZSSQ1KobHhfjKzBopP5L949aKPUQp2IEp9lVNXPoB5kx134ODUCQQDhRaT3+OgtKbtsMFLf2VxLXk4+m3YvQ1JYLA0PUTrKbvn5+3XduwbIgFf3xRpNCAqk8N/+YaNURk3GvW1r01E5AkBboAy3LEDD/IlLZceZzEjOF0J76X48g3s9CZess9Nuws+6N0yLNc42sbjPfY+iIjgvb+25ur77dwpq0MCe568VAkAm2GCTFgvLRef4xvhze0LMCE4Lw7kEe2Jmq+nwmzw9DhfzAGaZvpdz2ZXRtt5LLDjRqmulrOaCMMFWpPGKZ10ZAkEAs7MUdsb35ua11s/e+Cyr3I9wWBsiX8uNhvnJwtJWKU++SPeTr2/82p9XgxqVKB07UB7ctp81xknEaO3FfRssSA==";
    private static final int PAGE = 20;

    /** By login id and by chat uid. */
    private static final Map<String, User> users = new ConcurrentHashMap<>();
    private static final Map<String, User> uids = new ConcurrentHashMap<>();
    private static final Map<String, User> tokens = new ConcurrentHashMap<>();
    private static final List<Session> sessions = new CopyOnWriteArrayList<>();
    private static final Map<String, byte[][]> files = new ConcurrentHashMap<>();
    private static final java.net.InetAddress loopback = java.net.InetAddress.getLoopbackAddress();
    private static ServerSocket server;
    private static int lastPort;
    private static int lastHttpPort;
    private static HttpServer http;
    private static int nextId = 10000;
    private static long seq = 0;
    /**
     * The platform's profile of a chat uid (a record with fullName, sex 1 for male, img and
     * mobile), or null; StandIns points it at the back end's users.
     */
    public static volatile Function<String, JsonObject> profiles = uid -> null;

    private ChatServer() {
    }

    /**
     * Starts on port unless running, and returns the socket port. Port 0 takes the port of the
     * last run (the SDK keeps the address it read first), or a free one.
     */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            try {
                server = bind(port != 0 ? port : lastPort);
            } catch (IOException e) {
                if (port != 0) {
                    throw e;
                }
                server = bind(0);
            }
            lastPort = server.getLocalPort();
            try {
                http = HttpServer.create(new InetSocketAddress(loopback, lastHttpPort), 0);
            } catch (IOException e) {
                http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            }
            lastHttpPort = http.getAddress().getPort();
            http.createContext("/users/update/avatar", ChatServer::updateAvatar);
            http.createContext("/group/", Groups::handle);
            http.createContext("/groupuser/", Groups::handle);
            http.start();
            final ServerSocket listening = server;
            Thread accept = new Thread(() -> {
                while (!listening.isClosed()) {
                    try {
                        new Session(listening.accept()).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "chat-standin");
            accept.setDaemon(true);
            accept.start();
        }
        System.setProperty("matrix.sdk.serverIpLong", "127.0.0.1");
        System.setProperty("matrix.sdk.serverPortLong", String.valueOf(server.getLocalPort()));
        System.setProperty("matrix.sdk.serverIpShort", "http://127.0.0.1:" + http.getAddress().getPort());
        return server.getLocalPort();
    }

    private static ServerSocket bind(int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        try {
            socket.bind(new InetSocketAddress(loopback, port));
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    /** Stops and forgets every user, session and file. */
    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        try {
            server.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        for (Session s : sessions) {
            s.close();
        }
        server = null;
        http = null;
        users.clear();
        uids.clear();
        tokens.clear();
        files.clear();
        Groups.groups.clear();
    }

    /** Lets userId log in with secret (a password or a token; a user may have several). */
    public static void register(String userId, String secret) {
        register(userId, secret, userId);
    }

    /** Lets userId log in with secret; the user chats as uid. */
    public static synchronized void register(String userId, String secret, String uid) {
        User user = uids.computeIfAbsent(uid, User::new);
        users.put(userId, user);
        user.secrets.add(secret);
    }

    /** The items of a user's folder (e.g. "conv_" + peer uid), oldest first. */
    public static List<WChatMessage.Meta> items(String uid, String folderId) {
        User user = uids.get(uid);
        return user == null ? new ArrayList<>() : new ArrayList<>(user.folder(folderId).items);
    }

    static final class User {
        final String uid;
        final int id;
        int avatar;
        final Set<String> secrets = ConcurrentHashMap.newKeySet();
        final Set<String> kickedDevices = ConcurrentHashMap.newKeySet();
        final Map<String, Folder> folders = new ConcurrentHashMap<>();

        User(String uid) {
            this.uid = uid;
            synchronized (ChatServer.class) {
                this.id = uid.matches("\\d{1,9}") ? Integer.parseInt(uid) : nextId++;
            }
        }

        Folder folder(String folderId) {
            return folders.computeIfAbsent(folderId, k -> new Folder());
        }

        String info() {
            return "{\"id\":" + id + ",\"uid\":\"" + uid + "\",\"nickname\":\"" + uid + "\",\"phone\":\"" + uid
                    + "\",\"avatar\":" + avatar + "}";
        }
    }

    static final class Folder {
        final List<WChatMessage.Meta> items = new CopyOnWriteArrayList<>();
        /** Items before this one were delivered and the client asked past them. */
        int cursor;
    }

    static final class Session extends Thread {
        final Socket socket;
        DataOutputStream out;
        volatile User user;
        String device = "";

        Session(Socket socket) {
            this.socket = socket;
            setDaemon(true);
        }

        @Override
        public void run() {
            sessions.add(this);
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    in.readByte();
                    in.readByte();
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    handle(Weimi.DalmeliaPacket.parseFrom(payload));
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        synchronized void send(Weimi.DalmeliaPacket packet) {
            byte[] bytes = packet.toByteArray();
            try {
                out.writeByte(2);
                out.writeByte(0);
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
            } catch (IOException | RuntimeException e) {
                close();
            }
        }

        void answer(Weimi.DalmeliaPacket request, int code, ProtoMessage content) {
            Weimi.DalmeliaPacket.Builder p = Weimi.DalmeliaPacket.newBuilder().setCommand(request.getCommand())
                    .setCallbackId(request.getCallbackId()).setCode(code);
            if (content != null) {
                p.setContent(content.toByteString());
            }
            send(p.build());
        }

        void handle(Weimi.DalmeliaPacket packet) throws IOException {
            Command command = Command.valueOf(packet.getCommand());
            if (command == Command.Handshake) {
                handshake(packet);
                return;
            }
            User me = user;
            if (me == null) {
                answer(packet, 401, null);
                send(Weimi.DalmeliaPacket.newBuilder().setCommand(Command.AuthRequest.get()).setCode(401).build());
                return;
            }
            switch (command) {
                case Sync:
                    answer(packet, 200, (sync(me, WChatMessage.SyncReq.parseFrom(packet.getContent().toByteArray()))));
                    break;
                case GetItemUnread:
                    WChatMessage.ItemUnread.Builder unread = WChatMessage.ItemUnread.newBuilder();
                    for (Map.Entry<String, Folder> f : me.folders.entrySet()) {
                        int count = (int) f.getValue().items.stream().skip(f.getValue().cursor)
                                .filter(m -> !m.getFrom().equals(me.uid)).count();
                        if (count > 0) {
                            unread.addFolder(f.getKey(), count);
                        }
                    }
                    answer(packet, 200, (unread.build()));
                    break;
                case SendFile:
                    answer(packet, 200, (receiveSlice(WChatMessage.FileData.parseFrom(packet.getContent().toByteArray()))));
                    break;
                case GetFile:
                    sendFile(this, packet, WChatMessage.FileData.parseFrom(packet.getContent().toByteArray()));
                    break;
                case ItemOperations:
                    WChatMessage.MetaSet.Builder acks = WChatMessage.MetaSet.newBuilder();
                    for (WChatMessage.Meta m : WChatMessage.MetaSet.parseFrom(packet.getContent().toByteArray()).getMetaList()) {
                        acks.addMeta(WChatMessage.Meta.newBuilder().setId(m.getId()).setTime(now()).build());
                    }
                    answer(packet, 200, (acks.build()));
                    break;
                case FolderDelete:
                    me.folder(WChatMessage.FolderDeleteReq.parseFrom(packet.getContent().toByteArray()).getUserChatWith()).items.clear();
                    answer(packet, 200, null);
                    break;
                default:
                    answer(packet, 200, null);
            }
        }

        void handshake(Weimi.DalmeliaPacket packet) {
            Weimi.HttpReq req = packet.getReq();
            String auth = req.getHeader("authorization");
            String device = req.getHeader("ndeviceid");
            User found = null;
            if (auth != null && auth.startsWith("MAuth ")) {
                found = tokens.get(auth.substring(6));
            } else if (auth != null && auth.contains("Basic ")) {
                String[] pair = decrypt(auth.substring(auth.indexOf(' ') + 1)).split(":", 2);
                User u = users.get(pair[0]);
                if (u != null && pair.length == 2 && u.secrets.contains(pair[1])) {
                    found = u;
                }
            }
            Weimi.DalmeliaPacket.Builder answer = Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Handshake.get())
                    .setCallbackId(packet.getCallbackId());
            if (found == null) {
                send(answer.setCode(401).setText("用户名或密码错误").build());
                return;
            }
            this.device = device == null ? "" : device;
            if ("3".equals(packet.getCallbackId()) && found.kickedDevices.contains(this.device)) {
                user = null;
                send(answer.setCode(200).setUid(found.uid).setContent(ByteString.copyFromUtf8(
                        "{\"handshakeCode\":600,\"content\":\"您的账号已在其他设备登录\"}")).build());
                return;
            }
            found.kickedDevices.remove(this.device);
            for (Session other : sessions) {
                if (other != this && other.user == found) {
                    other.user = null;
                    if (!other.device.equals(this.device)) {
                        found.kickedDevices.add(other.device);
                        other.send(Weimi.DalmeliaPacket.newBuilder().setCommand(Command.Notice.get()).setCode(200)
                                .setContent(ByteString.copyFromUtf8("{\"type\":2,\"from\":\"system\",\"content\":\"您的账号已在其他设备登录\",\"to\":\""
                                        + found.uid + "\"}")).build());
                    }
                }
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, found);
            user = found;
            send(answer.setCode(200).setText(token).setUid(found.uid)
                    .setContent(ByteString.copyFromUtf8(found.info())).build());
        }
    }

    /** Stores the client's items, delivers them, and answers the folder's items past the key. */
    static WChatMessage.SyncResp sync(User me, WChatMessage.SyncReq req) {
        String folderId = req.getFolderId();
        Folder folder = me.folder(folderId);
        WChatMessage.SyncResp.Builder resp = WChatMessage.SyncResp.newBuilder().setFolderId(folderId).setIsFullSync(false);
        for (WChatMessage.Meta meta : req.getClientChangesList()) {
            String serverId;
            synchronized (ChatServer.class) {
                serverId = (folderId.startsWith(FolderID.GROU_TAG) ? "G" : "S") + (++seq);
            }
            WChatMessage.Meta stored = meta.toBuilder().setId(serverId).setFrom(me.uid).setTime(now()).build();
            folder.items.add(stored);
            List<String> peers = new ArrayList<>();
            if (folderId.startsWith(FolderID.CONV_TAG) && !meta.getTo().equals(me.uid)) {
                peers.add(meta.getTo());
            } else if (folderId.startsWith(FolderID.GROU_TAG)) {
                peers = Groups.recipients(folderId, me.uid);
            }
            String peerFolder = folderId.startsWith(FolderID.CONV_TAG) ? FolderID.CONV_TAG + me.uid : folderId;
            for (String uid : peers) {
                User peer = uids.computeIfAbsent(uid, User::new);
                peer.folder(peerFolder).items.add(stored);
                for (Session s : sessions) {
                    if (s.user == peer) {
                        s.send(Weimi.DalmeliaPacket.newBuilder().setCommand(Command.ItemNotice.get()).setCode(200)
                                .setContent(ByteString.copyFromUtf8(peerFolder)).build());
                    }
                }
            }
            resp.addClientChanges(WChatMessage.Meta.newBuilder().setId(meta.getId()).setTime(stored.getTime())
                    .setContent(ByteString.copyFromUtf8(serverId)).build());
        }
        synchronized (folder) {
            String key = req.getKey();
            if (key.matches("\\d+") && Integer.parseInt(key) > folder.cursor) {
                folder.cursor = Math.min(Integer.parseInt(key), folder.items.size());
            }
            int pos = folder.cursor;
            int sent = 0;
            while (pos < folder.items.size() && sent < PAGE) {
                WChatMessage.Meta item = folder.items.get(pos++);
                if (!item.getFrom().equals(me.uid)) {
                    resp.addServerChanges(item);
                    sent++;
                }
            }
            resp.setNextKey(pos > folder.cursor ? String.valueOf(pos) : "");
        }
        return resp.build();
    }

    /** Keeps a slice; answers the slices still missing (none: the file is complete). */
    static WChatMessage.FileData receiveSlice(WChatMessage.FileData data) {
        WChatMessage.FileData.Builder missing = WChatMessage.FileData.newBuilder().setId(data.getId());
        for (WChatMessage.DataSlice slice : data.getSliceList()) {
            byte[][] parts = files.computeIfAbsent(data.getId(), k -> new byte[slice.getLimit()][]);
            parts[slice.getIndex() - 1] = slice.getData().toByteArray();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i] == null) {
                    missing.addSlice(WChatMessage.DataSlice.newBuilder().setIndex(i + 1).setLimit(parts.length).build());
                }
            }
        }
        return missing.build();
    }

    /** Answers the asked slices of a stored file, or all of them; nothing for an unknown file. */
    static void sendFile(Session session, Weimi.DalmeliaPacket request, WChatMessage.FileData data) {
        byte[][] parts = files.get(data.getId());
        if (parts == null) {
            return;
        }
        List<Integer> wanted = new ArrayList<>();
        for (WChatMessage.DataSlice s : data.getSliceList()) {
            wanted.add(s.getIndex());
        }
        for (int i = 1; i <= parts.length; i++) {
            if ((wanted.isEmpty() || wanted.contains(i)) && parts[i - 1] != null) {
                session.answer(request, 200, (WChatMessage.FileData.newBuilder().setId(data.getId())
                        .addSlice(WChatMessage.DataSlice.newBuilder().setIndex(i).setLimit(parts.length)
                                .setData(ByteString.copyFrom(parts[i - 1])).build()).build()));
            }
        }
    }

    /** The platform user (id, uid, avatar …) of a session's "MAuth token" header, as JSON; null when none. */
    public static String userInfo(String authorization) {
        User user = sessionUser(authorization);
        return user == null ? null : user.info();
    }

    /** The user of a session's "MAuth token" header; null when none. */
    static User sessionUser(String authorization) {
        return authorization != null && authorization.startsWith("MAuth ") ? tokens.get(authorization.substring(6)) : null;
    }

    /** POST /users/update/avatar (multipart "pic"): a new avatar version for the session's user. */
    static void updateAvatar(HttpExchange exchange) throws IOException {
        User user = sessionUser(exchange.getRequestHeaders().getFirst("Authorization"));
        byte[] body = readAll(exchange.getRequestBody());
        String reply;
        if (user == null) {
            reply = "{\"apistatus\":\"0\",\"errorMsg\":\"未登录\"}";
        } else if (body.length == 0) {
            reply = "{\"apistatus\":\"0\",\"errorMsg\":\"没有图片\"}";
        } else {
            user.avatar++;
            reply = "{\"apistatus\":\"1\",\"result\":" + user.info() + "}";
        }
        reply(exchange, reply);
    }

    /** Answers 200 with a JSON text. */
    static void reply(HttpExchange exchange, String reply) throws IOException {
        byte[] bytes = reply.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
