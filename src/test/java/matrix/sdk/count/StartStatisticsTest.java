package matrix.sdk.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartStatisticsTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void clientStartIsUploadedToTheCollectionUrl() throws Exception {
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // the report settings: upload every second
            String reply = exchange.getRequestURI().getPath().equals("/getApi")
                    ? "{\"time\":1,\"timestamp\":" + System.currentTimeMillis() + "}" : "{}";
            if (exchange.getRequestURI().getPath().equals("/bi")) {
                uploads.add(URLDecoder.decode(body, "UTF-8"));
            }
            exchange.sendResponseHeaders(200, reply.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.setProperty("butler.url.count", "http://127.0.0.1:" + server.getAddress().getPort());

        Application app = RuntimeEnvironment.getApplication();
        DalmeliaCount.getInstance().init(new DalmeliaCountConfiguration.Builder(app)
                .setAppId("app-1").setChannelId("store").setDeviceId("device-1").build());
        DalmeliaCount.getInstance().recordClientStart(0, 0);

        String upload = uploads.poll(10, TimeUnit.SECONDS);
        assertTrue("nothing uploaded", upload != null);
        JSONObject start = new JSONArray(new JSONObject(upload).getString("client_start")).getJSONObject(0);
        assertEquals("app-1", start.getString("appid"));
        assertEquals("device-1", start.getString("deviceid"));
    }
}
