package com.norleria.butler.base.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norleria.butler.common.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRulesTest {

    /** A new process: the singletons are built again from what SharedPreferences kept. */
    private static void restart() throws Exception {
        Field field = AccountManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void loginStateSurvivesRestart() throws Exception {
        AccountManager account = AccountManager.getInstance();
        assertFalse(account.isLogin());
        assertTrue(account.isFirstLaunch());
        account.saveLoginUsername("13800000000");
        account.savePassword("secret");
        account.saveButlerUserInfo("{\"id\":\"42\",\"fullName\":\"Li\",\"mid\":7,\"norleriaUid\":99,"
                + "\"bigUserType\":1,\"userType\":2}");
        account.setLogin(true);
        account.setFirstLaunch(false);

        restart();
        account = AccountManager.getInstance();
        assertTrue(account.isLogin());
        assertFalse(account.isFirstLaunch());
        assertEquals("13800000000", account.getLoginUsername());
        assertEquals("secret", account.getPassword());
        assertEquals("42", account.getButlerUserId());
        assertEquals("99", account.getNorleriaUserId());
        assertEquals(7, account.getMid());
        assertEquals("Li", account.getDisplayName());
        assertTrue(account.isSpecialUser());

        account.logout(false);
        restart();
        account = AccountManager.getInstance();
        assertFalse(account.isLogin());
        assertEquals("", account.getPassword());
        assertEquals("13800000000", account.getLoginUsername());
    }

    @Test
    public void reLoginIsDueThirtyDaysAfterLogin() {
        SettingManager settings = SettingManager.getInstance();
        assertFalse(settings.isThirtyDayLimitPassed());
        settings.saveThirtyDayLimit();
        assertFalse(settings.isThirtyDayLimitPassed());
        long deadline = settings.getSpSetting().getLong("thirty_day_limit", 0L);
        assertEquals(DateUtils.currentTimeMillis() + SettingManager.THIRTY_DAYS_MILLIS, deadline, 5000);

        settings.getSpSetting().putLong("thirty_day_limit", DateUtils.currentTimeMillis() - 1);
        assertTrue(settings.isThirtyDayLimitPassed());
        settings.handleForceLogout();
        assertFalse(settings.isThirtyDayLimitPassed());
    }

    @Test
    public void updateCheckWaitsADayAfterCancel() {
        SettingManager settings = SettingManager.getInstance();
        assertTrue(settings.isUpdateDeadLinePassed());
        settings.saveUpdateDeadLine();
        assertFalse(settings.isUpdateDeadLinePassed());
        settings.getSpSetting().putLong("update_deadline", DateUtils.currentTimeMillis() - 1);
        assertTrue(settings.isUpdateDeadLinePassed());
    }
}
