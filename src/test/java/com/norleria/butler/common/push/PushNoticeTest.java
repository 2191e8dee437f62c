package com.norleria.butler.common.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.service.DalmeliaPushService;
import com.google.gson.JsonObject;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.splash.SplashActivity;
import com.norleria.butler.butler.main.MainPageHelper;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;
import standin.push.PushServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's push start, a posted notice shown while logged in, the reconnect at boot. */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Android starts the service the app asked for. */
    private static void runStartedService() {
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DalmeliaPushService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(DalmeliaPushService.class, started).create().startCommand(0, 1);
    }

    private static Notification awaitNotification(String text) throws Exception {
        assertTrue(AppRun.await(10000, () -> notifications().size() == 1
                && text.equals(notifications().getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT))));
        return notifications().getAllNotifications().get(0);
    }

    @Test
    public void aNoticePostedForTheSubscribedDeviceOpensTheApp() throws Exception {
        AppRun.login("13800000001", "butler123");
        MainPageHelper.initPush();

        // the device is subscribed for the user at the back end ...
        assertTrue(AppRun.await(10000, () -> !Backend.store().table("pushSubscriptions").isEmpty()));
        JsonObject subscription = Backend.store().table("pushSubscriptions").get(0);
        assertEquals(AccountManager.getInstance().getNorleriaUserId(), Store.text(subscription, "user_id"));
        String token = Store.text(subscription, "device_token");
        assertTrue(token.startsWith("android-") && !token.endsWith("null"));

        // ... and registers with the same token at the push server, which delivers to it
        runStartedService();
        assertTrue(AppRun.await(10000, () -> PushServerStandIn.registrations().contains(token)));
        assertEquals(1, PushServerStandIn.post(token, "您有新的工单！", "", Collections.singletonMap("type", "1")));
        Notification shown = awaitNotification("您有新的工单");
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        // a lost connection registers again, and the next notice still arrives
        int registered = PushServerStandIn.registrations().size();
        PushServerStandIn.dropConnections();
        assertTrue(AppRun.await(10000, () -> PushServerStandIn.registrations().size() > registered));
        PushServerStandIn.post(token, "工单已取消", "", null);
        awaitNotification("工单已取消");
    }

    @Test
    public void noticesWithoutTextOrWhileLoggedOutShowNothing() {
        AccountManager.getInstance().setLogin(true);
        broadcast("");
        AccountManager.getInstance().setLogin(false);
        broadcast("您有新的工单");
        assertTrue(notifications().getAllNotifications().isEmpty());

        AccountManager.getInstance().setLogin(true);
        broadcast("您有新的工单");
        assertEquals(1, notifications().size());
    }

    private static void broadcast(String alert) {
        PayLoadMessage message = new PayLoadMessage();
        message.alert = alert;
        app().sendBroadcast(new Intent("me.dalmelia.push.action.1").putExtra("payload", message));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNoticeFromThePushServiceGoesToThisAppAlone() {
        AccountManager.getInstance().setLogin(true);
        PayLoadMessage message = new PayLoadMessage();
        message.alert = "您有新的工单";
        Robolectric.buildService(DalmeliaPushService.class).create().get().processPacket(message);
        ShadowLooper.idleMainLooper();
        Intent sent = shadowOf(app()).getBroadcastIntents().stream()
                .filter(intent -> "me.dalmelia.push.action.1".equals(intent.getAction())).findFirst().get();
        assertEquals(app().getPackageName(), sent.getPackage());
        assertEquals(1, notifications().size());
    }

    @Test
    public void afterABootThePushServiceIsStartedAgain() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(DalmeliaPushService.class.getName(), started.getComponent().getClassName());
        assertEquals("127.0.0.1", started.getStringExtra("pushServerHost"));
    }

    @Test
    public void theLoginScreenStopsThePushService() {
        PushReceiver.connectPush();
        shadowOf(app()).getNextStartedService();

        // what the login screen does when it shows
        PushReceiver.disconnectPush();
        Intent stopped = shadowOf(app()).getNextStoppedService();
        assertEquals(DalmeliaPushService.class.getName(), stopped.getComponent().getClassName());
    }
}
