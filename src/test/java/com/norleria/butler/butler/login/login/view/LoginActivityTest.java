package com.norleria.butler.butler.login.login.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, forgot password by SMS code, and the version check before login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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

    private static Activity loginScreen() throws Exception {
        AppRun.launch();
        return AppRun.next(10000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Activity login = loginScreen();
        AppRun.submit(login, "13800000001", "wrong-password");
        assertTrue(AppRun.screen(login), AppRun.await(10000, () -> AppRun.screen(login).contains("账号或密码错误")));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = loginScreen();
        AppRun.submit(login, "13800000001", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.await(1000, () -> null);
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: no request
    }

    @Test
    public void aForcedUpdateBlocksLogin() throws Exception {
        JsonObject version = new JsonObject();
        version.addProperty("name", "2.4.0");
        version.addProperty("force", true);
        version.addProperty("content", "必须更新到 2.4.0");
        Backend.store().insert("versions", version);
        Activity login = loginScreen();
        String token = Store.text(Backend.store().first("users", "mobile", "13800000001"), "token");
        AppRun.submit(login, "13800000001", "butler123");
        AppRun.await(2000, () -> null);
        assertTrue(AppRun.screen(login), AppRun.screen(login).contains("必须更新到 2.4.0"));
        // the back end gives a new token at each login: none was asked for
        assertEquals(token, Store.text(Backend.store().first("users", "mobile", "13800000001"), "token"));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void aSavedLoginLogsInAgainOnceTheVersionCheckIsBack() throws Exception {
        assertTrue(AppRun.login(loginScreen(), "13800000001", "butler123") instanceof MainActivity);
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        assertTrue(AppRun.screen(login), AppRun.next(15000) instanceof MainActivity);
    }

    @Test
    public void aNewPasswordSetThroughTheSmsCodeWorksAtTheNextLogin() throws Exception {
        Activity login = loginScreen();
        AppRun.click(login.findViewById(R.id.tv_forget_pwd));
        ((TextView) login.findViewById(R.id.edt_login_account)).setText("13800000001");
        AppRun.click(login.findViewById(R.id.tv_get_auth_code_btn));
        // the user reads the code once the app says it was sent
        assertTrue(AppRun.await(15000, () -> "已发送".equals(ShadowToast.getTextOfLatestToast())));
        String code = Store.text(Backend.store().first("smsCodes", "mobile", "13800000001"), "code");
        ((TextView) login.findViewById(R.id.edt_login_password)).setText(code);
        AppRun.click(login.findViewById(R.id.btn_login_in));
        assertTrue(AppRun.screen(login), AppRun.await(15000, () -> text(login, R.id.btn_login_in).equals("确认")));

        ((TextView) login.findViewById(R.id.edt_login_password)).setText("newpass88");
        ((TextView) login.findViewById(R.id.edt_new_password)).setText("newpass88");
        AppRun.click(login.findViewById(R.id.btn_login_in));
        Activity main = AppRun.next(20000);
        assertTrue(AppRun.screen(login), main instanceof MainActivity);
        assertEquals("newpass88", Store.text(Backend.store().first("users", "mobile", "13800000001"), "password"));
    }
}
