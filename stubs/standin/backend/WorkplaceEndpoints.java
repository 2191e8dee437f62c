package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okValue;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the workplace screens: parcel stations and their QR secrets, parcel entry, my parcels
 * (list, SMS again, taken, quick take), pick-up by code, delivery detail, station communities,
 * courier companies, buildings and rooms, baggage storage and picture upload. Tables (seed
 * seed-workplace.json): postStations, expresses, expressCompanies, buildings, rooms, deposits,
 * pictures; serviceCentres and deliveries of the start seed are read.
 */
final class WorkplaceEndpoints {

    private static final String POSTAL = "/postal/app/";
    private static final String HK = "/housekeeper/";
    /** Parcel status: 1 signed, 2 waiting to be picked up, 3 to deliver, 4 returned. */
    private static final String[] STATUS_NAMES = {"", "已签收", "待提取", "待配送", "已退回"};
    private static final int SMS_RESENDS = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    private WorkplaceEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerParcels();
        registerAddresses();
        registerDeposits();
    }

    private static void registerParcels() {
        // A courier scanning a station's QR code: the secret names the station, and the courier
        // joins it.
        route("papi", "GET", POSTAL + "qrCodeInfo", req -> {
            JsonObject station = db().first("postStations", "secret", req.get("secret"));
            if (station == null || req.get("secret").isEmpty()) {
                return fail(404, "无效的驿站二维码");
            }
            JsonArray couriers = station.has("couriers") ? station.getAsJsonArray("couriers") : new JsonArray();
            if (!req.get("courier_phone").isEmpty() && !couriers.toString().contains("\"" + req.get("courier_phone") + "\"")) {
                couriers.add(req.get("courier_phone"));
            }
            station.add("couriers", couriers);
            JsonObject result = new JsonObject();
            result.add("mid", station.get("mid"));
            result.add("name", station.get("name"));
            return okValue(result);
        });
        route("papi", "POST", POSTAL + "new-postal/express-in", req -> {
            for (String f : new String[]{"mid", "express_sn", "express_name", "receiver_phone", "community_id"}) {
                if (req.get(f).isEmpty()) {
                    return fail(400, "缺少参数 " + f);
                }
            }
            JsonObject parcel = req.json.deepCopy();
            long now = System.currentTimeMillis() / 1000;
            parcel.addProperty("single_id", "P" + now + db().table("expresses").size());
            parcel.addProperty("status", 2);
            parcel.addProperty("code", newPickUpCode());
            parcel.addProperty("position_number", "A" + (db().find("expresses", e -> text(e, "mid").equals(req.get("mid"))).size() + 1));
            parcel.addProperty("created", now);
            parcel.addProperty("msg_count", parcel.get("send_msg").getAsInt() == 1 ? 1 : 0);
            parcel.addProperty("send_msg_time", parcel.get("send_msg").getAsInt() == 1 ? clock(now) : "");
            db().insert("expresses", parcel);
            JsonObject result = new JsonObject();
            for (String f : new String[]{"code", "express_sn", "position_number"}) {
                result.add(f, parcel.get(f));
            }
            result.add("phone", parcel.get("receiver_phone"));
            return ok(result);
        });
        // The receiver's last address, from the newest parcel sent to the phone.
        route("papi", "GET", POSTAL + "new-postal/user/address-info", req -> {
            List<JsonObject> sent = db().find("expresses", e -> text(e, "receiver_phone").equals(req.get("phone")));
            if (sent.isEmpty()) {
                return okValue(null);
            }
            JsonObject last = sent.get(sent.size() - 1), result = new JsonObject();
            for (String f : new String[]{"community_name", "community_id", "building_id", "building_name", "unit_name", "room_name", "room_id"}) {
                result.add(f, last.get(f));
            }
            result.add("user_name", last.get("receiver"));
            result.add("user_phone", last.get("receiver_phone"));
            result.addProperty("address", text(last, "community_name") + text(last, "building_name") + text(last, "unit_name") + text(last, "room_name"));
            result.addProperty("created_at", clock(last.get("created").getAsLong()));
            return okValue(result);
        });
        // My parcels: those the courier (phone) entered, by station, status, time and keyword.
        route("papi", "POST", POSTAL + "myExpressList", req -> {
            String key = req.get("key"), mid = req.get("mid");
            int status = req.getInt("status", 0);
            long from = req.getInt("start_time", 0), to = req.getInt("end_time", 0);
            List<JsonObject> rows = db().find("expresses", e -> text(e, "courier_phone").equals(req.get("phone"))
                    && (mid.isEmpty() || text(e, "mid").equals(mid))
                    && (status == 0 || text(e, "status").equals(String.valueOf(status)))
                    && (from <= 0 || e.get("created").getAsLong() >= from)
                    && (to <= 0 || e.get("created").getAsLong() <= to)
                    && (key.isEmpty() || text(e, "express_sn").contains(key) || text(e, "receiver_phone").contains(key)));
            int size = req.getInt("page_size", 10);
            JsonArray list = new JsonArray();
            for (JsonObject e : Store.page(rows, req.getInt("current_page", 1), size)) {
                list.add(row(e));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.addProperty("size", size);
            result.add("result", list);
            return ok(result);
        });
        route("papi", "POST", POSTAL + "sendMessageAgain", req -> {
            JsonObject e = db().first("expresses", "single_id", req.get("single_id"));
            if (e == null || !text(e, "status").equals("2")) {
                return fail(409, "该快递不是待提取状态");
            }
            if (e.get("msg_count").getAsInt() >= SMS_RESENDS) {
                return fail(429, "短信提醒次数已用完");
            }
            e.addProperty("msg_count", e.get("msg_count").getAsInt() + 1);
            e.addProperty("send_msg_time", clock(System.currentTimeMillis() / 1000));
            return ok(null);
        });
        // The courier hands the parcel over for the receiver.
        route("papi", "POST", POSTAL + "userTakenExpress", req ->
                sign(db().first("expresses", "single_id", req.get("single_id")), req.get("courier_name")));
        // Quick take by the code of the parcel's label: "single_id:position_number".
        route("papi", "POST", POSTAL + "sign/key", req -> {
            String[] code = req.get("single_id").split(":", 2);
            JsonObject e = db().first("expresses", "single_id", code[0]);
            if (e == null || code.length < 2 || !text(e, "position_number").equals(code[1])) {
                return fail(404, "未找到该快递");
            }
            return sign(e, req.get("user_name"));
        });
        route("papi", "POST", POSTAL + "agencyList", req -> {
            String phone = req.get("phone");
            JsonArray list = new JsonArray();
            for (JsonObject s : db().table("postStations")) {
                List<JsonObject> own = db().find("expresses", e -> text(e, "courier_phone").equals(phone) && text(e, "mid").equals(text(s, "mid")));
                if (String.valueOf(s.get("couriers")).contains("\"" + phone + "\"") || !own.isEmpty()) {
                    JsonObject a = new JsonObject();
                    for (String f : new String[]{"name", "mid", "address", "serial_number"}) {
                        a.add(f, s.get(f));
                    }
                    a.addProperty("express_count", own.stream().filter(e -> text(e, "status").equals("2")).count());
                    list.add(a);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", list.size());
            result.add("list", list);
            return ok(result);
        });
        route("papi", "GET", POSTAL + "new-postal/check-code", req -> {
            JsonObject e = waiting(req.get("code"), req.get("mid"));
            if (e == null) {
                return fail(404, "取件码无效");
            }
            JsonObject result = new JsonObject();
            result.add("phone", e.get("receiver_phone"));
            result.addProperty("address", text(e, "community_name") + text(e, "building_name") + text(e, "unit_name") + text(e, "room_name"));
            result.add("express", e.get("express_name"));
            result.add("order_no", e.get("express_sn"));
            result.add("receiver", e.get("receiver"));
            result.add("single_id", e.get("single_id"));
            result.add("source", e.get("express_name"));
            result.addProperty("time_limit", clock(e.get("created").getAsLong() + 7 * 24 * 3600));
            return ok(result);
        });
        route("papi", "POST", POSTAL + "new-postal/self-pick-up", req -> {
            JsonObject e = db().first("expresses", "single_id", req.get("single_id"));
            if (e == null || e != waiting(req.get("code"), req.get("mid"))) {
                return fail(403, "取件码错误");
            }
            e.addProperty("picked_by", req.get("uname"));
            e.addProperty("channel", req.get("channel"));
            return sign(e, req.get("uname"));
        });
        // Detail of an express-staff delivery (the start seed's deliveries table).
        route("papi", "GET", POSTAL + "new-postal/delivery/{single_id}", req -> {
            JsonObject d = db().first("deliveries", "single_id", req.get("single_id"));
            if (d == null) {
                return fail(404, "快递不存在");
            }
            JsonObject result = new JsonObject();
            for (String f : new String[]{"address", "express_sn", "id", "receiver", "appoint_time", "phone", "single_id"}) {
                result.add(f, d.get(f));
            }
            result.add("express", d.get("express_name"));
            result.add("source", d.get("express_name"));
            result.add("goods_detail", d.has("goods_detail") ? d.get("goods_detail") : new JsonArray());
            result.add("delivery_list", d.has("delivery_list") ? d.get("delivery_list") : new JsonArray());
            return okValue(result);
        });
        // The communities a station serves: those of the service centre with the same mid.
        route("papi", "GET", "/paas/api/open/agency/{mid}/communities", req -> {
            JsonArray list = new JsonArray();
            JsonObject centre = db().first("serviceCentres", "mid", req.get("mid"));
            if (centre != null && centre.has("groups")) {
                centre.getAsJsonArray("groups").forEach(g -> {
                    JsonObject c = new JsonObject();
                    c.add("id", g.getAsJsonObject().get("gid"));
                    c.add("community", g.getAsJsonObject().get("gid"));
                    c.add("com_name", g.getAsJsonObject().get("groupName"));
                    c.add("com_address", g.getAsJsonObject().get("groupAddress"));
                    list.add(c);
                });
            }
            return okValue(list);
        });
        route("app", "GET", "/v2/postoffice/shequyouju/getAllExpressInfo", req ->
                okValue(Backend.GSON.toJsonTree(db().table("expressCompanies"))));
    }

    /** Buildings (one record per building unit) and rooms of the communities. */
    private static void registerAddresses() {
        route("api", "GET", "/paasbase/common/selectBuildingAndSpaceByGroupId", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : db().find("buildings", b -> text(b, "gid").equals(req.get("groupId")))) {
                JsonObject a = new JsonObject();
                a.add("id", b.get("id"));
                a.add("buildingName", b.get("buildingName"));
                a.add("unit", b.get("unit"));
                a.add("address", b.get("address"));
                list.add(a);
            }
            return okValue(list);
        });
        route("api", "GET", "/paasbase/common/selectSpaceByBuildingId", req -> {
            JsonArray list = new JsonArray();
            rooms(req.get("buildingId")).forEach(r -> {
                JsonObject a = new JsonObject();
                a.add("id", r.get("id"));
                a.add("name", r.get("name"));
                list.add(a);
            });
            return okValue(list);
        });
        route("api", "GET", HK + "cloud/findBuildingAndUnit", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : db().find("buildings", b -> text(b, "gid").equals(req.get("gid")))) {
                JsonObject building = null;
                for (int i = 0; i < data.size(); i++) {
                    if (text(data.get(i).getAsJsonObject(), "building_id").equals(text(b, "buildingId"))) {
                        building = data.get(i).getAsJsonObject();
                    }
                }
                if (building == null) {
                    building = new JsonObject();
                    building.add("building_id", b.get("buildingId"));
                    building.add("building_name", b.get("buildingName"));
                    building.add("units", new JsonArray());
                    data.add(building);
                }
                JsonObject unit = new JsonObject();
                unit.add("unit", b.get("unit"));
                building.getAsJsonArray("units").add(unit);
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
        route("api", "GET", HK + "cloud/findSpaceByBuildingIdAndUnit", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject b : db().find("buildings", b -> text(b, "buildingId").equals(req.get("buildingId")) && text(b, "unit").equals(req.get("unit")))) {
                rooms(text(b, "id")).forEach(r -> {
                    JsonObject room = r.deepCopy();
                    room.add("buildingId", b.get("buildingId"));
                    room.add("buildingName", b.get("buildingName"));
                    room.add("groupId", b.get("gid"));
                    room.add("unit", b.get("unit"));
                    data.add(room);
                });
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
        route("img", "POST", "/weiphoto/upload_pic", req -> {
            if (req.body.length == 0) {
                return fail(400, "没有图片");
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("size", req.body.length);
            pic = db().insert("pictures", pic);
            JsonObject body = new JsonObject();
            body.addProperty("apistatus", 1);
            body.addProperty("picid", "pic" + text(pic, "id"));
            body.addProperty("fileid", "pic" + text(pic, "id"));
            return body;
        });
    }

    /** Baggage kept for residents: status 1 waiting, 2 picked up. */
    private static void registerDeposits() {
        route("api", "GET", HK + "deposit/queryList", req -> {
            JsonObject user = db().get("users", req.get("uid"));
            String gids = "," + req.get("gids") + ",", key = req.get("queryParam");
            List<JsonObject> rows = db().find("deposits", d -> user != null
                    && Store.listHas(user, "userMerchantVoList", "mid", text(d, "mid"))
                    && (req.get("gids").isEmpty() || gids.contains("," + text(d, "groupId") + ","))
                    && (key.isEmpty() || text(d, "owner").contains(key) || text(d, "tenementPhone").contains(key)));
            int page = req.getInt("page", 1);
            JsonArray list = new JsonArray();
            Store.page(rows, page, req.getInt("pageSize", 10)).forEach(d -> list.add(deposit(d)));
            JsonObject result = new JsonObject();
            result.addProperty("page", page);
            result.addProperty("totalCount", rows.size());
            result.add("dataList", list);
            return ok(result);
        });
        route("api", "GET", HK + "deposit/queryDetail", req -> {
            JsonObject d = db().first("deposits", "depositId", req.get("depositId"));
            return d == null ? fail(404, "寄存记录不存在") : okValue(deposit(d));
        });
        route("api", "POST", HK + "deposit/receive", req -> {
            JsonObject d = db().first("deposits", "depositId", req.get("depositId"));
            JsonObject user = db().get("users", req.get("uid"));
            if (d == null || user == null || d.get("depositStatus").getAsInt() != 1) {
                JsonObject result = new JsonObject();
                result.addProperty("isSuccess", false);
                return okValue(result);
            }
            d.addProperty("depositStatus", 2);
            d.add("updateName", user.get("fullName"));
            d.add("updatePhone", user.get("mobile"));
            d.addProperty("pickerDetail", text(d, "owner") + " " + clock(System.currentTimeMillis() / 1000));
            return ok(null);
        });
        route("api", "POST", HK + "deposit/add", req -> {
            for (String f : new String[]{"mid", "owner", "tenementPhone", "groupId", "spaceId"}) {
                if (req.get(f).isEmpty() || req.get(f).equals("0")) {
                    return fail(400, "缺少参数 " + f);
                }
            }
            JsonObject d = req.json.deepCopy();
            d.addProperty("depositId", "D" + (db().table("deposits").size() + 1001));
            d.addProperty("depositStatus", 1);
            d.addProperty("depositDate", clock(System.currentTimeMillis() / 1000));
            d.addProperty("ownerPlace", text(d, "groupName") + text(d, "buildingName") + text(d, "unit") + text(d, "spaceName"));
            db().insert("deposits", d);
            return ok(null);
        });
    }

    private static JsonObject deposit(JsonObject d) {
        JsonObject out = d.deepCopy();
        out.addProperty("depositStatusString", d.get("depositStatus").getAsInt() == 1 ? "待领取" : "已领取");
        JsonArray pics = new JsonArray();
        for (String id : text(d, "depositPic").split(",")) {
            if (!id.isEmpty()) {
                pics.add(System.getProperty("butler.url.img", "") + "/weiphoto/" + id);
            }
        }
        out.add("depositPicArray", pics);
        return out;
    }

    /** Rooms of one building unit record. */
    private static List<JsonObject> rooms(String buildingUnitId) {
        return db().find("rooms", r -> text(r, "building").equals(buildingUnitId));
    }

    /** The waiting parcel with this pick-up code at the station, or null. */
    private static JsonObject waiting(String code, String mid) {
        List<JsonObject> found = db().find("expresses", e -> !code.isEmpty() && text(e, "code").equals(code)
                && text(e, "status").equals("2") && text(e, "mid").equals(mid));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject sign(JsonObject parcel, String by) {
        if (parcel == null || !text(parcel, "status").equals("2")) {
            return fail(409, "该快递不是待提取状态");
        }
        parcel.addProperty("status", 1);
        parcel.addProperty("signed_by", by);
        parcel.addProperty("signed", System.currentTimeMillis() / 1000);
        return ok(null);
    }

    private static JsonObject row(JsonObject e) {
        int status = e.get("status").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("status_name", status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "");
        for (String f : new String[]{"express_sn", "express_name", "position_number", "send_msg_time", "single_id", "mid"}) {
            r.add(f, e.get(f));
        }
        r.add("phone", e.get("receiver_phone"));
        r.addProperty("package_position", text(e, "community_name") + text(e, "building_name") + text(e, "unit_name") + text(e, "room_name"));
        r.addProperty("msg_btn", status == 2 ? SMS_RESENDS - e.get("msg_count").getAsInt() : 0);
        r.addProperty("taken_btn", status == 2);
        return r;
    }

    private static String newPickUpCode() {
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", 100000 + RANDOM.nextInt(900000));
        } while (db().first("expresses", "code", code) != null);
        return code;
    }

    private static String clock(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
