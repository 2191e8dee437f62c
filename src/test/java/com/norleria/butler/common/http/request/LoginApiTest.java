package com.norleria.butler.common.http.request;

import android.app.Application;

import com.google.gson.JsonObject;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.mobile.auth.bean.CheckModifyPwdAuthCodeBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A3, A4, A5, B2: login, SMS codes, password changes and the workplace config against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginApiTest {

    private ButlerApi api;

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void connect() {
        api = new Retrofit.Builder().baseUrl(ApiUrls.housekeeperUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ButlerApi.class);
    }

    private static String lastCode(String mobile) {
        return Store.text(Backend.store().first("smsCodes", "mobile", mobile), "code");
    }

    @Test
    public void goodPasswordGivesTheUserWithRoleFields_wrongOneGivesTheServersMessage() throws Exception {
        ButlerUserBean express = api.getLoginInfo("liqiang", "express123").execute().body();
        assertEquals(1, express.apistatus);
        assertEquals(1, express.result.bigUserType);
        assertEquals(20, express.result.userType);
        assertEquals("P1002", express.result.workingKeyVto.partnerId);
        assertFalse(express.result.token.isEmpty());

        ButlerUserBean wrong = api.getLoginInfo("liqiang", "express124").execute().body();
        assertEquals(0, wrong.apistatus);
        assertEquals("账号或密码错误", wrong.result.error_zh_CN);
    }

    @Test
    public void workplaceTilesAndServiceCentresAreTheUsersOwn() throws Exception {
        WorkPlaceConfigBean butler = api.getWorkPlaceConfig("1001").execute().body();
        assertEquals(90, butler.result.headList.get(0).rescId);
        assertEquals(5, butler.result.bodyList.size());
        assertEquals(94, api.getWorkPlaceConfig("1002").execute().body().result.headList.get(0).rescId);
        assertEquals(2, api.getServiceCenterListByUid("1001").execute().body().result.data.size());
        assertEquals(1, api.getServiceCenterListByUid("1002").execute().body().result.data.size());
    }

    @Test
    public void passwordSetAfterTheSmsCheckWorksAtTheNextLogin() throws Exception {
        String mobile = "13800000001";
        assertEquals(1, api.getAuthCode(mobile).execute().body().apistatus);
        assertEquals(0, api.checkModifyPwdAuthCode(mobile, "x" + lastCode(mobile)).execute().body().apistatus);
        CheckModifyPwdAuthCodeBean checked = api.checkModifyPwdAuthCode(mobile, lastCode(mobile)).execute().body();
        assertEquals("1001", checked.result.id);

        JsonObject submit = new JsonObject();
        submit.addProperty("id", checked.result.id);
        submit.addProperty("newPassword", "changed456");
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), submit.toString());
        assertEquals(1, api.modifyPasswordWithoutOldPwd(body).execute().body().apistatus);
        assertEquals(0, api.modifyPasswordWithoutOldPwd(body).execute().body().apistatus);

        assertEquals(0, api.getLoginInfo("zhanglei", "butler123").execute().body().apistatus);
        assertEquals(1, api.getLoginInfo("zhanglei", "changed456").execute().body().apistatus);
    }

    @Test
    public void phoneCheckedBySmsCodeIsValidatedAtTheNextLogin() throws Exception {
        ButlerUserBean before = api.getLoginInfo("wangfang", "newbie123").execute().body();
        assertEquals(0, before.result.isPhoneValidate);
        assertNotNull(api.getAuthCode(before.result.id, before.result.mobile).execute().body());
        assertTrue(api.getAuthCodeWithToken(before.result.id, before.result.mobile, lastCode(before.result.mobile))
                .execute().body().result.isSuccess);
        assertEquals(1, api.getLoginInfo("wangfang", "newbie123").execute().body().result.isPhoneValidate);
    }
}
