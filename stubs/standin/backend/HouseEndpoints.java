package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okValue;
import static standin.backend.Backend.route;
import static standin.backend.Store.array;
import static standin.backend.Store.text;

/**
 * Endpoints of the house screens: house listings (list by way, service centres and shelf status,
 * detail, add, edit, shelf and delete), their follow-up records, the data the add steps choose
 * from (option lists, labels, picture categories, floor-plan pictures, buildings, rooms, room
 * areas, viewing times) and the butler's rent, sale and renovation orders.
 * Tables (seed-house.json): houses, houseFollowUps, houseMeta (key/name/value), houseLabels,
 * housePicTypes, houseTypePics, houseBuildings, houseRooms, houseSpaces, houseLookTimes,
 * rentOrders, saleOrders, renovationOrders, orderStatuses.
 */
final class HouseEndpoints {

    private static final String H = "/house/app/";

    /** Shelf status: 10 to edit, 20 to list, 30 listed, 40 taken off, 50 expired. */
    private static final String[][] SHELF_TABS = {{"0", "全部"}, {"10", "待编辑"}, {"20", "待上架"}, {"30", "已上架"}, {"40", "已下架"}};

    /** Option-list fields of a listing and the option list (houseMeta key) naming their values. */
    private static final String[][] TEXTS = {
            {"toward_id", "HOUSE_ORIENTATION", "toward"}, {"decoration_id", "HOUSE_DECORATION_TYPE", "decoration"},
            {"house_status_id", "HOUSE_STATUS", "house_status_text"}, {"heat_method", "HOUSE_HEATING_METHOD", "heat_method_text"},
            {"build_type_id", "HOUSE_BUILD_TYPE", "build_type_text"}, {"house_purpose", "HOUSE_PURPOSE", "house_purpose_text"},
            {"house_struct", "HOUSE_TYPE_STRUCT", "house_struct_text"}, {"property_type_id", "HOUSE_TRADE_PROPERTY", "trade_property_text"},
            {"house_years", "HOUSE_YEARS_LIMIT", "house_years_text"}, {"property_owner", "HOUSE_PROPERTY_RIGHTS", "property_owner_text"},
            {"property_id", "HOUSE_PROPERTY_DURATION", "property"}, {"checkin_time_dict", "RENT_CHECKIN_TIME", "checkin_time_text"},
            {"deposit_way_dict", "RENT_DEPOSIT_WAY", "deposit_way_text"}, {"rent_fee_id", "HOUSE_PAY_METHOD", "rent_pay_way_text"},
    };

