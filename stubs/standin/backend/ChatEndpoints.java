package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.route;
import static standin.backend.Store.array;
import static standin.backend.Store.text;

/**
 * Endpoints of chat and contacts (part "chat"): a butler's contacts (clients and colleagues) with
 * their profiles, houses and tags, the contact groups, the relation check of a chat, and the
 * cities and community houses the house editor picks from. Tables (seed-chat.json): contacts (one
 * butler's contact: userId is the butler, norleriaUid the peer's chat uid, contactBase,
 * contactSocial and contactHouseList its profile), contactGroups (uids: contact ids), tags, cities,
 * communityHouses.
 */
final class ChatEndpoints {

    private static final String HK = "/housekeeper/";
    private static final String[] PROFILE = {"contactBase", "contactSocial", "contactHouseList"};

    private ChatEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerContacts();
        registerProfile();
        registerGroups();
        registerPlaces();
    }

    private static void registerContacts() {
        route("api", "GET", HK + "contact/contactAndGroup/{uid}", req -> {
            JsonObject result = new JsonObject();
            result.add("contactVos", contactList(contactsOf(req.get("uid"))));
            result.add("groupVos", groupList(req.get("uid")));
            return ok(result);
        });
        // Whether the chat peer (shUid, a chat uid) is a contact of the butler (hkUserid).
        route("api", "GET", HK + "contact/check-bind", req -> {
            JsonObject body = ok(null);
            boolean bound = !db().find("contacts", c -> text(c, "userId").equals(req.get("hkUserid"))
                    && text(c, "norleriaUid").equals(req.get("shUid"))).isEmpty();
            body.getAsJsonObject("result").addProperty("isSuccess", bound);
            return body;
        });
        // A platform user by chat uid; apistatus 0 (no such user) means the peer is a client.
        route("api", "GET", HK + "user/queryNorleria/{norleriaUid}", req -> {
            JsonObject user = db().first("users", "norleriaUid", req.get("norleriaUid"));
            if (user == null) {
                return fail(404, "用户不存在");
            }
            JsonObject result = user.deepCopy();
            result.remove("password");
            result.remove("token");
            return ok(result);
        });
    }

    private static void registerProfile() {
        route("api", "GET", HK + "contact/query/{id}", req -> profile(db().get("contacts", req.get("id"))));
        route("api", "GET", HK + "contact/queryByNorleRiaUid/{uid}",
                req -> profile(db().first("contacts", "norleriaUid", req.get("uid"))));
        route("api", "GET", HK + "tag/query", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().table("tags")));
            return ok(result);
        });
        route("api", "POST", HK + "contact/modifyContactTags/", req -> {
            JsonObject contact = db().get("contacts", req.get("id"));
            if (contact == null) {
                return fail(404, "联系人不存在");
            }
            contact.addProperty("tags", req.get("tags"));
            return ok(null);
        });
        route("api", "POST", HK + "contact/modifyContactRemarkName", req -> {
            JsonObject contact = db().get("contacts", req.get("id"));
            if (contact == null) {
                return fail(404, "联系人不存在");
            }
            contact.addProperty("remarkName", req.get("remarkName"));
            return ok(null);
        });
        route("api", "POST", HK + "contact/modifyBasicContact", req -> replacePart("contactBase", req.json));
        route("api", "POST", HK + "contact/modifySocialContact", req -> replacePart("contactSocial", req.json));
        // Adds a house to the contact (no id yet) or replaces the one with this id.
        route("api", "POST", HK + "contact/modifyContactHouse", req -> {
            JsonObject contact = db().get("contacts", req.get("contactId"));
            if (contact == null) {
                return fail(404, "联系人不存在");
            }
            JsonObject house = req.json.deepCopy();
            // The picked room (houseId) gives the house its community, building and unit.
            JsonObject room = db().get("communityHouses", req.get("houseId"));
            if (room != null) {
                JsonObject where = room.deepCopy();
                where.add("room", where.remove("name"));
                house.add("house", where);
            }
            JsonArray houses = contact.has("contactHouseList") ? contact.getAsJsonArray("contactHouseList") : new JsonArray();
            contact.add("contactHouseList", houses);
            int at = indexOf(houses, text(house, "id"));
            if (at < 0) {
                house.addProperty("id", nextHouseId());
                houses.add(house);
            } else {
                houses.set(at, house);
            }
            return ok(house.deepCopy());
        });
        route("api", "POST", HK + "contact/removeHouse", req -> {
            for (JsonObject contact : db().table("contacts")) {
                JsonArray houses = contact.getAsJsonArray("contactHouseList");
                int at = houses == null ? -1 : indexOf(houses, req.get("id"));
                if (at >= 0) {
                    houses.remove(at);
                    return ok(null);
                }
            }
            return fail(404, "房屋不存在");
        });
    }

    private static void registerGroups() {
        route("api", "GET", HK + "group/query", req -> {
            JsonObject result = new JsonObject();
            result.add("data", groupList(req.get("uid")));
            return ok(result);
        });
        route("api", "GET", HK + "group/queryContacts", req -> {
            JsonObject group = group(req.get("uid"), req.get("gid"));
            if (group == null) {
                return fail(404, "分组不存在");
            }
            List<JsonObject> members = new ArrayList<>();
            for (String id : ids(group)) {
                JsonObject contact = db().get("contacts", id);
                if (contact != null) {
                    members.add(contact);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", contactList(members));
            return ok(result);
        });
        route("api", "POST", HK + "group/save", req -> {
            if (req.get("name").trim().isEmpty()) {
                return fail(400, "分组名称不能为空");
            }
            JsonObject group = new JsonObject();
            group.addProperty("userId", req.get("uid"));
            group.addProperty("name", req.get("name"));
            group.addProperty("uids", req.get("contactIds"));
            group.addProperty("createAt", System.currentTimeMillis());
            group.addProperty("updateAt", System.currentTimeMillis());
            db().insert("contactGroups", group);
            return ok(null);
        });
        route("api", "POST", HK + "group/modify", req -> {
            JsonObject group = group(req.get("uid"), req.get("gid"));
            if (group == null) {
                return fail(404, "分组不存在");
            }
            group.addProperty("name", req.get("name"));
            group.addProperty("uids", req.get("contactIds"));
            group.addProperty("updateAt", System.currentTimeMillis());
            return ok(null);
        });
        route("api", "POST", HK + "group/remove", req -> {
            for (String gid : req.get("gids").split(",")) {
                if (group(req.get("uid"), gid) != null) {
                    db().remove("contactGroups", gid);
                }
            }
            return ok(null);
        });
        // contactId: the contact's id or its chat uid (the profile screens send the latter).
        route("api", "POST", HK + "group/addContactToGroups", req -> {
            List<JsonObject> found = db().find("contacts", c -> text(c, "userId").equals(req.get("uid"))
                    && (text(c, "id").equals(req.get("contactId")) || text(c, "norleriaUid").equals(req.get("contactId"))));
            if (found.isEmpty()) {
                return fail(404, "联系人不存在");
            }
            String contactId = text(found.get(0), "id");
            for (String gid : req.get("gids").split(",")) {
                JsonObject group = group(req.get("uid"), gid.trim());
                if (group != null && !ids(group).contains(contactId)) {
                    List<String> ids = ids(group);
                    ids.add(contactId);
                    group.addProperty("uids", String.join(",", ids));
                }
            }
            return ok(null);
        });
    }

    private static void registerPlaces() {
        route("api", "GET", HK + "city/query", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().table("cities")));
            return ok(result);
        });
        // Names of the communities of a city.
        route("api", "GET", HK + "house/query/community", req -> {
            JsonArray names = new JsonArray();
            for (JsonObject house : db().find("communityHouses", h -> text(h, "cityId").equals(req.get("cityId")))) {
                if (!names.contains(house.get("communityName"))) {
                    names.add(house.get("communityName"));
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", names);
            return ok(result);
        });
        // Buildings of the communities whose name holds communityName, each with its houses.
        route("api", "GET", HK + "house/query/subCommunity", req -> {
            Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
            for (JsonObject house : db().find("communityHouses", h -> text(h, "cityId").equals(req.get("cityId"))
                    && text(h, "communityName").contains(req.get("communityName")))) {
                tree.computeIfAbsent(text(house, "communityName"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(text(house, "building"), k -> new JsonArray()).add(house.deepCopy());
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Map<String, JsonArray>> community : tree.entrySet()) {
                JsonArray buildings = new JsonArray();
                for (Map.Entry<String, JsonArray> building : community.getValue().entrySet()) {
                    buildings.add(node(building.getKey(), building.getValue()));
                }
                data.add(node(community.getKey(), buildings));
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
    }

    private static List<JsonObject> contactsOf(String butlerId) {
        return db().find("contacts", c -> text(c, "userId").equals(butlerId));
    }

    /** Contacts as the lists show them: their own fields without the profile. */
    private static JsonArray contactList(List<JsonObject> contacts) {
        JsonArray list = new JsonArray();
        for (JsonObject contact : contacts) {
            JsonObject row = contact.deepCopy();
            for (String part : PROFILE) {
                row.remove(part);
            }
            list.add(row);
        }
        return list;
    }

    private static JsonObject profile(JsonObject contact) {
        if (contact == null) {
            return fail(404, "联系人不存在");
        }
        JsonObject result = new JsonObject();
        result.add("id", contact.get("id"));
        for (String field : new String[]{"remarkName", "tags", "isShow"}) {
            result.add(field, contact.get(field));
        }
        for (String part : PROFILE) {
            if (contact.has(part)) {
                result.add(part, contact.get(part).deepCopy());
            }
        }
        return ok(result);
    }

    /** Replaces a profile part of the contact the request's id names (the part keeps its own id); answers it. */
    private static JsonObject replacePart(String part, JsonObject changes) {
        JsonObject contact = db().get("contacts", text(changes, "id"));
        if (contact == null) {
            return fail(404, "联系人不存在");
        }
        JsonObject stored = changes.deepCopy();
        if (contact.has(part)) {
            stored.add("id", contact.getAsJsonObject(part).get("id"));
        }
        contact.add(part, stored);
        if (changes.has("name")) {
            contact.add("name", changes.get("name"));
        }
        return ok(changes.deepCopy());
    }

    private static JsonArray groupList(String butlerId) {
        JsonArray list = new JsonArray();
        for (JsonObject group : db().find("contactGroups", g -> text(g, "userId").equals(butlerId))) {
            JsonObject row = group.deepCopy();
            row.addProperty("num", ids(group).size());
            list.add(row);
        }
        return list;
    }

    private static JsonObject group(String butlerId, String gid) {
        JsonObject group = db().get("contactGroups", gid);
        return group != null && text(group, "userId").equals(butlerId) ? group : null;
    }

    private static List<String> ids(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(text(group, "uids").split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static int indexOf(JsonArray houses, String id) {
        for (int i = 0; i < houses.size(); i++) {
            if (text(houses.get(i).getAsJsonObject(), "id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private static long nextHouseId() {
        long max = 6000;
        for (JsonObject contact : db().table("contacts")) {
            if (contact.has("contactHouseList")) {
                for (JsonElement house : contact.getAsJsonArray("contactHouseList")) {
                    max = Math.max(max, house.getAsJsonObject().get("id").getAsLong());
                }
            }
        }
        return max + 1;
    }


    private static JsonObject node(String name, JsonArray next) {
        JsonObject node = new JsonObject();
        node.addProperty("name", name);
        node.add("nextLevel", next);
        return node;
    }
}
