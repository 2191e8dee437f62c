package com.norleria.butler.common.http.request;

import android.app.Application;

import com.google.gson.JsonObject;
import com.norleria.butler.butler.login.update.bean.UpdateRequestBean;
import com.norleria.butler.butler.login.update.bean.UpdateResponseBean;
import com.norleria.butler.common.http.ApiUrls;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A6: the update check against the back-end stand-in, as LoginModelImpl sends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckApiTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private static UpdateResponseBean check(String versionName) throws Exception {
        AppUpdateApi api = new Retrofit.Builder().baseUrl(ApiUrls.upgradeAppUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(AppUpdateApi.class);
        UpdateRequestBean request = new UpdateRequestBean();
        request.version.name = versionName;
        return api.checkUpdate(request).execute().body();
    }

    private static void storeVersion(String name, boolean force) {
        JsonObject v = new JsonObject();
        v.addProperty("name", name);
        v.addProperty("force", force);
        v.addProperty("content", "新版本 " + name);
        v.addProperty("downloadUrl", "${butler.url.upgrade}apk/butler-" + name + ".apk");
        Backend.store().insert("versions", v);
    }

    @Test
    public void newestVersionNeedsNoUpdate_newerOneIsOffered_aForcedOneBetweenForcesIt() throws Exception {
        assertFalse(check("2.3.8").result.upgrade);

        storeVersion("2.4.0", false);
        UpdateResponseBean offered = check("2.3.8");
        assertTrue(offered.result.upgrade);
        assertFalse(offered.result.upgradeInfo.force);
        assertEquals(ApiUrls.upgradeUrl() + "apk/butler-2.4.0.apk", offered.result.upgradeInfo.downloadUrl);

        storeVersion("2.3.10", true);
        UpdateResponseBean forced = check("2.3.8");
        assertTrue(forced.result.upgradeInfo.force);
        assertEquals("新版本 2.4.0", forced.result.upgradeInfo.content);
        assertFalse(check("2.3.10").result.upgradeInfo.force);
    }
}
