package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.route;
import static standin.backend.Store.text;

/**
 * Endpoints of the wallet (part "wallet"): the flow of income and expense (paged and filtered, each
 * row with its month's totals), whether a withdrawal may be made and its fee, the freeze rule, the
 * security deposit's order for the pay SDK's cashier, and the deposit's return. Wallet balances are
 * the start's "wallets" table (keyed by memberId, the partnerId). Money only moves at the payment
 * stand-in, which never confirms anything: a deposit order stays unpaid and a return stays in hand.
 * Tables: walletFlows, walletDeposits (id = memberId; state paid, inBalance or returning),
 * depositOrders, depositRules, withdrawRules (weekDays 1 = Monday … 7 = Sunday), freezeRules.
 */
final class WalletEndpoints {

    private static final String HK = "/housekeeper/";

    private WalletEndpoints() {
    }

    private static Store db() {
        return Backend.store();
    }

    static void register() {
        route("api", "GET", HK + "userAccount/cashFlow/page", req -> flowPage(req));
        route("api", "GET", HK + "userAccount/cashFlow/conditionPage", req -> flowPage(req, "status", "sourceType", "bigSourceType"));
        // getIncomeFlowList: -1 leaves a criterion out. The flow screen's own names differ from the
        // labels: its 1 withdrawal … 4 post go under bigSourceType and its order types (1 goods,
        // 101 home service, 102 payment, 103 property, 900 post) under orderType, as the rows hold them.
        route("api", "GET", HK + "userFlow/page", req -> flowPage(req, "status", "bigSourceType", "resultStatus", "flowType", "orderType"));
        route("api", "GET", HK + "userAccount/isWithdrawNew", req -> {
            JsonObject wallet = db().first("wallets", "memberId", req.get("memberId"));
            if (wallet == null) {
                return fail(404, "钱包不存在");
            }
            JsonObject rule = db().get("withdrawRules", "1");
            JsonObject result = new JsonObject();
            result.add("isCertificated", wallet.get("isCertificated"));
            result.add("isGuarantee", wallet.get("isGuarantee"));
            result.addProperty("callbackUrl", text(rule, "callbackUrl"));
            // num is the fee of a withdrawal, which the app hands to the pay SDK.
            result.add("num", rule.get("num"));
            if (req.get("flag").equals("1")) {
                // The deposit, once turned into the pay account's balance, is withdrawn whole.
                JsonObject deposit = db().get("walletDeposits", req.get("memberId"));
                if (deposit == null || !text(deposit, "state").equals("inBalance")) {
                    return fail(20639, "保证金不在账户余额中，无需提现");
                }
                return ok(result);
            }
            int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if (!Arrays.asList(text(rule, "weekDays").split(",")).contains(String.valueOf(day))) {
                return fail(20601, "今天不可提现");
            }
            return ok(result);
        });
        route("api", "POST", HK + "userAccount/withdrawDeposit", req -> {
            if (db().first("wallets", "memberId", req.get("memberId")) == null) {
                return fail(404, "钱包不存在");
            }
            long now = System.currentTimeMillis();
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.get("memberId"));
            row.addProperty("month", new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(now)));
            row.addProperty("incomeAt", now);
            row.addProperty("flowType", 2);
            row.addProperty("status", 1);
            row.addProperty("resultStatus", 0);
            row.addProperty("sourceType", 4);
            row.addProperty("sourceTypeName", "提现");
            row.addProperty("bigSourceType", 1);
            row.addProperty("orderType", 0);
            row.addProperty("amount", req.get("amount"));
            row.addProperty("traceNo", req.get("traceNo"));
            row.addProperty("orderNo", req.get("traceNo"));
            db().insert("walletFlows", row);
            return ok(null);
        });
        route("api", "GET", HK + "benefitConfig/queryDays", req -> {
            for (JsonObject rule : db().table("freezeRules")) {
                if (text(rule, "channelId").equals(req.get("channelId")) && text(rule, "cityId").equals(req.get("cityId"))) {
                    return ok(rule.deepCopy());
                }
            }
            return fail(404, "未配置冻结规则");
        });
        registerDeposit();
    }

    /** The deposit: its order for the cashier, the return's pre-check and the return itself. */
    private static void registerDeposit() {
        route("api", "POST", HK + "userAccount/acquirer", req -> {
            String memberId = req.get("memberId");
            JsonObject wallet = db().first("wallets", "memberId", memberId);
            if (wallet == null) {
                return fail(404, "钱包不存在");
            }
            if (text(wallet, "isGuarantee").equals("1")) {
                return fail(20640, "已缴纳保证金");
            }
            JsonObject rule = db().get("depositRules", "1");
            JsonObject order = new JsonObject();
            order.addProperty("memberId", memberId);
            order.addProperty("orderAmount", text(rule, "amount"));
            order.addProperty("productName", text(rule, "productName"));
            order.addProperty("state", "unpaid");
            db().insert("depositOrders", order);
            JsonObject body = new JsonObject();
            body.addProperty("outTradeNo", "D" + text(order, "id"));
            body.addProperty("orderAmount", text(rule, "amount"));
            body.addProperty("productName", text(rule, "productName"));
            body.addProperty("memberId", memberId);
            JsonObject result = new JsonObject();
            result.addProperty("body", body.toString());
            result.addProperty("sign", md5(body + signatureKey(memberId)));
            return ok(result);
        });
        route("api", "POST", HK + "userAccount/acquirerReversePre", req -> {
            JsonObject deposit = db().get("walletDeposits", req.get("memberId"));
            return deposit == null ? fail(20639, "未缴纳保证金") : ok(reverseState(deposit));
        });
        route("api", "POST", HK + "userAccount/acquirerReverse", req -> {
            JsonObject deposit = db().get("walletDeposits", req.get("memberId"));
            if (deposit == null) {
                return fail(20639, "未缴纳保证金");
            }
            JsonObject state = reverseState(deposit);
            int code = state.get("acquirerReverseCode").getAsInt();
            // Only codes 1 and 2 return straight away; 3 waits for a withdrawal that the payment
            // stand-in never completes.
            if (code != 1 && code != 2) {
                JsonObject body = new JsonObject();
                body.addProperty("apistatus", 0);
                body.add("result", state);
                return body;
            }
            deposit.addProperty("state", "returning");
            JsonObject result = new JsonObject();
            result.addProperty("success", true);
            return ok(result);
        });
    }

    /**
     * What the return of the deposit takes: 1 straight back (2 the same, with money still frozen),
     * 3 a withdrawal first (the deposit sits in the pay account's balance), 4 it is in hand already.
     */
    private static JsonObject reverseState(JsonObject deposit) {
        JsonObject wallet = db().first("wallets", "memberId", text(deposit, "memberId"));
        String amount = new BigDecimal(text(deposit, "amount")).setScale(2).toPlainString();
        boolean frozen = wallet != null && !text(wallet, "balanceAccountAudit").isEmpty()
                && Double.parseDouble(text(wallet, "balanceAccountAudit")) > 0;
        JsonObject r = new JsonObject();
        switch (text(deposit, "state")) {
            case "paid":
                r.addProperty("acquirerReverseCode", frozen ? 2 : 1);
                r.addProperty("acquirerReverseMsg", frozen ? "您还有冻结中的收益，仍要退还保证金" + amount + "元吗？"
                        : "保证金" + amount + "元将原路退还，退还后不能接单，确认退还吗？");
                break;
            case "inBalance":
                r.addProperty("acquirerReverseCode", 3);
                r.addProperty("acquirerReverseMsg", "保证金" + amount + "元已转入账户余额，请提现后退还");
                r.addProperty("withdrawNeeded", true);
                break;
            default:
                r.addProperty("acquirerReverseCode", 4);
                r.addProperty("acquirerReverseMsg", "保证金退还处理中");
                break;
        }
        r.addProperty("balanceAcquirer", Double.parseDouble(text(deposit, "amount")));
        r.add("balanceAccount", wallet == null ? null : wallet.get("balanceAccountBasic"));
        return r;
    }

    private static String signatureKey(String memberId) {
        List<JsonObject> users = db().find("users", u -> u.has("workingKeyVto")
                && text(u.getAsJsonObject("workingKeyVto"), "partnerId").equals(memberId));
        return users.isEmpty() ? "" : text(users.get(0).getAsJsonObject("workingKeyVto"), "signatureKey");
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * A member's flow, newest first, narrowed by the given fields ("" or -1 filters nothing); each row
     * carries its month's income and expense totals and its amount also as "money".
     */
    private static JsonObject flowPage(Backend.Req req, String... filters) {
        String memberId = req.get("memberId");
        List<JsonObject> rows = db().find("walletFlows", row -> {
            if (!text(row, "memberId").equals(memberId)) {
                return false;
            }
            for (String f : filters) {
                String v = req.get(f);
                if (!v.isEmpty() && !v.equals("-1") && !v.equals(text(row, f))) {
                    return false;
                }
            }
            return true;
        });
        rows.sort((a, b) -> Long.compare(b.get("incomeAt").getAsLong(), a.get("incomeAt").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject row : Store.page(rows, req.getInt("page", 1), req.getInt("pageSize", 10))) {
            JsonObject out = row.deepCopy();
            BigDecimal income = BigDecimal.ZERO, pay = BigDecimal.ZERO;
            for (JsonObject r : db().find("walletFlows", r -> text(r, "memberId").equals(memberId)
                    && text(r, "month").equals(text(row, "month")))) {
                BigDecimal amount = new BigDecimal(text(r, "amount"));
                if (text(r, "flowType").equals("1")) {
                    income = income.add(amount);
                } else {
                    pay = pay.add(amount);
                }
            }
            out.addProperty("totalIncome", income.setScale(2).toPlainString());
            out.addProperty("totalPay", pay.setScale(2).toPlainString());
            out.addProperty("money", text(row, "amount"));
            data.add(out);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", req.getInt("page", 1));
        result.addProperty("pageSize", req.getInt("pageSize", 10));
        result.addProperty("total", rows.size());
        result.add("data", data);
        return ok(result);
    }
}
