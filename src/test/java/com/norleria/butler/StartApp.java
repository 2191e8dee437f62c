package com.norleria.butler;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/**
 * The start command (README): starts the stand-in servers, boots the app from its manifest, lets
 * the splash run and prints the screen it reaches; with -Dstart.user and -Dstart.password it logs
 * in there and prints the screen after. Not part of the normal test run (no "Test" in its name):
 * mvn -B -q test -Dtest=StartApp [-Dstart.user=13800000001 -Dstart.password=butler123]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void start() throws Exception {
        Activity splash = AppRun.launch();
        System.out.println(AppRun.screen(splash));
        Activity shown = AppRun.next(10000);
        if (shown == null) {
            return;
        }
        System.out.println(AppRun.screen(shown));
        String user = System.getProperty("start.user", "");
        if (user.isEmpty()) {
            return;
        }
        Activity after = AppRun.login(shown, user, System.getProperty("start.password", ""));
        System.out.println(AppRun.screen(after != null ? after : shown));
    }
}
