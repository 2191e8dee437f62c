package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okValue;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of part "community": community notices (list, publish, the once-a-day push check,
 * hide, and the notice's page), the goods and services a butler recommends (lists, details,
 * search words, service kinds), the clients to recommend to and the recommendations sent, the
 * customer levels of a butler, of a centre and a manager's centres, and the business pointer's
 * roles. Tables (seed-community.json): notices, goods, recommendServices, serviceTypes,
 * purchaseRatios (a client's chance of buying a good, in percent), recommendations, userRoles,
 * centreBusinesses; users, serviceCentres (start seed) and contacts (chat seed: a butler's clients
 * have userType 1, their level in rfmTag) are read.
 */
final class CommunityEndpoints {

    private static final String HK = "/housekeeper/";
    private static final String GOODS = "/api/goods/";
    private static final String SERVICE = "/v2/openpf/home/servicecommend/";
    private static final String[] GOOD_FIELDS = {"goods_id", "goods_name", "h5_image", "goodsActType", "p_price", "shop_id",
            "goodsBonus", "goodsRewardBonus", "sold_num", "stock_left", "cat_id", "bought", "want_buy", "reward_price",
            "p_status", "degree"};

    private CommunityEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerNotices();
        registerGoods();
        registerServices();
        registerRecommendations();
        registerAnalysis();
        registerBusinessPointer();
    }

    private static void registerNotices() {
        // The notices of the groups named (comma separated), else of every group of the user's
        // centres; newest first, without those the user hid.
        route("api", "GET", HK + "notice-group/queryList", req -> {
            String uid = req.get("uid");
            Set<String> gids = req.get("gids").isEmpty() ? groupsOf(uid) : new HashSet<>(Arrays.asList(req.get("gids").split(",")));
            List<JsonObject> rows = db().find("notices", n -> gids.contains(text(n, "groupId"))
                    && !String.valueOf(n.get("hiddenFor")).contains("\"" + uid + "\""));
            Collections.reverse(rows);
            JsonArray data = new JsonArray();
            for (JsonObject n : Store.page(rows, req.getInt("page", 1), req.getInt("pageSize", 10))) {
                data.add(noticeRow(n));
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            result.addProperty("page", req.getInt("page", 1));
            result.addProperty("total", rows.size());
            return ok(result);
        });
        route("api", "POST", HK + "notice-group/insert", req -> {
            for (String f : new String[]{"title", "content", "groupId", "startTime", "endTime", "userId"}) {
                if (req.get(f).isEmpty()) {
                    return fail(400, "缺少参数 " + f);
                }
            }
            if (!groupsOf(null).contains(req.get("groupId"))) {
                return fail(404, "小区不存在");
            }
            JsonObject notice = req.json.deepCopy();
            notice.addProperty("picUrls", req.get("imgs"));
            notice.addProperty("created", System.currentTimeMillis());
            notice.addProperty("readCount", "0");
            notice.add("hiddenFor", new JsonArray());
            db().insert("notices", notice).addProperty("noticeId", text(notice, "id"));
            return ok(null);
        });
        // isSuccess false once a pushed notice of the group starts on that day.
        route("api", "GET", HK + "notice-group/isSurplusPush", req -> {
            String day = req.get("pushDate").length() >= 10 ? req.get("pushDate").substring(0, 10) : req.get("pushDate");
            boolean pushed = !db().find("notices", n -> text(n, "groupId").equals(req.get("gid"))
                    && text(n, "pushStatus").equals("2") && text(n, "startTime").startsWith(day)).isEmpty();
            JsonObject body = ok(null);
            body.getAsJsonObject("result").addProperty("isSuccess", !pushed);
            return body;
        });
        route("api", "POST", HK + "notice-group/setNotSee", req -> {
            JsonObject notice = db().get("notices", req.get("noticeId"));
            if (notice == null) {
                return fail(404, "通知不存在");
            }
            notice.getAsJsonArray("hiddenFor").add(req.get("uid"));
            return ok(null);
        });
        // The page a notice's noticeExternalUrl names.
        route("api", "GET", HK + "notice-group/page/{id}", req -> {
            JsonObject n = db().get("notices", req.get("id"));
            return n == null ? new Backend.Reply(404, fail(404, "通知不存在"))
                    : ("<html><body><h1>" + text(n, "title") + "</h1><p>" + text(n, "startTime") + " ~ " + text(n, "endTime")
                    + "</p><p>" + text(n, "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** Gids of the user's centres (of all centres for null). */
    private static Set<String> groupsOf(String uid) {
        JsonObject user = uid == null ? null : db().get("users", uid);
        Set<String> gids = new HashSet<>();
        for (JsonObject centre : db().table("serviceCentres")) {
            if (uid == null || user != null && Store.listHas(user, "userMerchantVoList", "mid", text(centre, "mid"))) {
                for (JsonElement g : centre.getAsJsonArray("groups")) {
                    gids.add(text(g.getAsJsonObject(), "gid"));
                }
            }
        }
        return gids;
    }

    private static JsonObject noticeRow(JsonObject n) {
        JsonObject row = n.deepCopy();
        row.remove("hiddenFor");
        long now = System.currentTimeMillis();
        long start = millis(text(n, "startTime")), end = millis(text(n, "endTime"));
        row.addProperty("status", now < start ? "未开始" : now <= end ? "进行中" : "已结束");
        row.addProperty("type", now < start ? 0 : now <= end ? 1 : 2);
        row.addProperty("isFinished", now > end);
        row.addProperty("noticeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(n.get("created").getAsLong())));
        row.addProperty("noticeExternalUrl", System.getProperty("butler.url.api") + HK + "notice-group/page/" + text(n, "id"));
        return row;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static void registerGoods() {
        route("goods", "GET", GOODS + "gj_goods_list", req -> goodsList(req, null));
        route("goods", "GET", GOODS + "gj_goods_list_by_uid", req -> goodsList(req, req.get("uid")));
        route("goods", "GET", GOODS + "gj_goods_detail", req -> {
            JsonObject good = db().first("goods", "goods_id", req.get("goods_id"));
            if (good == null) {
                return fail(404, "商品不存在");
            }
            JsonObject base = pick(good, GOOD_FIELDS);
            for (String f : new String[]{"subtitle", "desc", "p_h5"}) {
                base.add(f, good.get(f));
            }
            JsonArray images = new JsonArray();
            images.add(text(good, "h5_image"));
            base.add("h5_image", images);
            JsonObject result = pick(good, new String[]{"shop_name", "shipping_fee", "degree", "supplier", "attribute", "service_tag", "activity_tip"});
            result.add("base", base);
            return ok(result);
        });
        // Names of the goods holding the word; offset counts pages of limit names from 1.
        route("goods", "GET", GOODS + "gj_goods_search_tips", req -> {
            List<JsonObject> rows = db().find("goods", g -> offered(g, req.get("service_id")) && text(g, "goods_name").contains(req.get("goods_name")));
            JsonArray list = new JsonArray();
            for (JsonObject g : Store.page(rows, req.getInt("offset", 1), req.getInt("limit", 10))) {
                list.add(pick(g, new String[]{"goods_id", "goods_name"}));
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.addProperty("limit", req.getInt("limit", 10));
            result.add("list", list);
            return ok(result);
        });
    }

    /** Goods of the centre (service_id) whose name holds goods_name, by order_by, offset rows on. */
    private static Object goodsList(Backend.Req req, String clientUid) {
        List<JsonObject> rows = db().find("goods", g -> offered(g, req.get("service_id")) && text(g, "goods_name").contains(req.get("goods_name")));
        String order = req.get("order_by");
        sort(rows, order.equals("p_price0") ? "p_price" : order, order.equals("p_price0"));
        int offset = Math.max(0, req.getInt("offset", 0)), limit = req.getInt("limit", 20);
        JsonArray list = new JsonArray();
        for (JsonObject g : rows.subList(Math.min(offset, rows.size()), Math.min(rows.size(), offset + Math.max(0, limit)))) {
            JsonObject row = pick(g, GOOD_FIELDS);
            if (clientUid != null) {
                row.addProperty("degree", ratio(clientUid, text(g, "goods_id")));
            }
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("limit", limit);
        result.addProperty("total", rows.size());
        result.add("list", list);
        return ok(result);
    }

    private static boolean offered(JsonObject row, String mid) {
        return mid.isEmpty() || !row.has("mids") || row.getAsJsonArray("mids").toString().contains("\"" + mid + "\"");
    }

    private static void registerServices() {
        route("app", "GET", SERVICE + "list", req -> {
            List<JsonObject> rows = db().find("recommendServices", s -> (req.get("serviceId").isEmpty() || text(s, "serviceId").equals(req.get("serviceId")))
                    && (req.get("serviceCenterId").isEmpty() || text(s, "serviceCenterId").equals(req.get("serviceCenterId")))
                    && text(s, "goodsName").contains(req.get("searchKey")));
            String[] orders = {"degree", "degree", "sold", "created", "bonus", "price", "price"};
            int orderType = req.getInt("orderType", 2);
            sort(rows, orders[orderType >= 0 && orderType < orders.length ? orderType : 2], orderType == 6);
            int page = req.getInt("page", 1), size = req.getInt("size", 20);
            JsonArray list = new JsonArray();
            for (JsonObject s : Store.page(rows, page, size)) {
                JsonObject row = s.deepCopy();
                row.remove("merchants");
                if (!req.get("userId").isEmpty()) {
                    row.addProperty("degree", String.valueOf(ratio(req.get("userId"), text(s, "goodsId"))));
                }
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("total", rows.size());
            result.addProperty("page", page);
            result.addProperty("size", size);
            result.add("serviceCommendList", list);
            return ok(result);
        });
        route("app", "GET", SERVICE + "detail", req -> {
            JsonObject service = db().first("recommendServices", "goodsId", req.get("goodsId"));
            if (service == null) {
                return fail(404, "服务不存在");
            }
            JsonObject goods = service.deepCopy();
            goods.remove("merchants");
            JsonObject result = new JsonObject();
            result.add("serviceGoods", goods);
            result.add("merchants", service.has("merchants") ? service.get("merchants") : new JsonArray());
            return ok(result);
        });
        route("app", "GET", SERVICE + "findkeyword", req -> {
            JsonArray words = new JsonArray();
            for (JsonObject s : db().find("recommendServices", s -> text(s, "serviceCenterId").equals(req.get("serviceCenterId"))
                    && text(s, "goodsName").contains(req.get("keyword")))) {
                words.add(text(s, "goodsName"));
            }
            return okValue(words);
        });
        route("app", "GET", SERVICE + "service/listbytype", req -> {
            JsonArray kinds = new JsonArray();
            for (JsonObject k : db().find("serviceTypes", k -> text(k, "mid").equals(req.get("serviceCenterId"))
                    && text(k, "serviceType").equals(req.get("serviceType")))) {
                kinds.add(pick(k, new String[]{"serviceId", "serviceName"}));
            }
            JsonObject result = new JsonObject();
            result.add("listService", kinds);
            return ok(result);
        });
    }

    private static void registerRecommendations() {
        // The butler's clients with their chance of buying the good; those already sent it today
        // are invalid. ratioLevel -1 takes all, 0 those with any chance, n at least 20n percent.
        route("api", "GET", HK + "contact/queryRecommendList", req -> {
            int level = req.getInt("ratioLevel", -1);
            JsonArray valid = new JsonArray(), invalid = new JsonArray();
            for (JsonObject c : db().find("contacts", c -> text(c, "userId").equals(req.get("uid")) && text(c, "userType").equals("1"))) {
                int ratio = ratio(text(c, "norleriaUid"), req.get("goodsId"));
                if (level >= 0 && (ratio <= 0 || ratio < 20 * level)) {
                    continue;
                }
                JsonObject row = pick(c, new String[]{"id", "norleriaUid", "nickName", "remarkName", "name", "sex", "img", "userName"});
                row.addProperty("ratio", ratio);
                row.addProperty("degree", String.valueOf(ratio));
                boolean sent = !db().find("recommendations", r -> text(r, "userId").equals(req.get("uid"))
                        && text(r, "productId").equals(req.get("goodsId")) && text(r, "norleriaUid").equals(text(c, "norleriaUid"))
                        && text(r, "day").equals(today())).isEmpty();
                row.addProperty("valid", !sent);
                (sent ? invalid : valid).add(row);
            }
            JsonObject result = new JsonObject();
            result.add("validList", valid);
            result.add("invalidList", invalid);
            return ok(result);
        });
        route("api", "POST", HK + "goodsRecommend/checkRecommend", req -> {
            if (req.get("productId").isEmpty() || req.get("shihuiuids").isEmpty()) {
                return fail(400, "缺少推荐对象");
            }
            for (String uid : req.get("shihuiuids").split(",")) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", req.get("userId"));
                r.addProperty("productId", req.get("productId"));
                r.addProperty("productType", req.get("productType"));
                r.addProperty("norleriaUid", uid);
                r.addProperty("day", today());
                db().insert("recommendations", r);
            }
            return ok(null);
        });
    }

    private static void registerAnalysis() {
        route("api", "GET", HK + "user/rfm/{id}", req -> ok(levels(Collections.singleton(req.get("id")))));
        route("api", "GET", HK + "user/rfm-by-mid/{mid}", req -> {
            Set<String> butlers = new HashSet<>();
            db().find("users", u -> text(u, "mid").equals(req.get("mid"))).forEach(u -> butlers.add(text(u, "id")));
            return ok(levels(butlers));
        });
        // The manager's centres, each with its butlers.
        route("api", "GET", HK + "user/by-admin/{uid}", req -> {
            JsonObject admin = db().get("users", req.get("uid"));
            if (admin == null) {
                return fail(404, "用户不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : admin.getAsJsonArray("userMerchantVoList")) {
                JsonObject m = e.getAsJsonObject(), centre = new JsonObject();
                centre.addProperty("mid", Integer.parseInt(text(m, "mid")));
                centre.addProperty("merchantName", text(m, "departmentName"));
                centre.addProperty("merchantNo", text(m, "merchantNo"));
                JsonArray butlers = new JsonArray();
                for (JsonObject u : db().find("users", u -> text(u, "mid").equals(text(m, "mid")) && text(u, "isButler").equals("1"))) {
                    JsonObject b = pick(u, new String[]{"fullName", "norleriaUid"});
                    b.addProperty("userId", text(u, "id"));
                    butlers.add(b);
                }
                centre.add("hkUsers", butlers);
                data.add(centre);
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
    }

    private static void registerBusinessPointer() {
        // The business pointer: the user's roles and, per centre of the user, its businesses.
        route("api", "GET", HK + "user/getUserServiceRole", req -> {
            JsonObject user = db().get("users", req.get("uid"));
            if (user == null) {
                return fail(404, "用户不存在");
            }
            JsonObject role = db().first("userRoles", "uid", req.get("uid"));
            JsonObject result = new JsonObject();
            result.addProperty("uid", Integer.parseInt(req.get("uid")));
            result.add("roleType", role != null ? role.deepCopy() : new JsonObject());
            JsonArray services = new JsonArray();
            for (JsonElement e : user.getAsJsonArray("userMerchantVoList")) {
                JsonObject business = db().first("centreBusinesses", "mid", text(e.getAsJsonObject(), "mid"));
                if (business != null) {
                    services.add(business.deepCopy());
                }
            }
            result.add("serviceTypeList", services);
            return ok(result);
        });
    }

    /** Customer counts of the butlers' clients: total and per level 1 to 5. */
    private static JsonObject levels(Set<String> butlers) {
        List<JsonObject> clients = db().find("contacts", c -> butlers.contains(text(c, "userId")) && text(c, "userType").equals("1"));
        JsonObject result = new JsonObject();
        result.addProperty("total", clients.size());
        for (int level = 1; level <= 5; level++) {
            String tag = String.valueOf(level);
            result.addProperty("rfm" + level, clients.stream().filter(c -> text(c, "rfmTag").equals(tag)).count());
        }
        return result;
    }

    private static int ratio(String clientUid, String goodsId) {
        for (JsonObject r : db().find("purchaseRatios", r -> text(r, "norleriaUid").equals(clientUid) && text(r, "goodsId").equals(goodsId))) {
            return r.get("ratio").getAsInt();
        }
        return 0;
    }

    /** Highest first by a numeric field (lowest first when ascending). */
    private static void sort(List<JsonObject> rows, String field, boolean ascending) {
        Comparator<JsonObject> byField = Comparator.comparingDouble(r -> number(text(r, field)));
        rows.sort(ascending ? byField : byField.reversed());
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.replace("%", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject row, String[] fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
