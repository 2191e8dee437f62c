package com.prilania.cysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.prilania.cysdk.collection.EventCollector;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventCollectionTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void startPageAndCustomEventsAreUploaded() throws Exception {
        BlockingQueue<JSONObject> events = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/collect", exchange -> {
            try {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONArray batch = body.getJSONArray("events");
                for (int i = 0; i < batch.length(); i++) {
                    events.add(batch.getJSONObject(i).put("appId", body.getString("appId")));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("butler.url.cysdk", "http://127.0.0.1:" + server.getAddress().getPort() + "/collect");

        EventCollector.init(RuntimeEnvironment.getApplication(), "app-1");
        JSONObject start = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no start event", start);
        assertEquals("startup", start.getString("type"));
        assertEquals("app-1", start.getString("appId"));

        Robolectric.buildActivity(Activity.class).setup();
        JSONObject page = events.poll(10, TimeUnit.SECONDS);
        assertEquals("PageEvent", page.getString("type"));
        assertEquals(Activity.class.getName(), page.getJSONObject("data").getString("pageId"));

        EventCollector.getInstance().postEvent("Login-B", "{\"user\":\"7\"}");
        JSONObject custom = events.poll(10, TimeUnit.SECONDS);
        assertEquals("Login-B", custom.getJSONObject("data").getString("eventId"));
        assertEquals("7", custom.getJSONObject("data").getJSONObject("properties").getString("user"));
    }
}
