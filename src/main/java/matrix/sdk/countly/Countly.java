package matrix.sdk.countly;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import matrix.sdk.util.ManagerCenter;

/**
 * Sends the chat SDK's own statistics (daily traffic) to the statistics server set by setConfig.
 * Each event becomes a request in the connections queue of DataBaseManager, which is emptied by
 * POSTing each one to serverURL + "/i"; a request that fails stays queued for the next event.
 */
public class Countly {
    private static final String SDK_VERSION = "1.0";
    private static final Countly instance = new Countly();

    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private String serverURL;
    private String appKey;

    public static Countly sharedInstance() {
        return instance;
    }

    /** The server the statistics go to and the app key (the chat client id) they are filed under. */
    public synchronized void setConfig(String serverURL, String appKey) {
        this.serverURL = serverURL;
        this.appKey = appKey;
        OpenUDID_manager.sync(ManagerCenter.getInstance().getContext());
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, int count) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("count", count);
            event.put("timestamp", System.currentTimeMillis() / 1000);
            event.put("segmentation", new JSONObject(segmentation));
        } catch (JSONException e) {
            return;
        }
        CountData data = new CountData(appKey, ManagerCenter.getInstance().getUid(), OpenUDID_manager.getOpenUDID(),
                System.currentTimeMillis() / 1000, SDK_VERSION, null, null, null,
                new JSONArray().put(event).toString(), null);
        DataBaseManager.getInstance().offer(toQuery(data));
        final String server = serverURL;
        sender.execute(() -> sendQueued(server));
    }

    private static String toQuery(CountData data) {
        StringBuilder query = new StringBuilder("timestamp=").append(data.timestamp);
        String[][] fields = {{"app_key", data.app_key}, {"uid", data.uid}, {"device_id", data.device_id},
                {"sdk_version", data.sdk_version}, {"events", data.events}};
        try {
            for (String[] field : fields) {
                if (field[1] != null) {
                    query.append('&').append(field[0]).append('=').append(URLEncoder.encode(field[1], "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static void sendQueued(String server) {
        if (server == null) {
            return;
        }
        DataBaseManager store = DataBaseManager.getInstance();
        while (!store.isEmpty()) {
            String[] connection = store.peek();
            HttpURLConnection http = null;
            try {
                http = (HttpURLConnection) new URL(server + "/i").openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(connection[1].getBytes("UTF-8"));
                }
                if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
            } catch (Exception e) {
                return;
            } finally {
                if (http != null) {
                    http.disconnect();
                }
            }
            store.delete(connection[0]);
        }
    }
}
