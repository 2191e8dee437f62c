package standin.pay;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the wallet SDK's payment gateway (com.evdetra.sdk, every call is a JSON POST to
 * {@code <url>acquirer/interact} whose "service" field names the operation). It is a billing
 * service: no payment, deposit, recharge or withdrawal is ever confirmed; each one is answered with
 * a not-paid result (pay51 / cash51, or mb04 for a wrong pay password) and no balance changes.
 * It keeps one record per member in memory, made by {@link #register} from the member the back end
 * hands out at a login: its certification, pay password, balance, bank cards, account flows and
 * withdrawals, or none of these for a member the gateway has no record of. A member that no login
 * handed out is unknown. SMS codes are not sent anywhere: they wait in an outbox that
 * {@link #lastSms(String)} reads.
 * Start: {@code String url = PayServer.start();} (127.0.0.1, free port, in-process); the URL ends
 * with "/" and is also set as system property standin.pay.url, which the back end hands out as
 * workingKeyVto.sdkUrl.
 */
public final class PayServer {
    /** A member the gateway has no record of: not certified, no pay password, no money, no cards. */
    private static final String NEW_MEMBER = "{\"balance\":\"0.00\",\"frozen\":\"0.00\",\"cards\":[],\"flows\":[],"
            + "\"pending\":{},\"trades\":{},\"orders\":{}}";
    private static final String[][] BANKS = {
            {"622202", "ICBC", "工商银行"}, {"621700", "CCB", "建设银行"}, {"622848", "ABC", "农业银行"},
            {"621226", "ICBC", "工商银行"}, {"622588", "CMB", "招商银行"}, {"621661", "BOC", "中国银行"}};

    private static HttpServer server;
    private static final Map<String, JsonObject> members = new HashMap<>();
    private static final Map<String, String[]> sms = new HashMap<>();
    private static final Map<String, String> outbox = new HashMap<>();
    private static final Random random = new Random();
    private static int nextId = 100;

    private PayServer() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/acquirer/interact", PayServer::handle);
            server.start();
            System.setProperty("standin.pay.url", url());
        }
        return url();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        members.clear();
        sms.clear();
        outbox.clear();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * A member handed out at a login (its workingKeyVto.partnerId and mobile), with its record
     * among the given ones (the one whose "id" is the member id), if any. A member already known
     * keeps its record.
     */
    public static synchronized void register(JsonObject user, List<JsonObject> records) {
        JsonElement keys = user.get("workingKeyVto");
        String memberId = keys == null || !keys.isJsonObject() ? null : str(keys.getAsJsonObject(), "partnerId");
        if (memberId == null || memberId.isEmpty() || members.containsKey(memberId)) {
            return;
        }
        JsonObject m = new JsonParser().parse(NEW_MEMBER).getAsJsonObject();
        for (JsonObject record : records) {
            if (memberId.equals(str(record, "id"))) {
                for (Map.Entry<String, JsonElement> e : record.deepCopy().entrySet()) {
                    m.add(e.getKey(), e.getValue());
                }
            }
        }
        m.add("mobile", user.get("mobile"));
        members.put(memberId, m);
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public static synchronized String lastSms(String mobile) {
        return outbox.get(mobile);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = new JsonParser().parse(in).getAsJsonObject();
            synchronized (PayServer.class) {
                reply = answer(body);
            }
        } catch (RuntimeException e) {
            reply = code("sys02", "请求格式有误");
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(JsonObject in) {
        String memberId = str(in, "memberId");
        if (memberId == null) {
            return code("gateway01", "商户会员号为空");
        }
        JsonObject m = members.get(memberId);
        if (m == null) {
            return code("mb01", "会员不存在");
        }
        String service = str(in, "service");
        switch (service == null ? "" : service) {
            case "queryIdCertification": {
                JsonObject r = ok();
                r.add("certName", m.get("certName"));
                r.add("certNumber", m.get("certNumber"));
                r.addProperty("setPayPassword", m.has("payPassword"));
                return r;
            }
            case "queryByMemberId": {
                JsonObject r = ok(), member = new JsonObject();
                member.add("certName", m.get("certName"));
                member.add("mobile", m.get("mobile"));
                r.add("member", member);
                return r;
            }
            case "createMember":
                return ok();
            case "getAccountInfo": {
                JsonArray accounts = new JsonArray();
                accounts.add(account(memberId + "-1", 1, m.get("balance")));
                accounts.add(account(memberId + "-2", 2, m.get("frozen")));
                JsonObject r = ok();
                r.add("accounts", accounts);
                return r;
            }
            case "getAccountDetail":
                return list("flows", m.getAsJsonArray("flows"), str(in, "type"), str(in, "pageSize"), str(in, "pageNum"));
            case "queryCards": {
                JsonObject r = ok();
                r.add("cards", m.get("cards"));
                return r;
            }
            case "queryBanks": {
                JsonArray brands = new JsonArray();
                for (String[] bank : BANKS) {
                    brands.add(brand(bank));
                }
                JsonObject r = ok();
                r.add("brands", brands);
                return r;
            }
            case "querKabin": {
                String[] bank = bank(str(in, "cardNum"));
                if (bank == null) {
                    return code("card01", "暂不支持该银行卡");
                }
                JsonObject r = brand(bank);
                r.addProperty("brandId", bank[1]);
                r.addProperty("categoryCode", "debit");
                r.addProperty("toolCode", "quickPay");
                r.addProperty("responseCode", "000");
                return r;
            }
            case "sendBindCode": {
                String cardNum = str(in, "cardNum"), mobile = str(in, "mobile");
                String[] bank = bank(cardNum);
                if (cardNum == null || !cardNum.matches("\\d{16,19}") || bank == null) {
                    return code("card02", "银行卡号有误");
                }
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return code("card03", "预留手机号有误");
                }
                JsonObject card = new JsonObject();
                card.addProperty("id", ++nextId);
                card.addProperty("bankCode", bank[1]);
                card.addProperty("bankName", bank[2]);
                card.addProperty("cardNum", cardNum);
                card.addProperty("onceLimit", "5");
                card.addProperty("toolCode", str(in, "toolCode") == null ? "quickPay" : str(in, "toolCode"));
                card.addProperty("status", "000");
                card.addProperty("mobile", mobile);
                m.getAsJsonObject("pending").add(nextId + "", card);
                send("card" + nextId, mobile);
                JsonObject r = ok();
                r.addProperty("cardId", nextId);
                return r;
            }
            case "reSendBindCode": {
                JsonObject card = m.getAsJsonObject("pending").getAsJsonObject(str(in, "cardId"));
                if (card == null) {
                    return code("card04", "没有待验证的银行卡");
                }
                send("card" + str(in, "cardId"), str(card, "mobile"));
                JsonObject r = ok();
                r.add("mobile", card.get("mobile"));
                return r;
            }
            case "checkBindCode": {
                String cardId = str(in, "cardId");
                JsonObject card = m.getAsJsonObject("pending").getAsJsonObject(cardId);
                if (card == null || !check("card" + cardId, str(in, "verifyCode"))) {
                    return code("channel121", "验证码错误");
                }
                m.getAsJsonObject("pending").remove(cardId);
                card.remove("mobile");
                m.getAsJsonArray("cards").add(card);
                return code("000", "绑卡成功");
            }
            case "unBindCard": {
                if (!password(m, in)) {
                    return code("mb04", "支付密码错误");
                }
                Iterator<JsonElement> it = m.getAsJsonArray("cards").iterator();
                while (it.hasNext()) {
                    if (str(it.next().getAsJsonObject(), "id").equals(str(in, "cardId"))) {
                        it.remove();
                        return code("000", "解绑成功");
                    }
                }
                return code("cash12", "银行卡不存在");
            }
            case "idCertification": {
                String name = str(in, "certName"), number = str(in, "certNumber");
                if (name == null || number == null || !number.matches("\\d{17}[\\dXx]")) {
                    return code("cert01", "姓名或身份证号有误");
                }
                boolean pass = true;
                if (m.has("certName")) {
                    pass = name.equals(str(m, "certName")) && number.equalsIgnoreCase(str(m, "certNumber"));
                } else {
                    m.addProperty("certName", name);
                    m.addProperty("certNumber", number);
                }
                JsonObject r = ok();
                r.addProperty("idCertification", pass);
                return r;
            }
            case "setPayPassword":
            case "retrievePayPwd4SMS":
            case "realNameSendVerifyCode": {
                String mobile = "realNameSendVerifyCode".equals(service) && str(in, "mobile") != null
                        ? str(in, "mobile") : str(m, "mobile");
                if ("setPayPassword".equals(service) && !mobile.equals(str(in, "mobile"))) {
                    return code("sms01", "手机号与预留手机号不一致");
                }
                String uuid = UUID.randomUUID().toString();
                send(uuid, mobile);
                JsonObject r = ok();
                r.addProperty("uuid", uuid);
                r.addProperty("mp", mobile);
                return r;
            }
            case "verifyPayPwd4SMS": {
                boolean pass = check(str(in, "uuid"), str(in, "verifyCode"));
                if (pass) {
                    sms.get(str(in, "uuid"))[2] = "verified";
                }
                JsonObject r = ok();
                r.addProperty("passVerify", pass);
                return r;
            }
            case "setPayPwd4SMS":
            case "resetPayPwd4SMS": {
                String[] entry = sms.get(str(in, "uuid"));
                String pwd = str(in, "payPassword");
                if (entry == null || !"verified".equals(entry[2]) || !entry[1].equals(str(in, "verifyCode"))) {
                    return code("sms02", "验证码已失效");
                }
                if (pwd == null || !pwd.matches("\\d{6}")) {
                    return code("mb05", "支付密码须为6位数字");
                }
                sms.remove(str(in, "uuid"));
                m.addProperty("payPassword", pwd);
                JsonObject r = ok();
                r.addProperty("passVerify", true);
                return r;
            }
            case "changePayPassword": {
                String pwd = str(in, "payPassword");
                if (!m.has("payPassword") || !str(m, "payPassword").equals(str(in, "oldPayPassword"))) {
                    return code("mb04", "原支付密码错误");
                }
                if (pwd == null || !pwd.matches("\\d{6}")) {
                    return code("mb05", "支付密码须为6位数字");
                }
                m.addProperty("payPassword", pwd);
                return code("000", "修改成功");
            }
            case "queryWithdrawCharge": {
                JsonObject r = ok();
                r.addProperty("charge", BigDecimal.ZERO);
                return r;
            }
            case "queryExpectedTime": {
                JsonObject r = ok();
                r.addProperty("expectedTime", System.currentTimeMillis() + 24L * 3600 * 1000);
                r.add("availableLimit", m.get("balance"));
                r.addProperty("chargeLimit", new BigDecimal("50000"));
                return r;
            }
            case "withdrawCash": {
                if (!password(m, in)) {
                    return code("mb04", "支付密码错误");
                }
                JsonObject card = card(m, str(in, "cardId"));
                if (card == null) {
                    return code("cash12", "银行卡不存在");
                }
                JsonObject trade = new JsonObject();
                trade.add("card", card);
                trade.addProperty("amount", new BigDecimal(str(in, "amount")));
                trade.addProperty("fee", BigDecimal.ZERO);
                trade.addProperty("realAmount", BigDecimal.ZERO);
                trade.addProperty("status", "fail");
                trade.addProperty("createDate", System.currentTimeMillis() + "");
                trade.addProperty("expectedTime", System.currentTimeMillis() + "");
                String tradeId = "W" + (++nextId);
                m.getAsJsonObject("trades").add(tradeId, trade);
                JsonObject r = code("cash51", "提现未完成，资金未划出");
                r.addProperty("tradeId", tradeId);
                return r;
            }
            case "querySingleWithdraw": {
                JsonObject trade = m.getAsJsonObject("trades").getAsJsonObject(String.valueOf(str(in, "tradeId")));
                if (trade == null) {
                    return code("cash20", "未找到该提现记录");
                }
                JsonObject r = ok();
                r.add("data", trade);
                return r;
            }
            case "createPayOrder":
            case "createRechargeOrder": {
                BigDecimal amount;
                try {
                    amount = "createPayOrder".equals(service) ? orderAmount(str(in, "body")) : new BigDecimal(str(in, "amount"));
                } catch (RuntimeException e) {
                    return code("order01", "订单内容有误");
                }
                if (amount.signum() <= 0) {
                    return code("order01", "订单内容有误");
                }
                JsonObject r = ok();
                r.addProperty("orderId", ++nextId);
                r.addProperty("orderAmount", amount);
                r.add("payerBalance", m.get("balance"));
                JsonArray tools = new JsonArray();
                if ("createPayOrder".equals(service)) {
                    tools.add(tool("balancePay", "余额支付"));
                }
                tools.add(tool("quickPay", "银行卡支付"));
                r.add("tools", tools);
                r.add("cards", m.get("cards"));
                r.addProperty("protocolTitle", "《电子劳务协议》");
                m.getAsJsonObject("orders").add(nextId + "", r.deepCopy());
                return r;
            }
            case "balancePay":
            case "quickPay":
                if (!password(m, in)) {
                    return code("mb04", "支付密码错误");
                }
                return code("pay51", "支付未完成，未扣款");
            case "queryMerge":
                if (!m.getAsJsonObject("orders").has(String.valueOf(str(in, "orderId")))) {
                    return code("order02", "订单不存在");
                }
                return code("pay51", "订单未支付");
            case "quickPayAfter":
            case "checkQulcklyCode":
            case "weixinSDKPay":
            case "alipaySDKPay":
            case "barcodePay":
            case "receiveSyncResult":
            case "offlinePay":
            case "offlinePayResultRecive":
                return code("pay51", "支付未完成，未扣款");
            default:
                return code("sys01", "不支持的服务");
        }
    }

    private static BigDecimal orderAmount(String body) {
        JsonObject order = new JsonParser().parse(body).getAsJsonObject();
        for (String key : new String[]{"orderAmount", "amount", "totalAmount"}) {
            if (order.has(key)) {
                return new BigDecimal(order.get(key).getAsString());
            }
        }
        throw new IllegalArgumentException("no amount");
    }

    private static JsonObject list(String key, JsonArray all, String type, String pageSize, String pageNum) {
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize);
        int from = (pageNum == null ? 0 : Integer.parseInt(pageNum) - 1) * size;
        JsonArray page = new JsonArray();
        int index = 0;
        for (JsonElement e : all) {
            if (type == null || type.isEmpty() || type.equals(str(e.getAsJsonObject(), "type"))) {
                if (index >= from && index < from + size) {
                    page.add(e);
                }
                index++;
            }
        }
        JsonObject r = ok();
        r.add(key, page);
        return r;
    }

    private static boolean password(JsonObject m, JsonObject in) {
        return m.has("payPassword") && str(m, "payPassword").equals(str(in, "payPassword"));
    }

    private static JsonObject card(JsonObject m, String id) {
        for (JsonElement e : m.getAsJsonArray("cards")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String[] bank(String cardNum) {
        for (String[] bank : BANKS) {
            if (cardNum != null && cardNum.startsWith(bank[0])) {
                return bank;
            }
        }
        return null;
    }

    private static void send(String key, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(key, new String[]{mobile, code, "sent"});
        outbox.put(mobile, code);
    }

    private static boolean check(String key, String code) {
        String[] entry = key == null ? null : sms.get(key);
        return entry != null && entry[1].equals(code);
    }

    private static JsonObject account(String id, int type, JsonElement balance) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("type", type);
        a.add("balance", balance);
        return a;
    }

    private static JsonObject brand(String[] bank) {
        JsonObject b = new JsonObject();
        b.addProperty("id", bank[1]);
        b.addProperty("bankCode", bank[1]);
        b.addProperty("bankName", bank[2]);
        b.addProperty("onceLimit", "5");
        b.addProperty("enable", true);
        return b;
    }

    private static JsonObject tool(String code, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        t.addProperty("name", name);
        JsonArray brands = new JsonArray();
        brands.add(brand(BANKS[0]));
        t.add("brands", brands);
        return t;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject ok() {
        return code("000", "成功");
    }

    private static JsonObject code(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("responseCode", code);
        r.addProperty("responseMsg", msg);
        return r;
    }
}
