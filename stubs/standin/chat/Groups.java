package standin.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import matrix.sdk.protocol.FolderID;
import standin.chat.ChatServer.User;

/**
 * The groups of the chat server stand-in, kept in memory: the HTTP requests /group/create, show,
 * update_basic (rename), del (dissolve) and /groupuser/list, add, del_batch of a logged-in
 * session ("MAuth token"). The creator has role 4 and alone removes members or dissolves the
 * group; the members have role 1. An answer is {"apistatus":1,"result":…}; a refusal has
 * apistatus 0 and error_zh_CN both at its top and in its result. ChatServer.sync relays an item
 * of a group's folder to its other members.
 */
final class Groups {
    static final int OWNER = 4;
    static final int MEMBER = 1;

    static final Map<String, Group> groups = new ConcurrentHashMap<>();
    private static int nextGid = 2000001;

    private Groups() {
    }

    static final class Group {
        final int gid;
        final User creator;
        final String creadate;
        String name;
        /** Member uid and role, in the order they joined. */
        final Map<String, Integer> members = new LinkedHashMap<>();

        Group(int gid, User creator, String name) {
            this.gid = gid;
            this.creator = creator;
            this.name = name;
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            this.creadate = utc.format(new Date());
            members.put(creator.uid, OWNER);
        }

        /** The group as the member uid sees it (its role). */
        JsonObject info(String uid) {
            JsonObject g = new JsonObject();
            g.addProperty("gid", gid);
            g.addProperty("name", name);
            g.addProperty("creatorId", creator.id);
            g.addProperty("creadate", creadate);
            g.addProperty("role", members.get(uid));
            g.addProperty("members", members.size());
            g.addProperty("maxMembers", 500);
            return g;
        }
    }

    /** The members of the group of a folder ("group_" + gid) that the sender is in; none else. */
    static synchronized List<String> recipients(String folderId, String sender) {
        Group group = groups.get(folderId.substring(FolderID.GROU_TAG.length()));
        List<String> out = new ArrayList<>();
        if (group != null && group.members.containsKey(sender)) {
            out.addAll(group.members.keySet());
            out.remove(sender);
        }
        return out;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = "GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(ChatServer.readAll(exchange.getRequestBody()), "UTF-8");
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        User me = ChatServer.sessionUser(exchange.getRequestHeaders().getFirst("Authorization"));
        String request = exchange.getRequestMethod() + " " + path;
        ChatServer.reply(exchange, (me == null ? refuse(401, "Unauthorized", "未登录", request)
                : answer(me, path, params, request)).toString());
    }

    static synchronized JsonObject answer(User me, String path, Map<String, String> p, String request) {
        if (path.equals("/group/create")) {
            Group group = new Group(nextGid++, me, p.getOrDefault("name", ""));
            groups.put(String.valueOf(group.gid), group);
            return ok(group.info(me.uid));
        }
        Group group = groups.get(p.getOrDefault("gid", ""));
        if (group == null) {
            return refuse(404, "Group Not Found", "找不到相应的群(组)", request);
        }
        Integer role = group.members.get(me.uid);
        if (role == null) {
            return refuse(403, "Not A Group Member", "你不是该群成员", request);
        }
        boolean owner = role == OWNER;
        switch (path) {
            case "/group/show":
                return ok(group.info(me.uid));
            case "/group/update_basic":
                if (p.getOrDefault("name", "").trim().isEmpty()) {
                    return refuse(400, "Name Required", "群名不能为空", request);
                }
                group.name = p.get("name");
                return ok(group.info(me.uid));
            case "/groupuser/list":
                JsonArray roles = new JsonArray();
                for (Map.Entry<String, Integer> m : group.members.entrySet()) {
                    roles.add(member(m.getKey(), m.getValue()));
                }
                JsonObject list = new JsonObject();
                list.add("roles", roles);
                return ok(list);
            case "/groupuser/add":
                for (String uid : p.getOrDefault("uids", "").split(",")) {
                    if (!uid.isEmpty() && !group.members.containsKey(uid)) {
                        group.members.put(uid, MEMBER);
                    }
                }
                return ok(new JsonPrimitive(0));
            case "/groupuser/del_batch":
                if (!owner) {
                    return refuse(403, "Only The Owner May Remove Members", "只有群主可以移除成员", request);
                }
                for (String uid : p.getOrDefault("uids", "").split(",")) {
                    if (!uid.equals(me.uid)) {
                        group.members.remove(uid);
                    }
                }
                return ok(new JsonPrimitive(0));
            case "/group/del":
                if (!owner) {
                    return refuse(403, "Only The Owner May Dissolve The Group", "只有群主可以解散群", request);
                }
                groups.remove(String.valueOf(group.gid));
                return ok(new JsonPrimitive(0));
            default:
                return refuse(404, "Not Found", "请求不存在", request);
        }
    }

    /** A member's card: the platform profile of the uid (ChatServer.profiles), its role. */
    private static JsonObject member(String uid, int role) {
        JsonObject profile = ChatServer.profiles.apply(uid);
        JsonObject m = new JsonObject();
        m.addProperty("id", uid);
        m.addProperty("nickname", profile == null ? uid : text(profile, "fullName"));
        m.addProperty("avatar", profile == null ? "" : text(profile, "img"));
        m.addProperty("gender", profile != null && "1".equals(text(profile, "sex")) ? "m" : "f");
        m.addProperty("phone_number", profile == null ? "" : text(profile, "mobile"));
        m.addProperty("role", role);
        return m;
    }

    private static String text(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("apistatus", 1);
        answer.add("result", result);
        return answer;
    }

    private static JsonObject refuse(int code, String error, String message, String request) {
        JsonObject result = new JsonObject();
        result.addProperty("error", error);
        result.addProperty("error_code", code);
        result.addProperty("error_zh_CN", message);
        result.addProperty("request", request);
        JsonObject answer = new JsonObject();
        answer.addProperty("apistatus", 0);
        answer.addProperty("error_zh_CN", message);
        answer.add("result", result);
        return answer;
    }
}
