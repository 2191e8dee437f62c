package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.route;
import static standin.backend.Store.array;
import static standin.backend.Store.text;

/**
 * Endpoints of the security and equipment screens: vehicles and residents, patrol lines with their
 * points, equipment with its detail tabs, inspection points, maintenance tasks and meter readings.
 * Lists are limited to the service centres (mids) and communities (gids) of the asking user.
 * Tables (seed-security.json): vehicles, residents, patrolLines, patrolPoints, equipment,
 * equipmentRepairs, inspectionTasks, maintenanceTasks, meterRooms, meterReadings. A problem reported on
 * the way becomes a work order of the order part (a patrol item's a reported event in "reports", an
 * inspection item's a repair in "repairs"), whose number goes on the item.
 */
final class SecurityEndpoints {

    private static final String HK = "/housekeeper/";

    private SecurityEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        registerVehiclesAndResidents();
        registerPatrol();
        registerEquipment();
        registerInspection();
        registerMaintenance();
        registerMeterReading();
    }

    private static void registerVehiclesAndResidents() {
        route("api", "GET", HK + "car/queryList", req -> page(db().find("vehicles", v -> inGroups(v, "gid", req.get("uid"), req.get("gids"))
                && contains(text(v, "plateNo"), req.get("queryParam"))), req.getInt("page", 1), req.getInt("pageSize", 10)));
        route("api", "GET", HK + "car/queryDetail", req -> {
            JsonObject car = db().get("vehicles", req.get("carId"));
            return car == null || !inGroups(car, "gid", req.get("uid"), "") ? fail(404, "车辆不存在") : ok(car.deepCopy());
        });
        // A resident is found by name, phone or room.
        route("api", "GET", HK + "tenement/queryList", req -> {
            String key = req.get("queryParam");
            return page(db().find("residents", r -> inGroups(r, "groupId", req.get("uid"), req.get("gids"))
                    && (contains(text(r, "name"), key) || contains(text(r, "phone"), key) || contains(text(r, "spaceDetail"), key))),
                    req.getInt("page", 1), req.getInt("pageSize", 10));
        });
        route("api", "GET", HK + "tenement/queryDetail", req -> {
            JsonObject resident = db().get("residents", req.get("tenementId"));
            return resident == null || !inGroups(resident, "groupId", req.get("uid"), "") ? fail(404, "住户不存在") : ok(resident.deepCopy());
        });
    }

    /** Line status: 1 waiting, 2 under way, 3 done, 4 missed. Point status: 1 open, 2 done. */
    private static void registerPatrol() {
        route("api", "GET", HK + "keepwatch/page", req -> {
            List<JsonObject> lines = db().find("patrolLines", l -> inScope(l, req.get("userId"), req.get("mids"), req.get("villageId"))
                    && text(l, "status").equals(req.get("status")));
            int page = req.getInt("page", 1);
            int size = req.getInt("pageSize", 10);
            return ok(Store.pageOf(lines, page, size));
        });
        route("api", "GET", HK + "keepwatch/count", req -> {
            List<JsonObject> lines = db().find("patrolLines", l -> inScope(l, req.get("userId"), req.get("mids"), req.get("villageId")));
            JsonObject result = new JsonObject();
            result.addProperty("first", lines.stream().filter(l -> text(l, "status").equals("1")).count());
            result.addProperty("second", lines.stream().filter(l -> text(l, "status").equals("2")).count());
            return ok(result);
        });
        route("api", "GET", HK + "keepwatch/lineDetail", req -> {
            JsonObject line = db().get("patrolLines", req.get("keepWatchLineTaskId"));
            if (line == null) {
                return fail(404, "巡更任务不存在");
            }
            JsonObject result = line.deepCopy();
            JsonArray points = new JsonArray();
            int open = 0;
            for (JsonObject point : points(text(line, "id"))) {
                points.add(point);
                open += text(point, "status").equals("2") ? 0 : 1;
            }
            result.add("keepWatchPointTaskList", points);
            result.addProperty("notPatrolNumber", String.valueOf(open));
            return ok(result);
        });
        // Starts a waiting line, or takes over one another guard has under way.
        route("api", "POST", HK + "keepwatch/grab", req -> {
            JsonObject line = db().get("patrolLines", req.get("keepWatchLineTaskId"));
            JsonObject user = db().get("users", req.get("userId"));
            if (line == null || user == null) {
                return fail(404, "巡更任务不存在");
            }
            String status = text(line, "status");
            if (!status.equals("1") && !status.equals("2") || text(line, "flag").equals("0")) {
                return fail(601, "该巡更任务当前不能开始");
            }
            holdLine(line, user);
            return ok(null);
        });
        route("api", "GET", HK + "keepwatch/pointDetail", req -> {
            JsonObject point = db().get("patrolPoints", req.get("keepWatchPointTaskId"));
            if (point == null) {
                return fail(404, "巡更点不存在");
            }
            JsonObject line = db().get("patrolLines", text(point, "keepWatchLineTaskId"));
            JsonObject result = point.deepCopy();
            result.addProperty("lineName", text(line, "name"));
            result.add("villageId", line.get("villageId"));
            result.addProperty("villageName", text(line, "villageName"));
            result.add("keepWatchItemTaskList", items(point));
            return ok(result);
        });
        // Finishes one point of a line; the line is done when no point is left open.
        route("api", "POST", HK + "keepwatch/finish", req -> {
            JsonObject point = db().get("patrolPoints", req.get("keepWatchPointTaskId"));
            JsonObject line = point == null ? null : db().get("patrolLines", text(point, "keepWatchLineTaskId"));
            JsonObject user = db().get("users", req.get("userId"));
            if (line == null || user == null || !text(line, "id").equals(req.get("keepWatchLineTaskId"))) {
                return fail(404, "巡更点不存在");
            }
            if (!text(line, "status").equals("1") && !text(line, "status").equals("2") || text(point, "status").equals("2")) {
                return fail(601, "该巡更点不能再提交");
            }
            holdLine(line, user);
            point.addProperty("status", 2);
            point.addProperty("remark", req.get("remark"));
            point.addProperty("path", req.get("imgs"));
            point.addProperty("actualTime", System.currentTimeMillis());
            point.addProperty("userId", text(user, "id"));
            point.addProperty("userName", text(user, "fullName"));
            if (points(text(line, "id")).stream().allMatch(p -> text(p, "status").equals("2"))) {
                line.addProperty("status", 3);
            }
            return ok(null);
        });
        // A problem found at a patrol item becomes a reported event; its order number goes on the item.
        route("api", "POST", HK + "keepwatch/itemException", req -> {
            JsonObject point = db().get("patrolPoints", req.get("keepWatchPointTaskId"));
            JsonObject item = point == null ? null : find(point.getAsJsonArray("keepWatchItemTaskList"), req.get("keepWatchItemTaskId"));
            if (item == null) {
                return fail(404, "巡更项不存在");
            }
            if (req.get("remark").trim().isEmpty()) {
                return fail(400, "请填写异常描述");
            }
            JsonObject report = order(false, db().get("patrolLines", text(point, "keepWatchLineTaskId")), req, req.get("remark"));
            item.addProperty("outsidePlatformNumber", text(report, "num"));
            point.addProperty("outsidePlatformNumber", text(report, "num"));
            return ok(null);
        });
        route("api", "POST", HK + "keepwatch/lineRemark", req -> {
            JsonObject line = db().get("patrolLines", req.get("keepWatchLineTaskId"));
            JsonObject user = db().get("users", req.get("userId"));
            if (line == null || user == null || !text(line, "status").equals("4")) {
                return fail(404, "漏巡更任务不存在");
            }
            if (req.get("missRemark").trim().isEmpty()) {
                return fail(400, "请填写备注");
            }
            line.addProperty("missRemark", req.get("missRemark"));
            line.addProperty("missRemarkUserName", text(user, "fullName"));
            line.addProperty("missRemarkCreateTime", String.valueOf(System.currentTimeMillis()));
            line.addProperty("showMissBtn", false);
            return ok(null);
        });
    }

    private static void registerEquipment() {
        route("api", "GET", HK + "equipment/base/list", req -> {
            List<JsonObject> rows = db().find("equipment", e -> inScope(e, req.get("userId"), req.get("mids"), req.get("gid"))
                    && (contains(text(e, "name"), req.get("name")) || contains(text(e, "code"), req.get("name"))));
            int page = req.getInt("pageIdx", 1);
            JsonObject result = new JsonObject();
            result.addProperty("page", page);
            result.addProperty("totalCount", rows.size());
            JsonArray data = new JsonArray();
            for (JsonObject e : Store.page(rows, page, req.getInt("pageSize", 10))) {
                data.add(base(e));
            }
            result.add("data", data);
            return ok(result);
        });
        route("api", "GET", HK + "equipment/base/info", req -> {
            JsonObject e = db().get("equipment", req.get("equipmentId"));
            if (e == null) {
                return fail(404, "设备不存在");
            }
            JsonObject result = new JsonObject();
            result.add("equipmentBase", base(e));
            result.add("equipmentParam", e.get("param"));
            return ok(result);
        });
        route("api", "GET", HK + "equipment/base/maintain-list", req -> {
            JsonObject result = new JsonObject();
            result.add("data", array(Store.page(db().find("equipmentRepairs", r -> text(r, "equipmentId").equals(req.get("equipmentId"))),
                    req.getInt("pageIdx", 1), req.getInt("pageSize", 10))));
            return ok(result);
        });
        route("api", "GET", HK + "equipment/base/maintenance-info", req -> part(req.get("equipmentId"), "maintenance"));
        route("api", "GET", HK + "equipment/base/patrol/info", req -> part(req.get("equipmentId"), "inspection"));
    }

    /** Inspection point status: 5 waiting (flag 2: due now), 6 done, 7 missed (repaired 1: made up). */
    private static void registerInspection() {
        route("api", "GET", HK + "equipment/patrol/list", req -> {
            List<JsonObject> inScope = db().find("inspectionTasks", t -> inScope(t, req.get("userId"), req.get("mids"), req.get("gid")));
            List<JsonObject> rows = new ArrayList<>();
            int waiting = 0;
            for (JsonObject t : inScope) {
                waiting += text(t, "status").equals("5") ? 1 : 0;
                if (text(t, "status").equals(req.get("status"))) {
                    rows.add(t);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("count", waiting);
            result.add("pointTaskList", array(Store.page(rows, req.getInt("pageIdx", 1), req.getInt("pageSize", 10))));
            return ok(result);
        });
        route("api", "GET", HK + "equipment/patrol/info", req -> {
            JsonObject task = db().get("inspectionTasks", req.get("pointTaskId"));
            if (task == null) {
                return fail(404, "巡检任务不存在");
            }
            JsonObject result = new JsonObject();
            result.add("keepWatchPointTask", task.deepCopy());
            result.add("kwItemTaskList", task.get("keepWatchItemTaskList"));
            return ok(result);
        });
        route("api", "GET", HK + "equipment/patrol/item-meter", req -> {
            JsonObject task = db().get("inspectionTasks", req.get("pointTaskId"));
            JsonArray data = new JsonArray();
            if (task != null) {
                for (JsonElement item : task.getAsJsonArray("keepWatchItemTaskList")) {
                    if (!text(item.getAsJsonObject(), "unit").isEmpty()) {
                        data.add(item);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return ok(result);
        });
        // The result of a due point, or the make-up of a missed one, with readings and photos.
        route("api", "POST", HK + "equipment/patrol/finish", req -> {
            JsonObject task = db().get("inspectionTasks", req.get("pointTaskId"));
            JsonObject user = db().get("users", req.get("userId"));
            if (task == null || user == null) {
                return fail(404, "巡检任务不存在");
            }
            boolean due = text(task, "status").equals("5") && text(task, "flag").equals("2");
            boolean makeUp = text(task, "status").equals("7") && text(task, "repaired").equals("0");
            if (!due && !makeUp) {
                return fail(601, "该巡检任务不能提交");
            }
            if (req.get("content").trim().isEmpty()) {
                return fail(400, "请填写巡检结果");
            }
            if (makeUp) {
                task.addProperty("repaired", 1);
            } else {
                task.addProperty("status", 6);
            }
            task.addProperty("remark", req.get("content"));
            task.addProperty("path", req.get("imgs"));
            task.addProperty("actualTime", String.valueOf(System.currentTimeMillis()));
            task.addProperty("userId", Integer.parseInt(text(user, "id")));
            task.addProperty("userName", text(user, "fullName"));
            task.addProperty("userPhone", text(user, "mobile"));
            JsonElement options = req.json.get("optionList");
            if (options != null && options.isJsonArray()) {
                for (JsonElement option : options.getAsJsonArray()) {
                    JsonObject item = find(task.getAsJsonArray("keepWatchItemTaskList"), text(option.getAsJsonObject(), "first"));
                    if (item != null) {
                        item.add("value", option.getAsJsonObject().get("second"));
                    }
                }
            }
            return ok(null);
        });
        // A repair asked for at one item; its order number goes back to the app and onto the item.
        route("api", "POST", HK + "equipment/patrol/item/repair", req -> {
            JsonObject task = db().get("inspectionTasks", req.get("pointTaskId"));
            JsonObject item = task == null ? null : find(task.getAsJsonArray("keepWatchItemTaskList"), req.get("itemTaskId"));
            if (item == null) {
                return fail(404, "巡检项不存在");
            }
            if (req.get("content").trim().isEmpty()) {
                return fail(400, "请填写报修内容");
            }
            JsonObject report = order(true, task, req, req.get("content"));
            item.addProperty("outsidePlatformNumber", text(report, "num"));
            JsonObject result = new JsonObject();
            result.addProperty("num", text(report, "num"));
            return ok(result);
        });
    }

    /** Maintenance task status: 1 waiting (flag 0: not started yet), 2 done, 3 missed. */
    private static void registerMaintenance() {
        route("api", "GET", HK + "maintenanceTask/page", req -> {
            List<JsonObject> rows = db().find("maintenanceTasks", t -> inScope(t, req.get("userId"), req.get("mids"), req.get("villageId"))
                    && text(t, "status").equals(req.get("status")));
            int page = req.getInt("page", 1);
            int size = req.getInt("pageSize", 10);
            return ok(Store.pageOf(rows, page, size));
        });
        route("api", "GET", HK + "maintenanceTask/detail", req -> {
            JsonObject task = db().get("maintenanceTasks", req.get("equipmentMaintenanceTaskId"));
            return task == null ? fail(404, "维保任务不存在") : ok(task.deepCopy());
        });
        route("api", "POST", HK + "maintenanceTask/finish", req -> {
            JsonObject task = open(req.get("equipmentMaintenanceTaskId"));
            JsonObject user = db().get("users", req.get("userId"));
            if (task == null || user == null) {
                return fail(601, "该维保任务不能完成");
            }
            if (req.get("remark").trim().isEmpty() || !req.get("telephone").matches("\\d{11}")) {
                return fail(400, "请填写完成情况和维保人员手机号");
            }
            task.addProperty("status", 2);
            task.addProperty("actualTime", System.currentTimeMillis());
            task.addProperty("maintenanceName", req.get("maintenanceName"));
            task.addProperty("telephone", req.get("telephone"));
            task.addProperty("remark", req.get("remark"));
            task.addProperty("path", req.get("imgs"));
            task.addProperty("userId", text(user, "id"));
            task.addProperty("userName", text(user, "fullName"));
            task.addProperty("confirmPhone", text(user, "mobile"));
            return ok(null);
        });
        route("api", "POST", HK + "maintenanceTask/leak", req -> {
            JsonObject task = open(req.get("keepWatchLineTaskId"));
            if (task == null || db().get("users", req.get("userId")) == null) {
                return fail(601, "该维保任务不能标记漏维保");
            }
            task.addProperty("status", 3);
            return ok(null);
        });
    }

    /**
     * Fee items of a room for one month: status 1 open, 2 read already this month, 3 paid. A new
     * reading may not be below the room's last reading of that fee.
     */
    private static void registerMeterReading() {
        route("api", "GET", HK + "meter-reading/queryInfo", req -> {
            JsonObject room = db().get("meterRooms", req.get("spaceId"));
            if (room == null || !text(room, "gid").equals(req.get("gid"))) {
                return fail(404, "该房间没有抄表项目");
            }
            String month = month(req.get("month"));
            JsonArray fees = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("fees")) {
                JsonObject fee = e.getAsJsonObject().deepCopy();
                JsonObject reading = reading(text(room, "id"), text(fee, "feeId"), month);
                fee.addProperty("reading", reading == null ? "" : text(reading, "reading"));
                if (reading != null && text(fee, "status").equals("1")) {
                    fee.addProperty("status", 2);
                }
                fees.add(fee);
            }
            JsonObject result = new JsonObject();
            result.add("tenementId", room.get("tenementId"));
            result.add("tenementName", room.get("tenementName"));
            result.add("listResponseVOs", fees);
            return ok(result);
        });
        route("api", "POST", HK + "meter-reading/save", req -> {
            JsonObject room = db().get("meterRooms", req.get("spaceId"));
            JsonElement list = req.json.get("listRequestVOs");
            if (room == null || !text(room, "gid").equals(req.get("groupId"))) {
                return fail(404, "该房间没有抄表项目");
            }
            if (!(list instanceof JsonArray) || list.getAsJsonArray().size() == 0) {
                return fail(400, "请填写本月读数");
            }
            String month = month(req.get("month"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                String feeId = text(e.getAsJsonObject(), "feeId");
                BigDecimal value;
                try {
                    value = new BigDecimal(text(e.getAsJsonObject(), "thisReading"));
                } catch (NumberFormatException bad) {
                    return fail(400, "读数格式不正确");
                }
                if (reading(text(room, "id"), feeId, month) != null) {
                    return fail(602, "本月已抄表");
                }
                JsonObject last = lastReading(text(room, "id"), feeId, month);
                if (last != null && value.compareTo(new BigDecimal(text(last, "reading"))) < 0) {
                    return fail(603, "本次读数不能小于上次读数" + text(last, "reading"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("spaceId", text(room, "id"));
                row.addProperty("feeId", Integer.parseInt(feeId));
                row.addProperty("month", month);
                row.addProperty("reading", value.toPlainString());
                row.addProperty("userId", req.get("userId"));
                rows.add(row);
            }
            db().table("meterReadings").addAll(rows);
            return ok(null);
        });
    }

    // ---- helpers ----

    /** The mids of the user's service centres. */
    private static Set<String> mids(String userId) {
        Set<String> mids = new HashSet<>();
        JsonObject user = db().get("users", userId);
        JsonElement list = user == null ? null : user.get("userMerchantVoList");
        if (list instanceof JsonArray) {
            for (JsonElement m : (JsonArray) list) {
                mids.add(text(m.getAsJsonObject(), "mid"));
            }
        }
        return mids;
    }

    /** The gids of the communities in the user's service centres. */
    private static Set<String> gids(String userId) {
        Set<String> gids = new HashSet<>();
        Set<String> mids = mids(userId);
        for (JsonObject centre : db().table("serviceCentres")) {
            JsonElement groups = centre.get("groups");
            if (mids.contains(text(centre, "mid")) && groups instanceof JsonArray) {
                for (JsonElement g : (JsonArray) groups) {
                    gids.add(text(g.getAsJsonObject(), "gid"));
                }
            }
        }
        return gids;
    }

    /** A record of a community of the user's, and of the given ones when any are given. */
    private static boolean inGroups(JsonObject row, String field, String userId, String gidList) {
        String gid = text(row, field);
        return gids(userId).contains(gid) && (gidList.isEmpty() || split(gidList).contains(gid));
    }

    /** A record of the user's centres, narrowed to the given centres and communities. */
    private static boolean inScope(JsonObject row, String userId, String midList, String gidList) {
        String mid = text(row, "mid");
        String gid = text(row, "villageId");
        return mids(userId).contains(mid) && (midList.isEmpty() || split(midList).contains(mid))
                && (gidList.isEmpty() || split(gidList).contains(gid));
    }

    private static List<String> split(String list) {
        return Arrays.asList(list.replace(" ", "").split(","));
    }

    private static boolean contains(String text, String key) {
        return key.isEmpty() || text.toUpperCase().contains(key.trim().toUpperCase());
    }


    /** One page of a query list: totalCount, page and dataList. */
    private static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", rows.size());
        result.addProperty("page", page);
        result.add("dataList", array(Store.page(rows, page, size)));
        return ok(result);
    }

    private static List<JsonObject> points(String lineId) {
        return db().find("patrolPoints", p -> text(p, "keepWatchLineTaskId").equals(lineId));
    }

    /** The point's items, each told its point and line. */
    private static JsonArray items(JsonObject point) {
        JsonArray items = new JsonArray();
        for (JsonElement e : point.getAsJsonArray("keepWatchItemTaskList")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("keepWatchPointTaskId", Integer.parseInt(text(point, "id")));
            item.addProperty("keepWatchLineTaskId", Integer.parseInt(text(point, "keepWatchLineTaskId")));
            items.add(item);
        }
        return items;
    }

    private static JsonObject find(JsonArray list, String id) {
        if (list != null) {
            for (JsonElement e : list) {
                if (text(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The line is under way in the user's hands. */
    private static void holdLine(JsonObject line, JsonObject user) {
        line.addProperty("status", 2);
        line.addProperty("userId", text(user, "id"));
        line.addProperty("userName", text(user, "fullName"));
        line.addProperty("telephone", text(user, "mobile"));
    }

    /**
     * A work order, awaiting hand-out, of what was reported at a place (a patrol line or an
     * inspection point) by the asking user: a repair of the public area, or a reported event. Its
     * number ("num", a number, as the app reads it) follows the highest one so far, from 910001.
     */
    private static JsonObject order(boolean repair, JsonObject place, Backend.Req req, String content) {
        long num = 910000;
        for (JsonObject o : db().table("reports")) {
            num = Math.max(num, Long.parseLong(text(o, "reportId")));
        }
        for (JsonObject o : db().table("repairs")) {
            num = Math.max(num, Long.parseLong(text(o, "repairId")));
        }
        JsonObject user = db().get("users", req.get("userId"));
        JsonObject order = new JsonObject();
        order.addProperty(repair ? "repairId" : "reportId", String.valueOf(num + 1));
        order.addProperty("num", String.valueOf(num + 1));
        order.addProperty("sno", (repair ? "BX" : "BS") + (num + 1));
        order.addProperty("mid", text(place, "mid"));
        order.add("groupId", place.get("villageId"));
        order.addProperty("groupName", text(place, "villageName"));
        order.addProperty("status", 0);
        order.addProperty("content", content);
        order.addProperty(repair ? "repairTime" : "reportTime", System.currentTimeMillis());
        order.addProperty("userId", text(user, "norleriaUid"));
        order.addProperty("hasTimedOut", 0);
        order.add("pictureList", Backend.GSON.toJsonTree(req.get("imgs").isEmpty() ? new String[0] : req.get("imgs").split(",")));
        order.add(repair ? "managerRepairFlows" : "managerReportFlows", new JsonArray());
        if (repair) {
            order.addProperty("repairArea", 2);
            order.addProperty("repairAreaName", "公共区域");
            order.addProperty("category", "设施维修");
            order.addProperty("acceptanceName", text(user, "fullName"));
            order.addProperty("phone", text(user, "mobile"));
            order.addProperty("workerId", 0);
            order.addProperty("orderTypeCode", 0);
            order.addProperty("hasUnPay", false);
        } else {
            order.addProperty("categoryName", "巡更异常");
            order.addProperty("reportName", text(user, "fullName"));
            order.addProperty("reportPhone", text(user, "mobile"));
            order.addProperty("receiverId", "");
        }
        return db().insert(repair ? "repairs" : "reports", order);
    }

    private static JsonObject base(JsonObject equipment) {
        JsonObject base = equipment.deepCopy();
        base.remove("param");
        base.remove("maintenance");
        base.remove("inspection");
        return base;
    }

    /** The equipment's maintenance contract or inspection point as the result, or none. */
    private static JsonObject part(String equipmentId, String field) {
        JsonObject e = db().get("equipment", equipmentId);
        if (e == null) {
            return fail(404, "设备不存在");
        }
        JsonObject body = ok(null);
        if (e.get(field) instanceof JsonObject) {
            JsonObject result = e.getAsJsonObject(field).deepCopy();
            result.addProperty("isSuccess", true);
            body.add("result", result);
        } else {
            body.remove("result");
        }
        return body;
    }

    /** A waiting maintenance task that has started. */
    private static JsonObject open(String id) {
        JsonObject task = db().get("maintenanceTasks", id);
        return task != null && text(task, "status").equals("1") && !text(task, "flag").equals("0") ? task : null;
    }

    /** "2026-3" and "2026-03" are the same month. */
    private static String month(String month) {
        String[] parts = month.split("-");
        return parts.length == 2 && parts[1].length() == 1 ? parts[0] + "-0" + parts[1] : month;
    }

    private static JsonObject reading(String spaceId, String feeId, String month) {
        List<JsonObject> rows = db().find("meterReadings", r -> text(r, "spaceId").equals(spaceId)
                && text(r, "feeId").equals(feeId) && text(r, "month").equals(month));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The reading of the latest month before this one. */
    private static JsonObject lastReading(String spaceId, String feeId, String month) {
        JsonObject last = null;
        for (JsonObject r : db().find("meterReadings", r -> text(r, "spaceId").equals(spaceId) && text(r, "feeId").equals(feeId))) {
            if (text(r, "month").compareTo(month) < 0 && (last == null || text(r, "month").compareTo(text(last, "month")) > 0)) {
                last = r;
            }
        }
        return last;
    }
}
