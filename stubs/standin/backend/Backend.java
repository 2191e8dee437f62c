package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP back end (the hosts behind ApiUrls, the upgrade URLs and the push
 * subscription), which can't
 * be had here. One in-process JDK HTTP server per base, each on a free loopback port, sharing one
 * router and one {@link Store}. {@link #start()} sets the "butler.url.*" system properties that
 * ApiUrls reads, so the app talks to these servers.
 * <p>
 * A part adds its endpoints in a class with a static {@code register()} that calls
 * {@link #route}, listed in {@link #PARTS} (one per line); its records go into its own seed file
 * {@code seed-<part>.json} beside the main one, under a table name.
 */
public final class Backend {

    /** Base name, ApiUrls setting and the path the live URL carries. */
    private static final String[][] BASES = {
            {"api", "api", ""}, {"papi", "papi", "/"}, {"app", "app", ""}, {"goods", "goods", "/api/goods/"},
            {"saas", "saas", ""}, {"img", "img", ""}, {"upgrade", "upgrade", "/api/connect/"},
            {"push", "push", ""},
            {"count", "count", ""}, {"cysdk", "cysdk", "/collect"},
    };

    /** Endpoint sets, registered at start. */
    private static final Runnable[] PARTS = {
            StartEndpoints::register,
            SecurityEndpoints::register,
            WorkplaceEndpoints::register,
            StatsEndpoints::register,
            MineEndpoints::register,
            OrderEndpoints::register,
            HouseEndpoints::register,
            ChatEndpoints::register,
            ClueEndpoints::register,
            CommunityEndpoints::register,
            WalletEndpoints::register,
            SharedEndpoints::register,
    };

    public interface Handler {
        /** Returns a JsonElement or bean (sent as JSON), a byte[] (sent as a file), a {@link Reply}, or null to leave the request to a later route. */
        Object handle(Req req) throws Exception;
    }

    /** A reply with its own HTTP status. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String base, method;
        final Pattern path;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String base, String method, String template, Handler handler) {
            this.base = base;
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.path = Pattern.compile(regex.toString());
        }
    }

    /**
     * Told of each good login with the user record, whose "token" is the new one (another stand-in,
     * such as the chat server, may let the user in with it).
     */
    public static final List<Consumer<JsonObject>> LOGINS = new CopyOnWriteArrayList<>();

    public static final Gson GSON = new Gson();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static ExecutorService executor;
    private static Store store;

    private Backend() {
    }

    /**
     * Starts the servers once (later calls do nothing), seeded from the file named by the system
     * property "standin.backend.seed" (default stubs/standin/backend/seed.json).
     */
    public static synchronized void start() throws IOException {
        if (store != null) {
            return;
        }
        store = Store.load(System.getProperty("standin.backend.seed", "stubs/standin/backend/seed.json"));
        ROUTES.clear();
        for (Runnable part : PARTS) {
            part.run();
        }
        executor = Executors.newCachedThreadPool();
        for (String[] base : BASES) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> serve(base[0], exchange));
            server.setExecutor(executor);
            server.start();
            SERVERS.add(server);
            System.setProperty("butler.url." + base[1], "http://127.0.0.1:" + server.getAddress().getPort() + base[2]);
            if (base[0].equals("upgrade")) {
                System.setProperty("butler.url.upgradeApp", System.getProperty("butler.url.upgrade"));
            }
        }
    }

    /** Stops the servers and drops every record; a later start() reads the seed afresh. */
    public static synchronized void stop() {
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
        if (executor != null) {
            executor.shutdownNow();
        }
        store = null;
    }

    public static Store store() {
        return store;
    }

    /** Adds an endpoint; "{name}" segments of the path become path parameters. */
    public static void route(String base, String method, String path, Handler handler) {
        ROUTES.add(new Route(base, method, path, handler));
    }

    /** The usual success body: apistatus 1 and result with isSuccess true plus the given fields. */
    public static JsonObject ok(JsonObject result) {
        JsonObject body = new JsonObject();
        body.addProperty("apistatus", 1);
        if (result == null) {
            result = new JsonObject();
        }
        result.addProperty("isSuccess", true);
        body.add("result", result);
        return body;
    }

    /** Success whose result is a bare value (a list, as some beans expect). */
    public static JsonObject okValue(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("apistatus", 1);
        body.add("result", result);
        return body;
    }

    /** The usual refusal: apistatus 0 with the message in result.error_zh_CN. */
    public static JsonObject fail(int code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", false);
        result.addProperty("error_code", code);
        result.addProperty("error_zh_CN", message);
        result.addProperty("error", message);
        JsonObject body = new JsonObject();
        body.addProperty("apistatus", 0);
        body.addProperty("msg", message);
        body.add("result", result);
        return body;
    }

    private static void serve(String base, HttpExchange exchange) throws IOException {
        Object out;
        int status = 200;
        byte[] bytes;
        Req req = new Req(base, exchange);
        Store records = store;
        synchronized (records) {
            try {
                out = null;
                for (Route route : ROUTES) {
                    Matcher m = route.path.matcher(req.path);
                    if (route.base.equals(base) && route.method.equals(req.method) && m.matches()) {
                        for (int i = 0; i < route.names.size(); i++) {
                            req.params.put(route.names.get(i), m.group(i + 1));
                        }
                        out = route.handler.handle(req);
                        if (out != null) {
                            break;
                        }
                    }
                }
                if (out == null) {
                    out = new Reply(404, fail(404, "no such endpoint: " + req.method + " " + req.path));
                }
            } catch (Exception e) {
                out = new Reply(500, fail(500, String.valueOf(e)));
            }
            if (out instanceof Reply) {
                status = ((Reply) out).status;
                out = ((Reply) out).body;
            }
            bytes = out instanceof byte[] ? (byte[]) out
                    : expand(out instanceof JsonElement ? out.toString() : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Replaces "${name}" in stored text with the system property of that name, e.g. a server's URL. */
    static String expand(String text) {
        Matcher m = Pattern.compile("\\$\\{([\\w.]+)}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(System.getProperty(m.group(1), m.group())));
        }
        return m.appendTail(sb).toString();
    }

    /** One request: path, query, form fields, JSON body and path parameters. */
    public static final class Req {
        public final String base, method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final JsonObject json;
        public final byte[] body;
        private final HttpExchange exchange;

        Req(String base, HttpExchange exchange) throws IOException {
            this.base = base;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buf.write(chunk, 0, n);
                }
                body = buf.toByteArray();
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            }
            JsonElement parsed = text.startsWith("{") ? new JsonParser().parse(text) : null;
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** A request header, or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A path, query or form parameter, else a JSON body field, else "". */
        public String get(String name) {
            String v = params.get(name);
            return v != null ? v : Store.text(json, name);
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }
}
