package com.prilania.cysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.prilania.cysdk.collection.EventCollector;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
    private static JsonObject event(int n) throws Exception {
        assertTrue("event " + n + " not uploaded", AppRun.await(10000, () -> Backend.store().table("cysdkEvents").size() > n));
        return Backend.store().table("cysdkEvents").get(n);
    }

    @Test
    public void startPageAndCustomEventsAreUploaded() throws Exception {
        EventCollector.init(RuntimeEnvironment.getApplication(), "app-1");
        assertEquals("startup", event(0).get("type").getAsString());
        assertEquals("app-1", event(0).get("appId").getAsString());

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("PageEvent", event(1).get("type").getAsString());
        assertEquals(Activity.class.getName(), event(1).getAsJsonObject("data").get("pageId").getAsString());

        // set up a second time, the collector keeps collecting
        EventCollector.init(RuntimeEnvironment.getApplication(), "app-1");
        EventCollector.getInstance().postEvent("Login-B", "{\"user\":\"7\"}");
        JsonObject custom = event(2).getAsJsonObject("data");
        assertEquals("Login-B", custom.get("eventId").getAsString());
        assertEquals("7", custom.getAsJsonObject("properties").get("user").getAsString());
    }
}
