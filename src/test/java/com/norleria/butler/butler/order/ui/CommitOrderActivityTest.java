package com.norleria.butler.butler.order.ui;

import android.app.Activity;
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

import java.util.List;

import standin.StandIns;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E6: charging a finished repair, the two fees typed into the fields that name them. */
@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest {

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
}
