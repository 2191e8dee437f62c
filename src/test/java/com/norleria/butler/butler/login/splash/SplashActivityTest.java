package com.norleria.butler.butler.login.splash;

import android.app.Activity;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.ButlerApplication;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.main.MainActivity;
import com.norleria.butler.common.http.request.HttpManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application starts its services, then the splash routes to Login or, logged in, to Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @After
    public void freshRecords() throws Exception {
        AppRun.reset();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void firstLaunchGoesFromSplashToLogin() throws Exception {
        ButlerApplication app = (ButlerApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDaoSession());
        assertNotNull(HttpManager.getInstance().getApiService());

        assertTrue(AppRun.launch() instanceof SplashActivity);
        Activity next = AppRun.next(10000);
        assertTrue(next instanceof LoginActivity);
        assertTrue(AppRun.screen(next).contains("忘记密码?"));
    }

    @Test
    public void leavingTheSplashBeforeItRoutesOpensNothing() throws Exception {
        AppRun.launch();
        assertTrue(AppRun.next(10000) instanceof LoginActivity);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        assertNull(AppRun.await(10000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void withinThirtyDaysTheSplashLogsInAgainAfterwardsTheSavedPasswordIsCleared() throws Exception {
        AppRun.launch();
        assertTrue(AppRun.login(AppRun.next(10000), "13800000001", "butler123") instanceof MainActivity);

        AppRun.launch();
        assertTrue(AppRun.next(15000) instanceof MainActivity);

        SettingManager.getInstance().getSpSetting().putLong("thirty_day_limit", System.currentTimeMillis() - 1);
        AppRun.launch();
        Activity login = AppRun.next(10000);
        assertTrue(login instanceof LoginActivity);
        assertEquals("", AccountManager.getInstance().getPassword());
        assertEquals("", ((TextView) login.findViewById(R.id.edt_login_password)).getText().toString());
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.edt_login_account)).getText().toString());
    }
}
