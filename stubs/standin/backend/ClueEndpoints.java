package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okValue;
import static standin.backend.Backend.route;
import static standin.backend.Store.array;
import static standin.backend.Store.text;

/**
 * Endpoints of the clue screens: new customer-source and decoration clues, rent and sale clues
 * published in three steps, the clue manager's lists (by service centre and community, paged),
 * clue details, confirming, marking failed with a reason and deleting; the option dictionaries
 * (failure reasons, community picture kinds); the community house sources (listed houses of the
 * house part's `houses`), the community info with its pictures, and the property-fee QR images.
 * Tables (seed-clue.json): houseClues, customerClues, decorationClues, dictionaries,
 * communityInfos, feeQrCodes; serviceCentres, users and houses of the other seeds are read.
 * Clue state: valid_status 10 to check, 20 valid, 30 failed; action 20 once checked.
 */
final class ClueEndpoints {

    private static final String H = "/house/app/";
    private static final String[] STATUS = {"待审核", "有效", "无效"};
    private static final String[] APARTMENTS = {"一室", "二室", "三室", "四室", "五室及以上", "loft复式"};

    private ClueEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerNewClues();
        registerManager();
        registerCommunity();
    }

    private static void registerNewClues() {
        route("papi", "POST", H + "customer/insertClue", req -> {
            int type = req.getInt("type", 0);
            if (req.get("community_id").isEmpty() || req.get("customer_phone").length() != 11 || (type != 1 && type != 2)) {
                return fail(400, "请填写完整的客源信息");
            }
            int houseType = req.getInt("house_type", 0);
            JsonObject clue = newClue(req.get("community_id"), req.get("admin_name"));
            clue.addProperty("service_center_id", req.get("service_center_id"));
            clue.addProperty("rent_type", type);
            clue.addProperty("type", type == 1 ? "求购" : "求租");
            clue.addProperty("contact_name", req.get("customer_name"));
            clue.addProperty("contact_mobile", req.get("customer_phone"));
            clue.addProperty("name", req.get("customer_name"));
            clue.addProperty("phone", req.get("customer_phone"));
            clue.addProperty("budget", req.get("price_min") + "-" + req.get("price_max"));
            clue.addProperty("house_type", houseType > 0 && houseType <= APARTMENTS.length ? APARTMENTS[houseType - 1] : "");
            clue.addProperty("remark", req.get("remark"));
            clue.addProperty("city_id", req.get("city_id"));
            clue.addProperty("admin_id", req.get("admin_id"));
            clue.addProperty("source", req.get("source"));
            db().insert("customerClues", clue);
            return ok(null);
        });
        route("papi", "POST", H + "decoration/clue", req -> {
            if (req.get("community_id").isEmpty() || req.get("mobile").length() != 11) {
                return fail(400, "请填写完整的装修信息");
            }
            JsonObject user = db().get("users", req.get("opration_user"));
            JsonObject clue = newClue(req.get("community_id"), user == null ? req.get("opration_user") : text(user, "fullName"));
            clue.addProperty("service_center_id", centreOf(req.get("community_id")));
            clue.addProperty("name", req.get("username"));
            clue.addProperty("phone", req.get("mobile"));
            clue.addProperty("remark", req.get("remark"));
            clue.addProperty("city_id", req.get("city_id"));
            clue.addProperty("city_name", req.get("city_name"));
            clue.addProperty("status", "10");
            clue.addProperty("status_name", "待跟进");
            db().insert("decorationClues", clue);
            return ok(null);
        });
        // Step three of publishing: the whole clue as JSON, rent and sale to their own paths.
        route("papi", "POST", H + "rent", req -> publish(req, 20));
        route("papi", "POST", H + "sales", req -> publish(req, 10));
    }

    private static JsonObject publish(Backend.Req req, int type) {
        JsonObject body = req.json;
        if (text(body, "community_id").isEmpty() || text(body, "room_no").isEmpty()) {
            return fail(400, "房源地址不完整");
        }
        JsonObject clue = newClue(text(body, "community_id"), text(body, "clue_name"));
        clue.addProperty("type", type);
        String centre = text(body, "service_center_id");
        clue.addProperty("service_center_id", centre.isEmpty() ? centreOf(text(body, "community_id")) : centre);
        for (String f : new String[]{"building_no", "unit_no", "room_no", "price", "area", "rent_type", "room_num", "hall_num",
                "kitchen_num", "toilet_num", "remark", "source", "userid", "clue_mobile"}) {
            if (!text(body, f).isEmpty()) {
                clue.addProperty(f, text(body, f));
            }
        }
        String address = text(body, "building_no") + "栋" + (text(body, "unit_no").isEmpty() ? "" : text(body, "unit_no") + "单元")
                + text(body, "room_no") + "室";
        clue.addProperty("address", address);
        clue.addProperty("title", text(clue, "community_name") + " " + address);
        clue.addProperty("name", text(body, "contact"));
        clue.addProperty("phone", text(body, "mobile"));
        clue.addProperty("contact_name", text(body, "contact"));
        clue.addProperty("contact_mobile", text(body, "mobile"));
        clue.addProperty("house_type", text(body, "room_num").isEmpty() ? ""
                : text(body, "room_num") + "室" + text(body, "hall_num") + "厅" + text(body, "toilet_num") + "卫");
        String partTime = "";
        for (JsonObject day : db().table("houseLookTimes")) {
            for (JsonElement slot : day.getAsJsonArray("subitem")) {
                if (text(slot.getAsJsonObject(), "value").equals(text(body, "check_time"))) {
                    partTime = text(day, "day") + " " + text(slot.getAsJsonObject(), "title");
                }
            }
        }
        clue.addProperty("part_time", partTime);
        clue.addProperty("check_time", text(body, "check_time"));
        clue.addProperty("shelf_status", 0);
        db().insert("houseClues", clue);
        return ok(null);
    }

    /** A clue to check, made by the named butler in the community, with its centre and times. */
    private static JsonObject newClue(String communityId, String creator) {
        JsonObject clue = new JsonObject();
        clue.addProperty("community_id", communityId);
        clue.addProperty("community_name", communityName(communityId));
        clue.addProperty("title", communityName(communityId));
        clue.addProperty("create_name", creator);
        clue.addProperty("create_time", now());
        clue.addProperty("create_at", now());
        clue.addProperty("valid_status", 10);
        clue.addProperty("status", STATUS[0]);
        clue.addProperty("action", 10);
        return clue;
    }

    private static void registerManager() {
        route("papi", "GET", H + "clue/house", req -> clueList("houseClues", req));
        route("papi", "GET", H + "clue/customer", req -> clueList("customerClues", req));
        route("papi", "GET", H + "clue/adorn", req -> clueList("decorationClues", req));
        route("papi", "GET", H + "clue/house/{id}", req -> clueDetail("houseClues", req.get("id")));
        route("papi", "GET", H + "clue/customer/{id}", req -> clueDetail("customerClues", req.get("id")));
        // Confirming a clue: type 30 names a customer-source clue, 10 and 20 a house clue.
        route("papi", "GET", H + "clue/valid", req -> {
            JsonObject clue = openClue(req.get("type"), req.get("id"));
            if (clue == null) {
                return fail(404, "线索不存在或已处理");
            }
            clue.addProperty("valid_status", 20);
            clue.addProperty("status", STATUS[1]);
            clue.addProperty("action", 20);
            clue.addProperty("valid_at", now());
            if (clue.has("shelf_status")) {
                clue.addProperty("shelf_status", 10);
            }
            return ok(null);
        });
        // Marking a clue failed, with a reason of the INVALID_HOUSE dictionary and its text.
        route("papi", "POST", H + "clue/invalid", req -> {
            JsonObject clue = openClue(req.get("type"), req.get("id"));
            if (clue == null) {
                return fail(404, "线索不存在或已处理");
            }
            JsonObject reason = first(db().find("dictionaries", d -> text(d, "key").equals("INVALID_HOUSE")
                    && text(d, "id").equals(req.get("invalid_type"))));
            if (reason == null) {
                return fail(400, "请选择无效原因");
            }
            clue.addProperty("valid_status", 30);
            clue.addProperty("status", STATUS[2]);
            clue.addProperty("action", 20);
            clue.addProperty("valid_at", now());
            clue.addProperty("invalid_type", text(reason, "id"));
            clue.addProperty("invalid_txt", req.get("invalid_txt"));
            clue.addProperty("invalid_remark", req.get("invalid_txt").isEmpty() ? text(reason, "name") : req.get("invalid_txt"));
            return ok(null);
        });
        route("papi", "POST", H + "customer/validStatus", req -> deleteFailed("customerClues", req.get("id")));
        route("papi", "POST", H + "house/validStatus", req -> deleteFailed("houseClues", req.get("house_id")));
        route("papi", "GET", "/paas/dictionary/{key}", req ->
                okValue(array(db().find("dictionaries", d -> text(d, "key").equals(req.get("key"))))));
    }

    /**
     * Clues of a service centre (the asking butler's centres when none is named), of one community
     * when named, newest first, paged by page and page_size.
     */
    private static JsonObject clueList(String table, Backend.Req req) {
        List<String> centres = new ArrayList<>();
        if (!req.get("service_center_id").isEmpty()) {
            centres.add(req.get("service_center_id"));
        } else {
            JsonObject user = db().get("users", req.get("gjuid"));
            if (user != null && user.has("userMerchantVoList")) {
                for (JsonElement m : user.getAsJsonArray("userMerchantVoList")) {
                    centres.add(text(m.getAsJsonObject(), "mid"));
                }
            }
        }
        String community = req.get("community_id");
        List<JsonObject> rows = db().find(table, c -> !text(c, "deleted").equals("true") && centres.contains(text(c, "service_center_id"))
                && (community.isEmpty() || text(c, "community_id").equals(community)));
        Collections.reverse(rows);
        int size = Math.max(1, req.getInt("page_size", 10));
        JsonObject result = new JsonObject();
        JsonArray records = new JsonArray();
        for (JsonObject c : Store.page(rows, req.getInt("page", 1), size)) {
            // A customer-source clue's list row names its way by number, as rent_type does.
            JsonObject row = c.deepCopy();
            if (table.equals("customerClues")) {
                row.addProperty("type", c.get("rent_type").getAsInt());
            }
            records.add(row);
        }
        result.add("records", records);
        result.addProperty("total", rows.size());
        result.addProperty("page_total", (rows.size() + size - 1) / size);
        return ok(result);
    }

    private static JsonObject clueDetail(String table, String id) {
        JsonObject clue = live(table, id);
        if (clue == null) {
            return fail(404, "线索不存在");
        }
        JsonObject result = new JsonObject();
        result.add("record", clue);
        return ok(result);
    }

    /** A clue still to be checked, by the type the app names it with. */
    private static JsonObject openClue(String type, String id) {
        JsonObject clue = live(type.equals("30") ? "customerClues" : "houseClues", id);
        return clue == null || !text(clue, "valid_status").equals("10") ? null : clue;
    }

    /** Deletes a failed clue. */
    private static JsonObject deleteFailed(String table, String id) {
        JsonObject clue = live(table, id);
        if (clue == null || !text(clue, "valid_status").equals("30")) {
            return fail(404, "只能删除无效线索");
        }
        clue.addProperty("deleted", true);
        return ok(null);
    }

    private static JsonObject live(String table, String id) {
        JsonObject clue = db().get(table, id);
        return clue == null || text(clue, "deleted").equals("true") ? null : clue;
    }

    private static void registerCommunity() {
        // Listed houses (shelf status 30) of the given communities ("3001,3002"), paged.
        route("papi", "GET", H + "rentList", req -> communityHouses("20", req));
        route("papi", "GET", H + "saleList", req -> communityHouses("10", req));
        route("papi", "GET", "/house/mobile/community/{id}", req -> {
            JsonObject info = db().get("communityInfos", req.get("id"));
            if (info == null) {
                String name = communityName(req.get("id"));
                if (name.isEmpty()) {
                    return fail(404, "小区不存在");
                }
                info = new JsonObject();
                info.addProperty("id", req.get("id"));
                info.addProperty("gid", Integer.parseInt(req.get("id")));
                info.addProperty("name", name);
                info.add("groupPictureList", new JsonArray());
                db().insert("communityInfos", info);
            }
            return okValue(info);
        });
        // Saving the collected intro, cover and pictures of a community.
        route("papi", "PUT", "/house/mobile/community/{id}", req -> {
            JsonObject info = db().get("communityInfos", req.get("id"));
            if (info == null) {
                return fail(404, "小区不存在");
            }
            for (String f : new String[]{"intra", "coverPicture"}) {
                info.addProperty(f, req.get(f));
            }
            info.add("groupPictureList", req.json.has("groupPictureList") ? req.json.get("groupPictureList") : new JsonArray());
            info.addProperty("is_complete", true);
            return ok(null);
        });
        route("saas", "GET", "/v1/pms/client/QR-code/feeQRCode", req -> {
            JsonObject code = db().first("feeQrCodes", "communityId", req.get("communityId"));
            return code == null ? new Backend.Reply(404, fail(404, "该小区未开通缴费"))
                    : Base64.getDecoder().decode(text(code, "png"));
        });
    }

    private static JsonObject communityHouses(String way, Backend.Req req) {
        List<String> communities = Arrays.asList(req.get("community_id").split(","));
        Predicate<JsonObject> listed = h -> !text(h, "valid_status").equals("0") && text(h, "shelf_status").equals("30")
                && text(h, "house_way").equals(way) && communities.contains(text(h, "community_id"));
        List<JsonObject> rows = db().find("houses", listed);
        int page = req.getInt("current_page", 1);
        JsonArray items = new JsonArray();
        for (JsonObject h : Store.page(rows, page, req.getInt("page_size", 10))) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"house_no", "house_id", "service_center_id", "pic_main", "community_id", "community_name",
                    "room_num", "hall_num", "toilet_num", "kitchen_num", "area", "price", "top"}) {
                item.addProperty(f, text(h, f));
            }
            item.addProperty("house_title", text(h, "title"));
            item.addProperty("house_area", text(h, "area"));
            item.addProperty("house_price", text(h, "price"));
            item.addProperty("price_unit", way.equals("20") ? "元/月" : "万");
            item.addProperty("house_detail_h5", HouseEndpoints.pageUrl(h));
            item.add("labels", new JsonArray());
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("result", items);
        result.addProperty("total", rows.size());
        result.addProperty("current_page", page);
        result.addProperty("size", items.size());
        return okValue(result);
    }

    private static String communityName(String gid) {
        for (JsonObject centre : db().table("serviceCentres")) {
            for (JsonElement g : centre.getAsJsonArray("groups")) {
                if (text(g.getAsJsonObject(), "gid").equals(gid)) {
                    return text(g.getAsJsonObject(), "groupName");
                }
            }
        }
        return "";
    }

    private static String centreOf(String gid) {
        for (JsonObject centre : db().table("serviceCentres")) {
            if (Store.listHas(centre, "groups", "gid", gid)) {
                return text(centre, "mid");
            }
        }
        return "";
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
