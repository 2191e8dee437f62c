package com.norleria.butler.butler.order.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIns;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Finishing an order takes a text and keeps the pictures uploaded with it. Charging a
 * finished repair: the two fees typed into the fields that name them.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishOrderActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() {
        OrderTestSupport.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void finishingAComplaintWithAPictureStoresTextAndPicture() throws Exception {
        AppRun.login("13800000001", "butler123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity detail = OrderTestSupport.host();
        FinishOrderActivity.start(detail, "5102", 84);
        Activity finish = OrderTestSupport.started(detail);

        OrderTestSupport.tap(finish.findViewById(R.id.btn_ok));
        assertEquals("请输入完成情况", ShadowToast.getTextOfLatestToast());

        GridView grid = finish.findViewById(R.id.pic_gridView);
        grid.getChildAt(0).findViewById(R.id.item_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(finish).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(finish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        AppRun.await(5000, () -> !Store.text(OrderTestSupport.record("pictures", "size", "4"), "id").isEmpty());

        ((TextView) finish.findViewById(R.id.edt_other_reson)).setText("已协调保洁每日清运");
        OrderTestSupport.tap(finish.findViewById(R.id.btn_ok));
        AppRun.await(5000, finish::isFinishing);

        JsonObject complaint = OrderTestSupport.record("proposals", "id", "5102");
        assertEquals("3", Store.text(complaint, "status"));
        assertEquals("已协调保洁每日清运", Store.text(complaint, "finishFeeback"));
        String uploaded = Store.text(OrderTestSupport.record("pictures", "size", "4"), "id");
        assertTrue(Store.text(complaint, "finishImgs").endsWith(uploaded));
        assertEquals(1, complaint.getAsJsonArray("finishImgList").size());
        assertEquals(258, shadowOf(finish).getResultCode());
    }

    @Test
    public void theVisitAndMaterialFeesAreChargedForTheRepair() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = OrderTestSupport.host();
        CommitOrderActivity.start(detail, "7104", false);
        Activity charge = OrderTestSupport.started(detail);

        List<String> shown = AppRun.texts(charge.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("[请输入上门费]") && shown.contains("[请输入材料费]"));
        AppRun.tap(charge.findViewById(R.id.edt_time_fee));
        ((TextView) charge.findViewById(R.id.edt_time_fee)).setText("50");
        AppRun.tap(charge.findViewById(R.id.edt_material_fee));
        ((TextView) charge.findViewById(R.id.edt_material_fee)).setText("20.5");
        AppRun.tap(charge.findViewById(R.id.btn_ok));
        AppRun.await(5000, charge::isFinishing);

        JsonObject fee = OrderTestSupport.record("repairCharges", "repairId", "7104");
        assertEquals("5000", Store.text(fee, "workingHoursFee"));
        assertEquals("2050", Store.text(fee, "materialsFee"));
        assertEquals("1", Store.text(fee, "payTypeCode"));
    }

    @Test
    public void aFeeWithCentsIsChargedToTheCent() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = OrderTestSupport.host();
        CommitOrderActivity.start(detail, "7101", false);
        Activity charge = OrderTestSupport.started(detail);

        AppRun.tap(charge.findViewById(R.id.edt_time_fee));
        ((TextView) charge.findViewById(R.id.edt_time_fee)).setText("2.3");
        AppRun.tap(charge.findViewById(R.id.btn_ok));
        AppRun.await(5000, charge::isFinishing);

        assertEquals("230", Store.text(OrderTestSupport.record("repairCharges", "repairId", "7101"), "workingHoursFee"));
    }

    @Test
    public void aChargeWithItsPayTypeUntickedAsksForOneAndSendsNothing() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = OrderTestSupport.host();
        CommitOrderActivity.start(detail, "7105", false);
        Activity charge = OrderTestSupport.started(detail);

        AppRun.tap(charge.findViewById(R.id.cb_close_item));
        AppRun.tap(charge.findViewById(R.id.edt_time_fee));
        ((TextView) charge.findViewById(R.id.edt_time_fee)).setText("50");
        AppRun.tap(charge.findViewById(R.id.btn_ok));
        AppRun.await(2000, charge::isFinishing);

        assertEquals("请选择付款方式", ShadowToast.getTextOfLatestToast());
        assertNull(OrderTestSupport.record("repairCharges", "repairId", "7105"));
    }
}
