package com.prilania.cysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.cysdk.collection.EventCollector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandIns;
import standin.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventCollectionTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    /** Waits for the n-th event the collection server stores. */
    private static JsonObject event(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        List<JsonObject> events;
        while ((events = Backend.store().table("cysdkEvents")).size() <= n) {
            assertTrue("event " + n + " not uploaded", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        return events.get(n);
    }

    @Test
    public void startPageAndCustomEventsAreUploaded() throws Exception {
        EventCollector.init(RuntimeEnvironment.getApplication(), "app-1");
        assertEquals("startup", event(0).get("type").getAsString());
        assertEquals("app-1", event(0).get("appId").getAsString());

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("PageEvent", event(1).get("type").getAsString());
        assertEquals(Activity.class.getName(), event(1).getAsJsonObject("data").get("pageId").getAsString());

        EventCollector.getInstance().postEvent("Login-B", "{\"user\":\"7\"}");
        JsonObject custom = event(2).getAsJsonObject("data");
        assertEquals("Login-B", custom.get("eventId").getAsString());
        assertEquals("7", custom.getAsJsonObject("properties").get("user").getAsString());
    }
}
