package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.okValue;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the start screens: login, SMS codes, passwords, service-centre and workplace configs,
 * the update check and the express-staff delivery lists. Tables: users, smsCodes, versions,
 * serviceConfigs, serviceCentres, workbenches, wallets, houseServiceContacts, deliveries,
 * deliveryTimes, selfPickUpReasons, signReasons, clues, pushSubscriptions.
 */
final class StartEndpoints {

    private static final String HK = "/housekeeper/";
    private static final String POSTAL = "/postal/app/new-postal/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StartEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        route("api", "POST", HK + "user/login", req -> {
            String account = req.get("userName");
            JsonObject user = account.isEmpty() ? null : db().first("users", "userName", account);
            if (user == null && !account.isEmpty()) {
                user = db().first("users", "mobile", account);
            }
            if (user == null || !text(user, "password").equals(req.get("userPwd"))) {
                return fail(602, "账号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            for (Consumer<JsonObject> listener : Backend.LOGINS) {
                listener.accept(user);
            }
            JsonObject result = user.deepCopy();
            result.remove("password");
            return ok(result);
        });

        // SMS codes: each send stores a fresh code for the mobile and purpose; only the latest counts.
        route("api", "POST", HK + "sms/send", req -> {
            if (db().get("users", req.get("uid")) == null) {
                return fail(404, "用户不存在");
            }
            issueCode(req.get("mobile"), "phone");
            return ok(null);
        });
        route("api", "POST", HK + "sms/verifyCheckCode", req -> {
            if (!checkCode(req.get("mobile"), "phone", req.get("checkcode"))) {
                return fail(605, "验证码错误");
            }
            JsonObject change = new JsonObject();
            change.addProperty("isPhoneValidate", 1);
            change.addProperty("mobile", req.get("mobile"));
            db().update("users", req.get("uid"), change);
            return ok(null);
        });
        route("api", "POST", HK + "sms/modifyPassword/send", req -> {
            if (db().first("users", "mobile", req.get("mobile")) == null) {
                return fail(404, "该手机号未注册");
            }
            issueCode(req.get("mobile"), "password");
            return ok(null);
        });
        route("api", "POST", HK + "sms/modifyPassword/verifyCheckCode", req -> {
            JsonObject user = db().first("users", "mobile", req.get("mobile"));
            if (user == null || !checkCode(req.get("mobile"), "password", req.get("checkcode"))) {
                return fail(605, "验证码错误");
            }
            JsonObject result = new JsonObject();
            for (String f : new String[]{"mobile", "id", "userType", "bigUserType", "norleriaUid", "bgUid"}) {
                result.addProperty(f, text(user, f));
            }
            return ok(result);
        });

        // Passwords: with the old one, or after the password SMS code was checked for the user's mobile.
        route("api", "POST", HK + "user/modifyPassword", req -> {
            JsonObject user = db().get("users", req.get("id"));
            if (user == null || !text(user, "password").equals(req.get("oldPassword"))) {
                return fail(603, "原密码错误");
            }
            return setPassword(user, req.get("newPassword"));
        });
        route("api", "POST", HK + "user/modifyPasswordWithoutOldPwd", req -> {
            JsonObject byId = db().get("users", req.get("id"));
            JsonObject user = byId != null ? byId : db().first("users", "mobile", req.get("mobile"));
            List<JsonObject> checked = user == null ? Collections.emptyList() : db().find("smsCodes", c ->
                    text(c, "purpose").equals("password") && text(c, "mobile").equals(text(user, "mobile")) && text(c, "verified").equals("true"));
            if (checked.isEmpty()) {
                return fail(606, "请先验证手机号");
            }
            db().table("smsCodes").removeAll(checked);
            return setPassword(user, req.get("newPassword").isEmpty() ? req.get("password") : req.get("newPassword"));
        });

        route("api", "GET", HK + "common/v2/community/config-mid", req -> {
            JsonObject config = db().first("serviceConfigs", "mid", req.get("mid"));
            return ok(data(config, "data"));
        });
        route("api", "GET", HK + "user/workbench_new", req -> {
            JsonObject bench = db().first("workbenches", "uid", req.get("uid"));
            JsonObject result = new JsonObject();
            result.add("headList", bench != null && bench.has("headList") ? bench.get("headList") : new JsonArray());
            result.add("bodyList", bench != null && bench.has("bodyList") ? bench.get("bodyList") : new JsonArray());
            return ok(result);
        });
        route("api", "GET", HK + "user/workbench_detail", req -> {
            JsonObject bench = db().first("workbenches", "uid", req.get("uid"));
            JsonElement details = bench == null ? null : bench.get("details");
            JsonElement data = details instanceof JsonObject ? ((JsonObject) details).get(req.get("rid")) : null;
            JsonObject result = new JsonObject();
            result.add("data", data != null ? data : new JsonArray());
            return ok(result);
        });
        Backend.Handler centres = req -> {
            JsonObject user = db().get("users", req.get("userId"));
            JsonArray list = new JsonArray();
            for (JsonObject centre : db().table("serviceCentres")) {
                if (user != null && Store.listHas(user, "userMerchantVoList", "mid", text(centre, "mid"))) {
                    list.add(centre);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", list);
            return ok(result);
        };
        route("api", "POST", HK + "merchant/group/by-userid", centres);
        route("api", "POST", HK + "merchant/open/house/by-userid", centres);
        route("api", "GET", HK + "userAccount/queryBasicNew", req -> {
            JsonObject wallet = db().first("wallets", "memberId", req.get("memberId"));
            return wallet == null ? fail(404, "钱包不存在") : ok(wallet.deepCopy());
        });
        route("api", "GET", HK + "user/checkUserRole", req -> {
            JsonObject user = db().get("users", req.get("userId"));
            JsonObject body = ok(null);
            body.getAsJsonObject("result").addProperty("isSuccess", user != null && text(user, "canCallHouseService").equals("true"));
            return body;
        });
        route("api", "GET", HK + "common/organization/extensioner", req -> {
            JsonObject result = new JsonObject();
            JsonArray list = new JsonArray();
            db().find("houseServiceContacts", c -> text(c, "forUserId").equals(req.get("userId"))).forEach(list::add);
            result.add("data", list);
            return ok(result);
        });

        // Update check: compares the version sent with the newest stored; forced when any newer one is.
        route("upgrade", "POST", "/api/connect/", req -> {
            JsonObject sent = req.json.has("version") ? req.json.getAsJsonObject("version") : new JsonObject();
            JsonObject newest = null;
            boolean force = false;
            for (JsonObject v : db().table("versions")) {
                if (compare(v, sent) > 0) {
                    force |= text(v, "force").equals("true");
                    newest = newest == null || compare(v, newest) > 0 ? v : newest;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("upgrade", newest != null);
            if (newest != null) {
                JsonObject info = new JsonObject();
                info.addProperty("force", force);
                for (String f : new String[]{"content", "downloadUrl", "size", "md5"}) {
                    info.addProperty(f, text(newest, f));
                }
                result.add("upgradeInfo", info);
            }
            return ok(result);
        });
        route("upgrade", "GET", "/api/connect/apk/{file}", req -> {
            JsonObject v = db().first("versions", "file", req.get("file"));
            return v == null ? new Backend.Reply(404, fail(404, "no such file"))
                    : ("stand-in package " + text(v, "name")).getBytes(StandardCharsets.UTF_8);
        });

        route("push", "GET", "/push/ios/subscribe/create", req -> {
            db().table("pushSubscriptions").removeIf(p -> text(p, "device_token").equals(req.get("device_token")));
            JsonObject sub = new JsonObject();
            for (String f : new String[]{"user_id", "data_type", "device_token"}) {
                sub.addProperty(f, req.get(f));
            }
            db().insert("pushSubscriptions", sub);
            JsonObject body = new JsonObject();
            body.addProperty("code", "0");
            return body;
        });

        registerDeliveries();
    }

    /** The express-staff lists: waiting parcels of the centre, and those the user took. */
    private static void registerDeliveries() {
        route("papi", "GET", POSTAL + "deliveries", req -> {
            String uid = req.get("uid"), mid = req.get("mid");
            int status = req.getInt("status", 1), page = req.getInt("page", 1), size = req.getInt("pageSize", 10);
            JsonObject stat = new JsonObject();
            String[] names = {"waiting", "delivering", "completed"};
            for (int s = 1; s <= 3; s++) {
                stat.addProperty(names[s - 1], deliveries(uid, mid, s).size());
            }
            List<JsonObject> rows = Store.page(deliveries(uid, mid, status), page, size);
            JsonObject result = new JsonObject();
            result.addProperty("total", deliveries(uid, mid, status).size());
            result.addProperty("page", page);
            result.addProperty("pageSize", size);
            result.addProperty("last_delivery_id", rows.isEmpty() ? req.getInt("last_delivery_id", 0) : rows.get(rows.size() - 1).get("id").getAsInt());
            result.add("status_stat", stat);
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            result.add("list", list);
            return okValue(result);
        });
        route("papi", "POST", POSTAL + "take-delivery", req -> moveDelivery(req.get("single_id"), 1, 2, "uid", req.get("uid")));
        route("papi", "POST", POSTAL + "reassign-delivery", req -> {
            JsonObject moved = moveDelivery(req.get("single_id"), 2, 2, "uid", req.get("uid"));
            JsonObject row = db().first("deliveries", "single_id", req.get("single_id"));
            if (row != null && moved.get("apistatus").getAsInt() == 1 && !req.get("appoint_time").isEmpty()) {
                row.addProperty("appoint_time", req.get("appoint_time"));
            }
            return moved;
        });
        route("papi", "POST", POSTAL + "extract-to-self-pick-up", req -> moveDelivery(req.get("single_id"), 2, 3, "selfPickUpReason", req.get("reason")));
        route("api", "POST", HK + "task/finish", req -> {
            JsonObject row = db().first("deliveries", "task_no", req.get("taskNo"));
            return row == null ? null : moveDelivery(text(row, "single_id"), 2, 3, "signReason", req.get("signReason"));
        });
        route("papi", "GET", POSTAL + "deliverymen", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : db().find("users", u -> text(u, "userType").equals("20")
                    && (req.get("mid").isEmpty() || Store.listHas(u, "userMerchantVoList", "mid", req.get("mid"))))) {
                JsonObject man = new JsonObject();
                man.add("id", u.get("id"));
                man.add("fullName", u.get("fullName"));
                list.add(man);
            }
            return okValue(list);
        });
        route("papi", "GET", POSTAL + "delivery/time-select", req -> {
            JsonArray days = new JsonArray();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < 3; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                JsonObject d = new JsonObject();
                d.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
                JsonArray times = new JsonArray();
                db().table("deliveryTimes").forEach(t -> times.add(t.get("time")));
                d.add("times", times);
                days.add(d);
            }
            return okValue(days);
        });
        route("papi", "GET", POSTAL + "self-pick-up-reason", req -> okValue(Backend.GSON.toJsonTree(db().table("selfPickUpReasons"))));
        route("papi", "GET", POSTAL + "sign-reason-list", req -> okValue(Backend.GSON.toJsonTree(db().table("signReasons"))));
        route("papi", "GET", "/house/mobile/clue/num", req -> {
            JsonObject result = new JsonObject();
            result.addProperty("num", db().find("clues", c -> text(c, "bguid").equals(req.get("bguid"))).size());
            return ok(result);
        });
    }

    private static List<JsonObject> deliveries(String uid, String mid, int status) {
        return db().find("deliveries", d -> text(d, "status").equals(String.valueOf(status))
                && (mid.isEmpty() || text(d, "mid").equals(mid)) && (status == 1 || text(d, "uid").equals(uid)));
    }

    private static JsonObject moveDelivery(String singleId, int from, int to, String field, String value) {
        JsonObject row = db().first("deliveries", "single_id", singleId);
        if (row == null || !text(row, "status").equals(String.valueOf(from))) {
            return fail(409, "该快递状态已变更");
        }
        row.addProperty("status", to);
        row.addProperty(field, value);
        JsonObject body = new JsonObject();
        body.addProperty("apistatus", 1);
        return body;
    }

    private static void issueCode(String mobile, String purpose) {
        db().table("smsCodes").removeIf(c -> text(c, "mobile").equals(mobile) && text(c, "purpose").equals(purpose));
        JsonObject code = new JsonObject();
        code.addProperty("mobile", mobile);
        code.addProperty("purpose", purpose);
        code.addProperty("code", String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
        code.addProperty("verified", false);
        db().insert("smsCodes", code);
    }

    private static boolean checkCode(String mobile, String purpose, String given) {
        List<JsonObject> codes = db().find("smsCodes", c -> text(c, "mobile").equals(mobile) && text(c, "purpose").equals(purpose));
        if (codes.isEmpty() || given.isEmpty() || !text(codes.get(0), "code").equals(given)) {
            return false;
        }
        codes.get(0).addProperty("verified", true);
        return true;
    }

    private static JsonObject setPassword(JsonObject user, String password) {
        if (password == null || password.trim().isEmpty()) {
            return fail(604, "新密码不能为空");
        }
        user.addProperty("password", password);
        return ok(null);
    }

    /** A result holding the record's list under the same name (an empty list when absent). */
    private static JsonObject data(JsonObject record, String field) {
        JsonObject result = new JsonObject();
        result.add(field, record != null && record.has(field) ? record.get(field) : new JsonArray());
        return result;
    }

    /** Orders versions by their dotted name, or by code when either has no name. */
    private static int compare(JsonObject a, JsonObject b) {
        if (text(a, "name").isEmpty() || text(b, "name").isEmpty()) {
            return Integer.compare(num(new String[]{text(a, "code")}, 0), num(new String[]{text(b, "code")}, 0));
        }
        String[] x = text(a, "name").split("\\."), y = text(b, "name").split("\\.");
        int d = 0;
        for (int i = 0; d == 0 && i < Math.max(x.length, y.length); i++) {
            d = Integer.compare(num(x, i), num(y, i));
        }
        return d;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
