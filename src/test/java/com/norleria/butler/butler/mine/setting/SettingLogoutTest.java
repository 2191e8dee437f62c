package com.norleria.butler.butler.mine.setting;

import android.app.Dialog;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.view.LoginActivity;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the settings returns to the login screen with the session ended. */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void confirmedLogoutOpensLoginInAFreshTask() throws Exception {
        AppRun.login("13800000001", "butler123");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        MineTestSupport.click(settings.findViewById(R.id.btn_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        MineTestSupport.click(confirm.findViewById(R.id.btn_confirm));

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(AccountManager.getInstance().isLogin());
        assertEquals("", AccountManager.getInstance().getPassword());
        assertTrue(AccountManager.getInstance().getLoginUsername() != null);
    }
}
