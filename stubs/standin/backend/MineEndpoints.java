package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.chat.ChatServer;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the Mine tab (part "mine"): the butler's signature and profile, his platform user
 * (kept by the chat stand-in), his service
 * centres, the centres' shift names and work schedules (a centre's four days and a butler's
 * month, both read from one table), and a product order's detail. Users are the start's "users"
 * table. Tables: scheduleDicts (a centre's shifts), schedules (one shift of one user at one centre
 * on one day, specDate yyyyMMdd), productOrders.
 */
final class MineEndpoints {

    private static final String HK = "/housekeeper/";

    private MineEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        route("api", "POST", HK + "user/sign-info", req -> {
            JsonObject user = db().get("users", req.get("id"));
            if (user == null) {
                return fail(404, "用户不存在");
            }
            user.addProperty("signature", req.get("signature"));
            return ok(null);
        });
        // Profile save: the fields sent go onto the user, all but its id and secrets.
        route("api", "POST", HK + "user/modify", req -> {
            JsonObject user = db().get("users", req.get("id"));
            if (user == null) {
                return fail(404, "用户不存在");
            }
            for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("password") && !e.getKey().equals("token")) {
                    user.add(e.getKey(), e.getValue());
                }
            }
            return ok(null);
        });
        route("api", "GET", HK + "user/queryMerchantListByUid/{uid}", req -> {
            JsonObject user = db().get("users", req.get("uid"));
            if (user == null) {
                return fail(404, "用户不存在");
            }
            JsonObject result = new JsonObject();
            result.add("data", user.has("userMerchantVoList") ? user.get("userMerchantVoList") : new JsonArray());
            return ok(result);
        });
        route("api", "GET", HK + "scheduleDict/query", req -> {
            JsonArray list = new JsonArray();
            db().find("scheduleDicts", d -> text(d, "mid").equals(req.get("mid"))).forEach(list::add);
            JsonObject result = new JsonObject();
            result.add("data", list);
            return ok(result);
        });
        // The platform user of the session the request's Authorization names (the chat server's).
        route("api", "POST", "/users/update", req -> {
            String info = ChatServer.userInfo(req.header("Authorization"));
            return info == null ? fail(401, "未登录") : Backend.okValue(new JsonParser().parse(info));
        });
        registerSchedules();
        route("api", "GET", HK + "order/queryOrderDetail", req -> {
            JsonObject order = db().get("productOrders", req.get("id"));
            return order == null ? fail(404, "订单不存在") : ok(order.deepCopy());
        });
    }

    /** A centre's four days from specDate (for a manager of it), and a butler's month. */
    private static void registerSchedules() {
        route("api", "GET", HK + "schedule/queryByUserIdAndMid", req -> {
            JsonObject manager = db().get("users", req.get("userId"));
            String mid = req.get("mid");
            if (manager == null || !Store.listHas(manager, "userMerchantVoList", "mid", mid)) {
                return fail(403, "无权查看该服务中心的排班");
            }
            List<String> days = new ArrayList<>();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                Calendar day = Calendar.getInstance();
                day.setTime(format.parse(req.get("specDate")));
                for (int i = 0; i < 4; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                    days.add(format.format(day.getTime()));
                }
            } catch (ParseException e) {
                return fail(400, "日期格式错误");
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : db().find("schedules", s -> text(s, "mid").equals(mid) && days.contains(text(s, "specDate")))) {
                JsonObject row = new JsonObject();
                JsonObject user = db().get("users", text(s, "userId"));
                row.addProperty("userName", user == null ? text(s, "userId") : text(user, "fullName"));
                row.addProperty("specDate", text(s, "specDate"));
                row.addProperty("name", text(shift(s), "name"));
                list.add(row);
            }
            JsonObject result = new JsonObject();
            result.add("data", list);
            return ok(result);
        });
        route("api", "GET", HK + "schedule/queryByUserId", req -> {
            String month = req.get("specMonth");
            List<JsonObject> own = db().find("schedules", s -> text(s, "userId").equals(req.get("userId")));
            JsonArray list = new JsonArray();
            int min = 0, max = 0;
            for (JsonObject s : own) {
                int specMonth = Integer.parseInt(text(s, "specDate").substring(0, 6)) * 100;
                min = min == 0 ? specMonth : Math.min(min, specMonth);
                max = Math.max(max, specMonth);
                if (text(s, "specDate").startsWith(month)) {
                    JsonObject row = s.deepCopy();
                    JsonObject shift = shift(s);
                    for (String f : new String[]{"name", "startTime", "endTime"}) {
                        row.addProperty(f, text(shift, f));
                    }
                    row.addProperty("specMonth", specMonth);
                    list.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("minSpecMonth", min);
            result.addProperty("maxSpecMonth", max);
            result.add("scheduleVoList", list);
            return ok(result);
        });
    }

    /** The shift a schedule names, from its centre's shifts. */
    private static JsonObject shift(JsonObject schedule) {
        List<JsonObject> found = db().find("scheduleDicts", d -> text(d, "id").equals(text(schedule, "scheduleDictId"))
                && text(d, "mid").equals(text(schedule, "mid")));
        return found.isEmpty() ? new JsonObject() : found.get(0);
    }
}
