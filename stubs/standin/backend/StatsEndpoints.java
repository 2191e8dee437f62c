package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static standin.backend.Backend.route;

/**
 * Endpoints of the statistics hosts. "count" (setting butler.url.count) is the chat SDK's
 * statistics server: POST /getApi answers the report settings (table countConfig, plus the
 * server time), POST /bi takes an upload, a URL-encoded JSON object from event type to the JSON
 * text of its events, each stored in countEvents with its type. "cysdk" (setting
 * butler.url.cysdk) is the statistics SDK's collection server: a POSTed batch
 * {appId, channel, deviceId, sessionId, uid, events: [{id, type, data}]} is stored one event a
 * record in cysdkEvents.
 */
final class StatsEndpoints {

    private StatsEndpoints() {
    }

    static void register() {
        route("count", "POST", "/getApi", req -> {
            JsonObject config = Backend.store().table("countConfig").isEmpty()
                    ? new JsonObject() : Backend.store().table("countConfig").get(0).deepCopy();
            config.remove("id");
            config.addProperty("timestamp", System.currentTimeMillis());
            return config;
        });
        route("count", "POST", "/bi", req -> {
            String text = URLDecoder.decode(new String(req.body, StandardCharsets.UTF_8), "UTF-8");
            JsonObject upload = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> type : upload.entrySet()) {
                for (JsonElement event : new JsonParser().parse(type.getValue().getAsString()).getAsJsonArray()) {
                    JsonObject row = event.getAsJsonObject();
                    row.addProperty("type", type.getKey());
                    Backend.store().insert("countEvents", row);
                }
            }
            return new JsonObject();
        });
        route("cysdk", "POST", "/collect", req -> {
            JsonArray events = req.json.getAsJsonArray("events");
            for (JsonElement event : events) {
                JsonObject row = event.getAsJsonObject().deepCopy();
                row.remove("id");
                for (String f : new String[]{"appId", "channel", "deviceId", "sessionId", "uid"}) {
                    row.add(f, req.json.get(f));
                }
                Backend.store().insert("cysdkEvents", row);
            }
            return new JsonObject();
        });
    }
}
