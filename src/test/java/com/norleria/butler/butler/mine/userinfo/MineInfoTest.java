package com.norleria.butler.butler.mine.userinfo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.butler.mine.userinfo.view.MineInfoActivity;
import com.norleria.butler.butler.mine.userinfo.view.ServiceCenterListActivity;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The butler's own profile, its avatar, signature and service centres. */
@RunWith(RobolectricTestRunner.class)
public class MineInfoTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private ActivityController<MineInfoActivity> profile;

    private MineInfoActivity open(String account, String password) throws Exception {
        AppRun.login(account, password);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineInfoActivity.start(host);
        profile = Robolectric.buildActivity(MineInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        return profile.get();
    }

    /** The profile listens on the app's event bus until it is destroyed. */
    @After
    public void close() {
        profile.pause().stop().destroy();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheButlerAndAPickedAvatarIsSavedForHim() throws Exception {
        MineInfoActivity info = open("13800000001", "butler123");
        assertEquals("张磊", text(info, R.id.user_name_tv));
        assertEquals("1001", text(info, R.id.account_Id));
        assertEquals("男", text(info, R.id.sex_tv));
        assertEquals("共2家", text(info, R.id.service_center_tv));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MineTestSupport.click(info.findViewById(R.id.user_avert_view));
        ShadowActivity screen = shadowOf(info);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("image-path", crop.getStringExtra("image-path")));

        // the chat server keeps the picture and names its new version; the profile saves that version
        assertTrue(AppRun.await(10000, () -> Store.text(Backend.store().get("users", "1001"), "img").equals("1")));
        assertTrue(AppRun.await(10000, () -> !info.isDirty()));
        assertEquals("保存用户信息成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signatureSavedFromTheProfileShowsThere() throws Exception {
        MineInfoActivity info = open("13800000001", "butler123");
        MineTestSupport.click(info.findViewById(R.id.personal_sign_rl));
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(152, request.requestCode);
        PersonalSignActivity sign = Robolectric.buildActivity(PersonalSignActivity.class, request.intent).setup().get();
        ((EditText) sign.findViewById(R.id.personal_sign_et)).append("热心服务每一天");
        assertEquals("8", text(sign, R.id.ed_num));
        MineTestSupport.click(sign.findViewById(R.id.title_bar_right_txt));
        assertTrue(AppRun.await(10000, sign::isFinishing));
        assertEquals("热心服务每一天", Store.text(Backend.store().get("users", "1001"), "signature"));

        shadowOf(info).receiveResult(request.intent, shadowOf(sign).getResultCode(), null);
        assertEquals("热心服务每一天", text(info, R.id.personal_sign_tv));
    }

    @Test
    public void aCentreManagerOpensHisServiceCentres() throws Exception {
        Backend.store().get("users", "1004").addProperty("userType", 6);
        MineInfoActivity info = open("13800000004", "manager123");
        MineTestSupport.click(info.findViewById(R.id.ll_service_center));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ServiceCenterListActivity.class.getName(), next.getComponent().getClassName());
        ServiceCenterListActivity centres = Robolectric.buildActivity(ServiceCenterListActivity.class, next).setup().get();
        RecyclerView list = centres.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> list.getChildCount() == 2));
        assertEquals("[北苑服务中心, 望京服务中心]", MineTestSupport.rowTexts(list, R.id.service_center_name).toString());
    }

    @Test
    public void aButlerWithoutCentresToManageCannotOpenTheList() throws Exception {
        MineInfoActivity info = open("13800000001", "butler123");
        MineTestSupport.click(info.findViewById(R.id.ll_service_center));
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }
}
