package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the work orders (part "order"): complaints and praises, reported events, repairs
 * with their charges, delivery tasks, a client's orders with their bonus detail and tracking, the
 * people an order can be handed to (pictures upload through the workplace part's img endpoint).
 * Tables: proposals, reports, repairs, repairCharges, orderTasks, clientOrders, bonusOrders,
 * userTypeNames.
 * <p>
 * Statuses as stored: proposals 1 pending, 2 taken, 3 finished, 4 closed; reports and repairs 0
 * awaiting hand-out, 1 pending, 2 taken, 3 finished, 5 closed; delivery tasks 0 to grab, 1 to
 * take, 2 to send, 3 finished, 4 cancelled. A butler sees the records of his service centres that
 * nobody has taken or that he took; a supervisor or staff member sees all of them.
 */
final class OrderEndpoints {

    private static final String HK = "/housekeeper/";

    private OrderEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerProposals("complaint");
        registerProposals("praise");
        registerReports();
        registerRepairs();
        registerTasks();
        registerClientOrders();
        route("api", "GET", HK + "user/allotRepair/{mid}", req -> handoutMen(req.get("mid")));
        route("api", "GET", HK + "user/allotPostIt/{mid}", req -> handoutMen(req.get("mid")));
    }

    // ---- complaints and praises ----

    private static void registerProposals(String kind) {
        Predicate<JsonObject> ofKind = p -> text(p, "kind").equals(kind);
        route("api", "GET", HK + kind + "/list", req -> {
            List<JsonObject> rows = visible(req, "proposals", ofKind, "receiverUserId");
            JsonObject result = new JsonObject();
            result.addProperty("startTotal", count(rows, "1"));
            result.addProperty("beginTotal", count(rows, "2"));
            result.add("dataList", page(withStatus(rows, req.get("status")), req));
            return body(result);
        });
        route("api", "GET", HK + kind + "/detail", req -> {
            JsonObject p = one("proposals", ofKind, req.get("proposalId"));
            return p == null ? missing() : body(p.deepCopy());
        });
        route("api", "POST", HK + kind + "/accept", req -> move("proposals", ofKind, req.get("proposalId"), "1", "2", p -> {
            JsonObject user = user(req);
            p.addProperty("receiverUserId", req.get("userId"));
            p.addProperty("receiverUserName", text(user, "fullName"));
            p.addProperty("receiverTime", now());
        }));
        route("api", "POST", HK + kind + "/shut", req -> move("proposals", ofKind, req.get("proposalId"), "12", "4", p -> {
            p.addProperty("receverFeeback", req.get("feeback"));
            p.addProperty("finishFeeback", req.get("feeback"));
            p.addProperty("finishUserId", req.get("userId"));
            p.addProperty("finishTime", now());
        }));
        route("api", "POST", HK + kind + "/finish", req -> move("proposals", ofKind, req.get("proposalId"), "2", "3", p -> {
            p.addProperty("finishFeeback", req.get("feeback"));
            p.addProperty("finishImgs", req.get("imgs"));
            p.add("finishImgList", split(req.get("imgs")));
            p.addProperty("finishUserId", req.get("userId"));
            p.addProperty("finishUserName", text(user(req), "fullName"));
            p.addProperty("finishTime", now());
        }));
    }

    // ---- reported events and repairs: the same life cycle under other names ----

    private static void registerReports() {
        String idField = "reportId";
        route("api", "GET", HK + "report-things/list", req -> list(req, "reports", "receiverId", "reportExternalResponseVOList"));
        route("api", "GET", HK + "report-things/detail", req -> detail("reports", idField, req.get("reportId")));
        route("api", "POST", HK + "report-things/assign", req -> step(req, "reports", idField, "0", "1", "已指派", r ->
                r.addProperty("receiverId", req.get("receiverId"))));
        route("api", "POST", HK + "report-things/process", req -> step(req, "reports", idField, "1", "2", "处理中", r ->
                r.addProperty("receiverId", req.get("userId"))));
        route("api", "POST", HK + "report-things/finish", req -> step(req, "reports", idField, "2", "3", "已完成", r -> {
            r.addProperty("solutionInfo", req.get("solutionInfo"));
            r.add("solutionPictureList", split(req.get("solutionPicture")));
        }));
        route("api", "POST", HK + "report-things/shut", req -> step(req, "reports", idField, "012", "5", "已关闭", r ->
                r.addProperty("cancelReason", req.get("cancelReason"))));
    }

    private static void registerRepairs() {
        String idField = "repairId";
        route("api", "GET", HK + "repair-things/list", req -> list(req, "repairs", "workerId", "repairExternalResponseVOList"));
        route("api", "GET", HK + "repair-things/detail", req -> detail("repairs", idField, req.get("repairId")));
        route("api", "POST", HK + "repair-things/assign", req -> step(req, "repairs", idField, "0", "1", "已指派", r ->
                r.addProperty("workerId", req.get("workerId"))));
        route("api", "POST", HK + "repair-things/process", req -> step(req, "repairs", idField, "1", "2", "处理中", r ->
                r.addProperty("workerId", req.get("userId"))));
        route("api", "POST", HK + "repair-things/finish", req -> step(req, "repairs", idField, "2", "3", "已完成", r -> {
            r.addProperty("repairNote", req.get("repairNote"));
            r.add("repairNotePictureList", split(req.get("repairNotePicture")));
        }));
        route("api", "POST", HK + "repair-things/shut", req -> step(req, "repairs", idField, "012", "5", "已关闭", r ->
                r.addProperty("cancelReason", req.get("cancelReason"))));
        route("api", "POST", HK + "repair-things/appointment-time/update", req -> {
            JsonObject r = db().first("repairs", idField, req.get("repairId"));
            if (r == null) {
                return fail(404, "工单不存在");
            }
            r.addProperty("appointmentDay", req.get("day"));
            r.addProperty("appointmentTime", req.get("timeQuantum"));
            r.addProperty("hasChanged", 1);
            return ok(null);
        });

        // Charges of a finished repair: 1 unpaid, 0 closed, 2 paid; the newest first.
        route("api", "GET", HK + "repair-things/order", req -> {
            JsonObject result = new JsonObject();
            JsonArray data = new JsonArray();
            List<JsonObject> charges = db().find("repairCharges", c -> text(c, "repairId").equals(req.get("repairId")));
            for (int i = charges.size() - 1; i >= 0; i--) {
                data.add(charges.get(i).deepCopy());
            }
            result.add("data", data);
            return body(result);
        });
        route("api", "POST", HK + "repair-things/order/create", req -> {
            JsonObject repair = db().first("repairs", idField, req.get("repairId"));
            if (repair == null) {
                return missing();
            }
            long materials = cents(req.get("materialsFee")), hours = cents(req.get("workingHoursFee"));
            if (materials < 0 || hours < 0 || materials + hours <= 0) {
                return fail(400, "请输入大于0的金额");
            }
            JsonObject charge = new JsonObject();
            charge.addProperty("repairId", req.get("repairId"));
            charge.addProperty("payTypeCode", req.getInt("payMode", 0));
            charge.addProperty("payType", req.get("payMode").equals("0") ? "现金支付" : "线上支付");
            charge.addProperty("materialsFee", String.valueOf(materials));
            charge.addProperty("workingHoursFee", String.valueOf(hours));
            charge.addProperty("repairFee", String.valueOf(materials + hours));
            charge.addProperty("orderTime", now());
            charge.addProperty("cityId", req.get("cityId"));
            db().insert("repairCharges", charge);
            charge.addProperty("orderId", "R" + text(charge, "id"));
            setCharge(charge, 1, "待支付");
            repair.addProperty("orderTypeCode", 1);
            repair.addProperty("orderType", "待支付");
            repair.addProperty("hasUnPay", true);
            return ok(null);
        });
        route("api", "POST", HK + "repair-things/order/update", req -> closeCharge(req.get("repairId"), 2, "已支付"));
        route("api", "POST", HK + "repair-things/order/shut", req -> closeCharge(req.get("repairId"), 0, "已关闭"));
    }

    private static JsonObject list(Backend.Req req, String table, String receiverField, String listName) {
        List<JsonObject> rows = visible(req, table, r -> true, receiverField);
        JsonObject result = new JsonObject();
        result.addProperty("submitCount", count(rows, "0"));
        result.addProperty("pendingCount", count(rows, "1"));
        result.addProperty("beingProcessedCount", count(rows, "2"));
        String status = req.get("status");
        result.add(listName, page(withStatus(rows, status.equals("3") ? "34" : status), req));
        return body(result);
    }

    private static JsonObject detail(String table, String idField, String id) {
        JsonObject row = db().first(table, idField, id);
        return row == null ? missing() : body(row.deepCopy());
    }

    /** Moves a report or repair from one of the given statuses to the next and logs the step in its flows. */
    private static JsonObject step(Backend.Req req, String table, String idField, String from, String to, String label,
                                   java.util.function.Consumer<JsonObject> change) {
        String flows = table.equals("reports") ? "managerReportFlows" : "managerRepairFlows";
        return move(table, r -> true, idField, req.get(idField), from, to, r -> {
            change.accept(r);
            JsonObject flow = new JsonObject();
            flow.addProperty("statusId", Integer.parseInt(to));
            flow.addProperty("statusStr", label);
            JsonArray contents = new JsonArray();
            contents.add(pair("处理人", text(user(req), "fullName")));
            contents.add(pair("时间", now()));
            for (String note : new String[]{"cancelReason", "solutionInfo", "repairNote"}) {
                if (!req.get(note).isEmpty()) {
                    contents.add(pair("说明", req.get(note)));
                }
            }
            flow.add("contentVOs", contents);
            if (to.equals("3")) {
                flow.add(table.equals("reports") ? "solutionPictureList" : "repairNotePictureList",
                        split(req.get(table.equals("reports") ? "solutionPicture" : "repairNotePicture")));
            }
            JsonArray list = r.has(flows) && r.get(flows).isJsonArray() ? r.getAsJsonArray(flows) : new JsonArray();
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(flow);
            newestFirst.addAll(list);
            r.add(flows, newestFirst);
        });
    }

    private static JsonObject setCharge(JsonObject charge, int code, String label) {
        charge.addProperty("orderTypeCode", code);
        charge.addProperty("orderType", label);
        return charge;
    }

    /** Settles or closes the newest unpaid charge of a repair. */
    private static JsonObject closeCharge(String repairId, int code, String label) {
        List<JsonObject> open = db().find("repairCharges", c -> text(c, "repairId").equals(repairId) && text(c, "orderTypeCode").equals("1"));
        if (open.isEmpty()) {
            return fail(409, "没有待支付的订单");
        }
        setCharge(open.get(open.size() - 1), code, label);
        JsonObject repair = db().first("repairs", "repairId", repairId);
        if (repair != null) {
            repair.addProperty("orderType", label);
            repair.addProperty("hasUnPay", false);
        }
        return ok(null);
    }

    // ---- delivery tasks ----

    private static void registerTasks() {
        route("api", "GET", HK + "taskuser/page", req -> {
            String uid = req.get("userId"), status = req.get("status");
            List<JsonObject> mine = db().find("orderTasks", t -> text(t, "userId").equals(uid) && inCentre(t, req.get("mid")));
            JsonObject result = taskCounts(uid, req.get("mid"));
            List<JsonObject> rows = status.isEmpty() ? mine : withStatus(mine, status);
            result.addProperty("page", req.getInt("page", 1));
            result.addProperty("pageSize", req.getInt("pageSize", 20));
            result.addProperty("total", rows.size());
            result.add("data", Backend.GSON.toJsonTree(Store.page(rows, req.getInt("page", 1), req.getInt("pageSize", 20))));
            return ok(result);
        });
        route("api", "GET", HK + "task/toGrabList", req -> {
            JsonObject result = taskCounts(req.get("userId"), req.get("mid"));
            result.add("data", Backend.GSON.toJsonTree(db().find("orderTasks", t -> text(t, "status").equals("0") && inCentre(t, req.get("mid")))));
            result.addProperty("grapStartTime", text(user(req), "grabStartTime"));
            return ok(result);
        });
        route("api", "POST", HK + "task/compete", req -> {
            JsonObject t = db().first("orderTasks", "taskNo", req.get("taskNo"));
            if (t == null || !text(t, "status").equals("0")) {
                return fail(20630, "该工单已被抢");
            }
            t.addProperty("status", 1);
            t.addProperty("userId", req.get("userId"));
            t.addProperty("takeOverAt", System.currentTimeMillis() + 30 * 60 * 1000L);
            log(t, req, "抢单成功");
            return ok(null);
        });
        route("api", "POST", HK + "task/discard", req -> taskStep(req, "1", 0, "放弃工单"));
        route("api", "POST", HK + "task/finish", req -> taskStep(req, "2", 3, "配送完成"));
        route("api", "POST", HK + "task/toggle-mode", req -> {
            JsonObject user = user(req);
            if (user == null) {
                return fail(404, "用户不存在");
            }
            user.addProperty("toggleMode", req.getInt("isOpen", 0));
            return ok(null);
        });
        route("api", "GET", HK + "task/queryDetail", req -> {
            JsonObject t = db().first("orderTasks", "taskNo", req.get("taskNo"));
            if (t == null) {
                return fail(404, "工单不存在");
            }
            JsonObject result = t.deepCopy();
            int status = t.get("status").getAsInt();
            result.addProperty("currentStatus", status <= 1 ? 1 : status);
            return ok(result);
        });
    }

    private static JsonObject taskStep(Backend.Req req, String from, int to, String log) {
        JsonObject t = db().first("orderTasks", "taskNo", req.get("taskNo"));
        if (t == null || !text(t, "status").equals(from) || !text(t, "userId").equals(req.get("userId"))) {
            return fail(409, "工单状态已变更");
        }
        t.addProperty("status", to);
        if (to == 0) {
            t.addProperty("userId", "");
        }
        log(t, req, log);
        return ok(null);
    }

    private static JsonObject taskCounts(String uid, String mid) {
        JsonObject counts = new JsonObject();
        counts.addProperty("toTakeCount", db().find("orderTasks", t -> text(t, "userId").equals(uid) && text(t, "status").equals("1")).size());
        counts.addProperty("toSendCount", db().find("orderTasks", t -> text(t, "userId").equals(uid) && text(t, "status").equals("2")).size());
        counts.addProperty("toGrabCount", db().find("orderTasks", t -> text(t, "status").equals("0") && inCentre(t, mid)).size());
        JsonObject result = new JsonObject();
        result.add("extendCounts", counts);
        return result;
    }

    private static void log(JsonObject task, Backend.Req req, String content) {
        JsonArray logs = task.has("taskLogVos") ? task.getAsJsonArray("taskLogVos") : new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("taskNo", text(task, "taskNo"));
        entry.addProperty("userName", text(user(req), "fullName"));
        entry.addProperty("content", content);
        entry.addProperty("createAt", System.currentTimeMillis());
        logs.add(entry);
        task.add("taskLogVos", logs);
    }

    private static boolean inCentre(JsonObject row, String mid) {
        return mid.isEmpty() || text(row, "mid").equals(mid);
    }

    // ---- a client's orders, their bonus detail and tracking ----

    private static void registerClientOrders() {
        route("api", "GET", HK + "order/queryOrderList", req -> {
            List<JsonObject> rows = db().find("clientOrders", o -> text(o, "userId").equals(req.get("userId"))
                    && text(o, "norleriaUid").equals(req.get("norleriaUid")));
            int page = req.getInt("page", 1), size = req.getInt("pageSize", 10);
            return body(Store.pageOf(rows, page, size));
        });
        route("api", "GET", HK + "order/queryOrderRewardDetail", req -> {
            JsonObject order = bonusOrder(req);
            if (order == null) {
                return fail(404, "订单不存在");
            }
            JsonObject result = order.deepCopy();
            result.remove("tracking");
            return body(result);
        });
        route("api", "GET", HK + "order/queryLogistics", req -> {
            JsonObject order = bonusOrder(req);
            return order == null || !order.has("tracking") ? fail(404, "暂无物流信息") : body(order.get("tracking").deepCopy());
        });
    }

    /** The bonus order of this butler with the number given, with or without its "NO" prefix. */
    private static JsonObject bonusOrder(Backend.Req req) {
        String no = req.get("orderNo").replace("NO", "");
        List<JsonObject> rows = db().find("bonusOrders", o -> text(o, "orderNo").replace("NO", "").equals(no)
                && text(o, "butlerId").equals(req.get("userId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- hand-out ----

    /** The staff of a service centre, grouped by user type. */
    private static JsonObject handoutMen(String mid) {
        JsonArray groups = new JsonArray();
        for (JsonObject type : db().table("userTypeNames")) {
            JsonArray people = new JsonArray();
            for (JsonObject u : db().find("users", u -> text(u, "userType").equals(text(type, "userType"))
                    && Store.listHas(u, "userMerchantVoList", "mid", mid))) {
                JsonObject man = new JsonObject();
                man.addProperty("userId", text(u, "id"));
                man.addProperty("userName", text(u, "fullName"));
                people.add(man);
            }
            if (people.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("userType", type.get("userType"));
                group.add("userTypeName", type.get("userTypeName"));
                group.add("userAllotList", people);
                groups.add(group);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", groups);
        return body(result);
    }

    // ---- shared helpers ----

    private static JsonObject user(Backend.Req req) {
        return db().get("users", req.get("userId"));
    }

    /** A supervisor (normal user of type 2) or staff member (big type 3 or 9) sees every record. */
    private static boolean agent(JsonObject user) {
        String big = text(user, "bigUserType");
        return big.equals("3") || big.equals("9") || big.equals("1") && text(user, "userType").equals("2");
    }

    /**
     * Records of the user's service centres (one centre when "mids" is given, one community when
     * "gid" is), without those another butler took (a receiver of "" or 0 is nobody).
     */
    private static List<JsonObject> visible(Backend.Req req, String table, Predicate<JsonObject> test, String receiverField) {
        JsonObject user = user(req);
        String mids = req.get("mids"), gid = req.get("gid"), uid = req.get("userId");
        return db().find(table, r -> test.test(r) && user != null
                && Store.listHas(user, "userMerchantVoList", "mid", text(r, "mid"))
                && (mids.isEmpty() || (("," + mids + ",").contains("," + text(r, "mid") + ",")))
                && (gid.isEmpty() || text(r, "gid").equals(gid) || text(r, "groupId").equals(gid))
                && (agent(user) || text(r, receiverField).matches("0?") || text(r, receiverField).equals(uid)));
    }

    /** Rows whose status is one of the characters given ("" keeps all). */
    private static List<JsonObject> withStatus(List<JsonObject> rows, String statuses) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (statuses.isEmpty() || statuses.contains(text(r, "status"))) {
                out.add(r);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> rows, String status) {
        return withStatus(rows, status).size();
    }

    private static JsonArray page(List<JsonObject> rows, Backend.Req req) {
        JsonArray out = new JsonArray();
        Store.page(rows, req.getInt("pageIdx", 1), req.getInt("pageSize", 20)).forEach(out::add);
        return out;
    }

    private static JsonObject one(String table, Predicate<JsonObject> test, String id) {
        List<JsonObject> rows = db().find(table, r -> test.test(r) && text(r, "id").equals(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject move(String table, Predicate<JsonObject> test, String id, String from, String to,
                                   java.util.function.Consumer<JsonObject> change) {
        return move(table, test, "id", id, from, to, change);
    }

    /** Changes a record's status when it is one of "from" (characters), applying the other changes. */
    private static JsonObject move(String table, Predicate<JsonObject> test, String idField, String id, String from, String to,
                                   java.util.function.Consumer<JsonObject> change) {
        List<JsonObject> rows = db().find(table, r -> test.test(r) && text(r, idField).equals(id));
        if (rows.isEmpty()) {
            return missing();
        }
        JsonObject row = rows.get(0);
        if (!from.contains(text(row, "status"))) {
            return fail(409, "工单状态已变更");
        }
        row.addProperty("status", Integer.parseInt(to));
        change.accept(row);
        return ok(null);
    }

    /** Success with the given result as is. */
    private static JsonObject body(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("apistatus", 1);
        body.add("result", result);
        return body;
    }

    private static JsonObject missing() {
        return fail(404, "工单不存在");
    }

    private static JsonArray split(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private static JsonObject pair(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static long cents(String value) {
        try {
            return value.isEmpty() ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
