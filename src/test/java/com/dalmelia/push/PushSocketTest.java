package com.dalmelia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.service.DalmeliaPushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.push.PushServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSocketTest {
    private ServiceController<DalmeliaPushService> service;

    @Before
    public void connect() throws Exception {
        PushServerStandIn.start();
        int before = PushServerStandIn.registrations().size();
        Application app = RuntimeEnvironment.getApplication();
        DalmeliaPush.connect(app, System.getProperty("butler.push.host"), false);
        Intent started = shadowOf(app).getNextStartedService();
        service = Robolectric.buildService(DalmeliaPushService.class, started).create().startCommand(0, 1);
        await(() -> PushServerStandIn.registrations().size() > before);
    }

    @After
    public void disconnect() {
        service.destroy();
    }

    @Test
    public void noticeIsBroadcastToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, PushServerStandIn.post(null, "New order", "", Collections.singletonMap("type", "1")));
        await(() -> !shadowOf(app).getBroadcastIntents().isEmpty());
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("me.dalmelia.push.action.1", broadcast.getAction());
        PayLoadMessage message = (PayLoadMessage) broadcast.getSerializableExtra("payload");
        assertEquals("New order", message.alert);
        assertEquals("1", message.customDictionary.get("type"));
    }

    @Test
    public void lostConnectionRegistersAgain() {
        int before = PushServerStandIn.registrations().size();
        PushServerStandIn.dropConnections();
        await(() -> PushServerStandIn.registrations().size() > before);
        assertTrue(PushServerStandIn.registrations().get(before).startsWith("android-"));
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
