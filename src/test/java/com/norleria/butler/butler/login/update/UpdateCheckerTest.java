package com.norleria.butler.butler.login.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.butler.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main offers a newer version (cancel puts the check off a day); the download service fetches it and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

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

    private static void storeVersion() {
        JsonObject version = new JsonObject();
        version.addProperty("name", "2.4.0");
        version.addProperty("force", false);
        version.addProperty("content", "2.4.0 上线了");
        version.addProperty("file", "butler-2.4.0.apk");
        version.addProperty("downloadUrl", "${butler.url.upgrade}apk/butler-2.4.0.apk");
        Backend.store().insert("versions", version);
    }

    @Test
    public void mainOffersTheNewVersionAndCancelPutsTheCheckOffForADay() throws Exception {
        storeVersion();
        AppRun.launch();
        Activity main = AppRun.login(AppRun.next(10000), "13800000001", "butler123");
        assertTrue(main instanceof MainActivity);
        Dialog offer = AppRun.await(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.4.0 上线了") ? ShadowDialog.getLatestDialog() : null);
        assertTrue(SettingManager.getInstance().isUpdateDeadLinePassed());
        AppRun.click(offer.findViewById(R.id.btn_cancel));
        assertFalse(SettingManager.getInstance().isUpdateDeadLinePassed());
    }

    @Test
    public void theDownloadServiceFetchesThePackageAndOpensTheInstaller() throws Exception {
        storeVersion();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class);
        intent.putExtra("url", System.getProperty("butler.url.upgrade") + "apk/butler-2.4.0.apk");
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        Intent install = AppRun.await(5000, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("stand-in package 2.4.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }
}
