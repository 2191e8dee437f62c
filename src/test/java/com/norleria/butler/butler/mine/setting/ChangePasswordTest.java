package com.norleria.butler.butler.mine.setting;

import android.content.Intent;
import android.widget.EditText;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account and security opens the password change, whose new password the next login needs. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private ChangePasswordActivity screen;

    private void openFromAccountSecurity(String account, String password) throws Exception {
        AppRun.login(account, password);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        MineTestSupport.click(security.findViewById(R.id.change_password));
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    private void submit(String old, String neu, String confirm) {
        ((EditText) screen.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_new_password)).setText(neu);
        ((EditText) screen.findViewById(R.id.edt_confirm_password)).setText(confirm);
        MineTestSupport.click(screen.findViewById(R.id.title_bar_right_txt));
    }

    private static String storedPassword(String userId) {
        return Store.text(Backend.store().get("users", userId), "password");
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        openFromAccountSecurity("13800000003", "newbie123");
        submit("newbie123", "fresh2024pw", "fresh2024pw");
        assertTrue(AppRun.await(10000, screen::isFinishing));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, HttpManager.getInstance().getApiService().getLoginInfo("wangfang", "newbie123").execute().body().apistatus);
        assertEquals(1, HttpManager.getInstance().getApiService().getLoginInfo("wangfang", "fresh2024pw").execute().body().apistatus);
    }

    @Test
    public void unequalNewPasswordsSendNothing() throws Exception {
        openFromAccountSecurity("13800000001", "butler123");
        submit("butler123", "fresh2024pw", "fresh2024px");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("butler123", storedPassword("1001"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        openFromAccountSecurity("13800000001", "butler123");
        submit("notmine123", "fresh2024pw", "fresh2024pw");
        assertTrue(AppRun.await(10000, () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals("butler123", storedPassword("1001"));
    }
}
