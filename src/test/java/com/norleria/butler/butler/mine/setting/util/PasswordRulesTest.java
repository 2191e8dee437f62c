package com.norleria.butler.butler.mine.setting.util;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.widget.CleanEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks the password change makes before it sends anything, and what it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordRulesTest {

    private static CleanEditText field(String text) {
        CleanEditText field = new CleanEditText(RuntimeEnvironment.getApplication());
        field.setText(text);
        return field;
    }

    @Test
    public void everyFieldNeedsEightToSixteenCharactersAndTheNewOneTwice() {
        assertFalse(PasswordUtils.validatePasswordInput(field("butler123"), field("short"), field("short")));
        assertEquals("请输入8-16位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(PasswordUtils.validatePasswordInput(field("butler1234567890x"), field("fresh2024pw"), field("fresh2024pw")));
        assertEquals("请输入8-16位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(PasswordUtils.validatePasswordInput(field("butler123"), field("fresh2024pw"), field("fresh2024px")));
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(PasswordUtils.validatePasswordInput(field("butler123"), field(" fresh2024pw"), field("fresh2024pw ")));
    }

    @Test
    public void sentBodyNamesTheUserAndCarriesTheTrimmedPasswords() {
        AccountManager.getInstance().saveButlerUserInfo("{\"id\":\"1001\",\"norleriaUid\":51001,\"mobile\":\"13800000001\"}");
        JsonObject body = new JsonParser().parse(PasswordUtils.buildSavePasswordJson(field("butler123 "), field(" fresh2024pw"))).getAsJsonObject();
        assertEquals("1001", body.get("id").getAsString());
        assertEquals("butler123", body.get("oldPassword").getAsString());
        assertEquals("fresh2024pw", body.get("newPassword").getAsString());
        assertEquals("13800000001", body.get("updateUser").getAsString());
    }
}
