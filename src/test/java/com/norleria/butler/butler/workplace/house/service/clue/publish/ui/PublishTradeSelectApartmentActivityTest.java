package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Building, unit and room typed by hand go back to the step that asked for them. */
@RunWith(RobolectricTestRunner.class)
public class PublishTradeSelectApartmentActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void aCompleteAddressIsReturnedAndAnIncompleteOneCannotBe() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity entry = ClueRun.open(PublishTradeSelectApartmentActivity.class, new Intent());
        ClueRun.type(entry, R.id.edt_floor, "3");
        ClueRun.type(entry, R.id.edt_room, "302");
        assertFalse(entry.findViewById(R.id.btn_ok).isEnabled());
        // Without a unit: the "no unit" switch.
        AppRun.tap(entry.findViewById(R.id.iv_no_unit));
        assertTrue(entry.findViewById(R.id.btn_ok).isEnabled());
        ClueRun.tap(entry, R.id.btn_ok);

        ShadowActivity shadow = shadowOf(entry);
        assertTrue(entry.isFinishing());
        assertEquals(-100, shadow.getResultCode());
        assertEquals("3", shadow.getResultIntent().getStringExtra("intent://result_param_floor"));
        assertEquals("", shadow.getResultIntent().getStringExtra("intent://result_param_unit"));
        assertEquals("302", shadow.getResultIntent().getStringExtra("intent://result_param_room"));
    }
}
