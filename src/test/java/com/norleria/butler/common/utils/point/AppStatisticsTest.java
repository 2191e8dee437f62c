package com.norleria.butler.common.utils.point;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.MainPageHelper;

import matrix.sdk.count.DalmeliaCount;
import matrix.sdk.util.UniqueID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Store.text;

/** The statistics of a start, the tab paths EventTracker reports, and the unlock receiver. */
@RunWith(RobolectricTestRunner.class)
public class AppStatisticsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    /** The rows of a statistics table with these field values, once one has been uploaded. */
    private static List<JsonObject> uploaded(String table, String... fieldsAndValues) throws Exception {
        return AppRun.await(15000, () -> {
            List<JsonObject> rows = Backend.store().table(table).stream().filter(row -> {
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    if (!fieldsAndValues[i + 1].equals(text(row, fieldsAndValues[i]))) {
                        return false;
                    }
                }
                return true;
            }).collect(Collectors.toList());
            return rows.isEmpty() ? null : rows;
        });
    }

    @Test
    public void aStartReportsToBothStatisticsServers() throws Exception {
        AppRun.launch();
        JsonObject start = uploaded("countEvents", "type", "client_start").get(0);
        assertEquals("YOUR_DALMELIA_APP_ID", text(start, "appid"));
        assertEquals(UniqueID.getNewDeviceID(RuntimeEnvironment.getApplication()), text(start, "deviceid"));
        JsonObject startup = uploaded("cysdkEvents", "type", "startup").get(0);
        assertEquals("YOUR_CYSDK_APP_ID", text(startup, "appId"));
    }

    /** Whether an upload of the chat SDK's statistics is posting; no answer comes while the test holds the store. */
    private static boolean uploadIsOnItsWay() {
        for (StackTraceElement[] frames : Thread.getAllStackTraces().values()) {
            boolean uploader = false;
            boolean posting = false;
            for (StackTraceElement frame : frames) {
                uploader |= frame.getClassName().startsWith("matrix.sdk.count.EventUploader");
                posting |= frame.getClassName().startsWith("org.apache.http.impl.client");
            }
            if (uploader && posting) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anEventRecordedWhileAnUploadIsOnItsWayIsUploadedLater() throws Exception {
        AppRun.launch();
        assertNotNull(uploaded("countEvents", "type", "client_start"));
        Store store = Backend.store();
        synchronized (store) {
            DalmeliaCount.getInstance().recordClientEvent("1001", "before_upload", "{}");
            assertTrue(AppRun.await(15000, AppStatisticsTest::uploadIsOnItsWay));
            DalmeliaCount.getInstance().recordClientEvent("1001", "during_upload", "{}");
        }
        assertNotNull(uploaded("countEvents", "eventid", "before_upload"));
        assertNotNull(uploaded("countEvents", "eventid", "during_upload"));
    }

    @Test
    public void movingFromTheMineTabToThePointerTabReportsThePathAndTheEvent() throws Exception {
        AppRun.login("13800000001", "butler123");
        MainPageHelper.trackTabSelect("MainActivity", 0, true);
        MainPageHelper.trackTabSelect("MainActivity", 1, true);
        JsonObject path = uploaded("countEvents", "vcB", "jingyingzz").get(0);
        assertEquals("m_mine", text(path, "vcA"));
        assertEquals(AccountManager.getInstance().getNorleriaUserId(), text(path, "uid"));
        // one value without a name makes no pair: the event carries no parameters
        JsonObject event = uploaded("countEvents", "eventid", "jingyingzz").get(0);
        assertEquals("{}", text(event, "expand"));
    }

    @Test
    public void unlockingThePhoneWithTheAppInFrontReportsALogin() throws Exception {
        AppRun.login("13800000001", "butler123");
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 0, null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();

        String uid = AccountManager.getInstance().getNorleriaUserId();
        assertEquals(1, uploaded("countEvents", "type", "login", "uid", uid).size());
    }
}
