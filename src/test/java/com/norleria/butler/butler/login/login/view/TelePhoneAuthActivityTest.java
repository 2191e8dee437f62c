package com.norleria.butler.butler.login.login.view;

import android.app.Activity;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.main.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A butler whose phone is not verified verifies it by SMS code after login, then reaches Main. */
@RunWith(RobolectricTestRunner.class)
public class TelePhoneAuthActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void anUnverifiedPhoneIsVerifiedByCodeAndTheLoginGoesOn() throws Exception {
        AppRun.launch();
        Activity login = AppRun.next(10000);
        Activity auth = AppRun.login(login, "13800000003", "newbie123");
        assertTrue(auth instanceof TelePhoneAuthActivity);

        AppRun.click(auth.findViewById(R.id.tv_get_auth_code_btn));
        // the user types the code once the app says it was sent
        assertTrue(AppRun.await(15000, () -> "已发送".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) auth.findViewById(R.id.edt_auth_code)).setText(
                Store.text(Backend.store().first("smsCodes", "mobile", "13800000003"), "code"));
        AppRun.click(auth.findViewById(R.id.btn_auth));
        assertTrue(AppRun.await(15000, auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("1", Store.text(Backend.store().first("users", "mobile", "13800000003"), "isPhoneValidate"));

        shadowOf(login).receiveResult(auth.getIntent(), Activity.RESULT_OK, null);
        assertTrue(AppRun.next(15000) instanceof MainActivity);
    }
}