    private HouseEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerListings();
        registerFollowUps();
        registerChoices();
        registerOrders();
    }

    private static void registerListings() {
        // Listings of one way (10 sale, 20 rent) in the given service centres ("201,202"), checked
        // by the asking butler; shelf status 0 lists every status. The tabs count each status.
        route("papi", "GET", H + "house/list", req -> {
            List<String> centres = Arrays.asList(req.get("service_center_id").split(","));
            List<JsonObject> mine = db().find("houses", h -> !text(h, "valid_status").equals("0")
                    && text(h, "house_way").equals(req.get("house_way"))
                    && (req.get("service_center_id").isEmpty() || centres.contains(text(h, "service_center_id")))
                    && (req.get("check_name").isEmpty() || text(h, "check_name").equals(req.get("check_name"))));
            int shelf = req.getInt("shelf_status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : mine) {
                if (shelf == 0 || text(h, "shelf_status").equals(String.valueOf(shelf))) {
                    rows.add(h);
                }
            }
            JsonArray tabs = new JsonArray();
            for (String[] tab : SHELF_TABS) {
                JsonObject t = new JsonObject();
                t.addProperty("type", Integer.parseInt(tab[0]));
                t.addProperty("name", tab[1]);
                t.addProperty("count", tab[0].equals("0") ? mine.size() : db().find("houses", h -> mine.contains(h) && text(h, "shelf_status").equals(tab[0])).size());
                tabs.add(t);
            }
            int page = req.getInt("current_page", 1);
            JsonArray items = new JsonArray();
            for (JsonObject h : Store.page(rows, page, req.getInt("page_size", 10))) {
                JsonObject item = h.deepCopy();
                item.addProperty("house_title", text(h, "title"));
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("result", items);
            result.add("tags", tabs);
            result.addProperty("total", rows.size());
            result.addProperty("current_page", String.valueOf(page));
            result.addProperty("size", items.size());
            return ok(result);
        });
        route("papi", "GET", H + "house/detail", req -> {
            JsonObject house = db().first("houses", "house_id", req.get("house_id"));
            return house == null || text(house, "valid_status").equals("0") ? fail(404, "房源不存在") : ok(detail(house));
        });
        // A listing's page (its house_detail_h5), with the butler's number to call.
        route("papi", "GET", "/house/h5/detail", req -> {
            JsonObject h = db().first("houses", "house_id", req.get("house_id"));
            return h == null ? new Backend.Reply(404, fail(404, "房源不存在"))
                    : ("<html><body><h1>" + text(h, "title") + "</h1><p>" + text(h, "community_name") + " " + text(h, "room_num") + "室"
                    + text(h, "hall_num") + "厅 " + text(h, "area") + "㎡</p><p>" + text(h, "price") + (text(h, "house_way").equals("20") ? "元/月" : "万")
                    + "</p><p>" + text(h, "remark") + "</p><a href=\"tel:" + text(h, "clue_mobile") + "\">" + text(h, "clue_name")
                    + "</a></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        route("papi", "POST", H + "house/add", req -> {
            JsonObject body = req.json;
            if (text(body, "community_id").isEmpty() || text(body, "room_no").isEmpty()) {
                return fail(400, "房源地址不完整");
            }
            if (!db().find("houses", h -> sameHouse(h, body)).isEmpty()) {
                return fail(409, "已添加该房源");
            }
            JsonObject house = fields(body);
            house.addProperty("house_id", nextHouseId());
            house.addProperty("house_no", "HN" + text(house, "house_id"));
            JsonObject owner = db().first("users", "bgUid", text(body, "userid"));
            house.addProperty("check_name", owner == null ? "" : text(owner, "fullName"));
            house.addProperty("service_center_id", centreOf(text(body, "community_id")));
            house.addProperty("valid_status", 1);
            house.addProperty("shelf_status", text(body, "is_publish").equals("1") ? 30 : 20);
            house.addProperty("release_time", now());
            db().insert("houses", house);
            return ok(null);
        });
        route("papi", "POST", H + "house/edit", req -> {
            JsonObject house = db().first("houses", "house_id", text(req.json, "house_id"));
            if (house == null || text(house, "valid_status").equals("0")) {
                return fail(404, "房源不存在");
            }
            for (Map.Entry<String, JsonElement> e : fields(req.json).entrySet()) {
                house.add(e.getKey(), e.getValue());
            }
            if (text(req.json, "is_publish").equals("1")) {
                house.addProperty("shelf_status", 30);
            } else if (text(house, "shelf_status").equals("10")) {
                house.addProperty("shelf_status", 20);
            }
            return ok(null);
        });
        route("papi", "POST", H + "house/shelfStatus", req -> {
            JsonObject house = house(req);
            if (house == null) {
                return fail(404, "房源不存在");
            }
            int status = req.getInt("shelf_status", 0);
            if (status != 30 && status != 40) {
                return fail(400, "不能改为该状态");
            }
            house.addProperty("shelf_status", status);
            return ok(null);
        });
        // A listing is named by house_id and house_no; a house clue by its id alone (the clue part's).
        route("papi", "POST", H + "house/validStatus", req -> {
            if (req.get("house_no").isEmpty()) {
                return null;
            }
            JsonObject house = house(req);
            if (house == null) {
                return fail(404, "房源不存在");
            }
            house.addProperty("valid_status", 0);
            return ok(null);
        });
    }

    private static void registerFollowUps() {
        route("papi", "GET", H + "house/followUpRecordList", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().find("houseFollowUps", f -> text(f, "house_no").equals(req.get("house_no")))));
            return ok(result);
        });
        route("papi", "POST", H + "house/followUpRecord", req -> {
            if (db().first("houses", "house_no", req.get("house_no")) == null) {
                return fail(404, "房源不存在");
            }
            if (req.get("content").trim().isEmpty()) {
                return fail(400, "请输入跟进内容");
            }
            JsonObject record = new JsonObject();
            record.addProperty("house_no", req.get("house_no"));
            record.addProperty("operator_id", req.getInt("operator_id", 0));
            record.addProperty("operator_name", req.get("operator_name"));
            record.addProperty("channel_id", req.getInt("channel_id", 0));
            record.addProperty("content", req.get("content"));
            record.addProperty("create_time", now());
            // newest first
            db().table("houseFollowUps").add(0, record);
            return ok(null);
        });
    }

    private static void registerChoices() {
        // "keys" names the lists to send (comma separated); none sends them all.
        route("papi", "GET", H + "house/houseMetaData", req -> {
            List<String> keys = Arrays.asList(req.get("keys").split(","));
            JsonObject data = new JsonObject();
            for (JsonObject option : db().table("houseMeta")) {
                String key = text(option, "key");
                if (req.get("keys").isEmpty() || keys.contains(key)) {
                    if (!data.has(key)) {
                        data.add(key, new JsonArray());
                    }
                    data.getAsJsonArray(key).add(option.deepCopy());
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
        route("papi", "GET", H + "house/label", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().find("houseLabels", l -> text(l, "house_way").equals(req.get("house_way")))));
            return okValue(result);
        });
        route("papi", "GET", H + "house/picDict", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().table("housePicTypes")));
            return ok(result);
        });
        route("papi", "GET", H + "house/roomTypeId", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(db().find("houseTypePics", p -> text(p, "gid").equals(req.get("community_id")))));
            return ok(result);
        });
        route("papi", "POST", H + "house/roomTypeUpdate", req -> {
            if (req.get("pic_id").isEmpty()) {
                return fail(400, "请上传户型图");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("gid", Integer.parseInt(req.get("community_id")));
            pic.addProperty("picture", req.get("pic_id"));
            pic.addProperty("houseType", req.getInt("house_type", 0));
            pic.addProperty("houseArea", req.get("house_area"));
            db().insert("houseTypePics", pic);
            return ok(null);
        });
        route("papi", "GET", H + "house/buildings", req -> {
            JsonObject result = new JsonObject();
            result.add("buildings", array(db().find("houseBuildings", b -> text(b, "community_id").equals(req.get("community_id")))));
            return okValue(result);
        });
        route("papi", "GET", H + "house/rooms", req -> {
            JsonObject result = new JsonObject();
            result.add("rooms", array(db().find("houseRooms", r -> text(r, "building_id").equals(req.get("building_id"))
                    && text(r, "unit_id").equals(req.get("unit_id")))));
            return okValue(result);
        });
        route("papi", "GET", H + "house/exist", req -> {
            JsonObject asked = new JsonObject();
            asked.addProperty("house_way", req.get("way"));
            asked.addProperty("community_id", req.get("community_id"));
            asked.addProperty("building_no", req.get("building_no"));
            asked.addProperty("unit_no", req.get("unit_no"));
            asked.addProperty("room_no", req.get("room_no"));
            JsonObject result = new JsonObject();
            result.addProperty("exists", !db().find("houses", h -> sameHouse(h, asked)).isEmpty());
            return okValue(result);
        });
        route("papi", "GET", H + "rent/times", req -> {
            JsonObject result = new JsonObject();
            result.add("times", array(db().table("houseLookTimes")));
            return okValue(result);
        });
        // this host answers success with status 200
        route("saas", "GET", "/v1/pms/react/api/common/spaces", req -> {
            JsonObject body = okValue(array(db().find("houseSpaces",
                    s -> text(s, "buildingId").equals(req.get("buildingId")) && text(s, "unit").equals(req.get("unit")))));
            body.addProperty("apistatus", 200);
            return body;
        });
    }

    /** Rent and sale orders belong to a keeper's bgUid, renovation orders to the butler's id. */
    private static void registerOrders() {
        route("papi", "GET", H + "rent-order-list", req -> orderPage("rentOrders", "rent", req));
        route("papi", "GET", H + "sale-order-list", req -> orderPage("saleOrders", "sale", req));
        route("papi", "GET", H + "decorate-order-list", req -> {
            List<JsonObject> rows = db().find("renovationOrders", o -> text(o, "keeper_id").equals(req.get("keeper_id")));
            int page = req.getInt("current_page", 1);
            int size = req.getInt("page_size", 20);
            return ok(Store.pageOf(rows, page, size));
        });
        route("papi", "GET", H + "rent-order-detail", req -> orderDetail("rentOrders", req.get("id")));
        route("papi", "GET", H + "sale-order-detail", req -> orderDetail("saleOrders", req.get("id")));
        route("papi", "GET", H + "decorate-order-detail", req -> {
            JsonObject order = db().get("renovationOrders", req.get("id"));
            return order == null ? fail(404, "订单不存在") : okValue(order.deepCopy());
        });
    }

    /** A page of one keeper's orders, filtered by status id ("" for all); the tabs count each. */
    private static JsonObject orderPage(String table, String kind, Backend.Req req) {
        List<JsonObject> mine = db().find(table, o -> text(o, "keeper_id").equals(req.get("keeper_id")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine) {
            if (req.get("order_status").isEmpty() || text(o, "status_id").equals(req.get("order_status"))) {
                rows.add(o);
            }
        }
        JsonArray tabs = new JsonArray();
        for (JsonObject status : db().find("orderStatuses", s -> text(s, "kind").equals(kind))) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", text(status, "id"));
            tab.addProperty("name", text(status, "name"));
            tab.addProperty("number", db().find(table, o -> mine.contains(o) && text(o, "status_id").equals(text(status, "id"))).size());
            tabs.add(tab);
        }
        int page = req.getInt("current_page", 1);
        int size = req.getInt("page_size", 20);
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", size);
        result.addProperty("total", rows.size());
        result.add("result", array(Store.page(rows, page, size)));
        result.add("status_list", tabs);
        return ok(result);
    }

    private static JsonObject orderDetail(String table, String id) {
        JsonObject order = db().first(table, "order_id", id);
        return order == null ? fail(404, "订单不存在") : okValue(order.deepCopy());
    }

    private static JsonObject house(Backend.Req req) {
        JsonObject house = db().first("houses", "house_id", req.get("house_id"));
        return house == null || !text(house, "house_no").equals(req.get("house_no")) || text(house, "valid_status").equals("0") ? null : house;
    }

    /** A stored listing with the names of its chosen options, labels, equipment and pictures. */
    private static JsonObject detail(JsonObject house) {
        JsonObject d = house.deepCopy();
        for (String[] t : TEXTS) {
            d.addProperty(t[2], optionName(t[1], text(house, t[0])));
        }
        d.addProperty("house_type", text(house, "room_num") + "室" + text(house, "hall_num") + "厅" + text(house, "toilet_num") + "卫");
        d.addProperty("has_parking_space_text", text(house, "has_parking_space").equals("1") ? "有车位"
                : text(house, "has_parking_space").equals("2") ? "无车位" : "");
        d.addProperty("lease_text", text(house, "lease").isEmpty() ? "" : text(house, "lease") + "个月");
        // the viewing time chosen on the owner step (its value) comes back as show_time
        d.remove("check_time");
        d.addProperty("show_time", text(house, "check_time"));
        d.addProperty("show_time_text", lookTime(text(house, "check_time")));
        d.addProperty("customer_name", text(house, "contact"));
        d.addProperty("customer_mobile", text(house, "mobile"));
        JsonArray tags = new JsonArray();
        for (String id : ids(text(house, "tags"))) {
            JsonObject label = db().first("houseLabels", "house_label_id", id);
            if (label != null) {
                JsonObject tag = new JsonObject();
                tag.addProperty("label_id", Integer.parseInt(id));
                tag.addProperty("label_name", text(label, "house_label_name"));
                tags.add(tag);
            }
        }
        d.add("tags", tags);
        JsonArray equipment = new JsonArray();
        for (String id : ids(text(house, "equipment_dict"))) {
            JsonObject option = option("HOUSE_EQUIPMENT", id);
            if (option != null) {
                equipment.add(option.deepCopy());
            }
        }
        d.add("equipment_text", equipment);
        d.add("pic", pictures(house));
        d.addProperty("house_detail_h5", pageUrl(house));
        // fields never filled are left out (several are numbers in the app's bean)
        for (String key : new ArrayList<>(d.keySet())) {
            if (d.get(key).isJsonPrimitive() && d.get(key).getAsString().isEmpty()) {
                d.remove(key);
            }
        }
        return d;
    }

    /** The address of the listing's page. */
    static String pageUrl(JsonObject house) {
        return "${butler.url.papi}house/h5/detail?house_id=" + text(house, "house_id");
    }

    /** "周末 上午" for a viewing time value. */
    private static String lookTime(String value) {
        for (JsonObject day : db().table("houseLookTimes")) {
            for (JsonElement slot : day.getAsJsonArray("subitem")) {
                if (text(slot.getAsJsonObject(), "value").equals(value)) {
                    return text(day, "day") + " " + text(slot.getAsJsonObject(), "title");
                }
            }
        }
        return "";
    }

    /** house_pic holds [{pic_id, position_id}]; the pictures come back grouped by position. */
    private static JsonArray pictures(JsonObject house) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        String json = text(house, "house_pic");
        JsonArray pics = json.startsWith("[") ? new JsonParser().parse(json).getAsJsonArray() : new JsonArray();
        for (JsonElement e : pics) {
            JsonObject p = e.getAsJsonObject();
            String position = text(p, "position_id");
            JsonObject type = db().first("housePicTypes", "position_id", position);
            JsonObject pic = new JsonObject();
            pic.addProperty("url", text(p, "pic_id"));
            pic.addProperty("position_id", Integer.parseInt(position));
            pic.addProperty("position_name", type == null ? "" : text(type, "position_name"));
            pic.addProperty("sort", groups.containsKey(position) ? groups.get(position).size() : 0);
            groups.computeIfAbsent(position, k -> new JsonArray()).add(pic);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** The listing's own fields of an add or edit body (the app's step flags stay out). */
    private static JsonObject fields(JsonObject body) {
        JsonObject house = body.deepCopy();
        for (String flag : new String[]{"isEditHouseInfo", "is_publish", "house_id", "house_no", "userid", "source"}) {
            house.remove(flag);
        }
        if (!text(house, "area").isEmpty()) {
            house.addProperty("area", Double.parseDouble(text(house, "area")));
        }
        return house;
    }

    private static boolean sameHouse(JsonObject h, JsonObject asked) {
        return !text(h, "valid_status").equals("0") && text(h, "house_way").equals(text(asked, "house_way"))
                && text(h, "community_id").equals(text(asked, "community_id")) && text(h, "building_no").equals(text(asked, "building_no"))
                && text(h, "unit_no").equals(text(asked, "unit_no")) && text(h, "room_no").equals(text(asked, "room_no"));
    }

    private static String nextHouseId() {
        long max = 0;
        for (JsonObject h : db().table("houses")) {
            max = Math.max(max, Long.parseLong(text(h, "house_id")));
        }
        return String.valueOf(max + 1);
    }

    /** The service centre (mid) whose groups hold the community. */
    private static String centreOf(String communityId) {
        for (JsonObject centre : db().table("serviceCentres")) {
            if (Store.listHas(centre, "groups", "gid", communityId)) {
                return text(centre, "mid");
            }
        }
        return "";
    }

    private static JsonObject option(String key, String value) {
        List<JsonObject> found = db().find("houseMeta", o -> text(o, "key").equals(key) && text(o, "value").equals(value));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String optionName(String key, String value) {
        JsonObject option = option(key, value);
        return option == null ? "" : text(option, "name");
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : joined.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
