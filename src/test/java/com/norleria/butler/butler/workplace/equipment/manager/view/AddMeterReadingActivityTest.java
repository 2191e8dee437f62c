package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.Store;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A room's readings for the month, entered and saved; readings the code refuses. */
@RunWith(RobolectricTestRunner.class)
public class AddMeterReadingActivityTest {

    private AddMeterReadingActivity screen;
    private RecyclerView fees;

    @Before
    public void openRoom501() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
        screen = Robolectric.buildActivity(AddMeterReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMeterReadingActivity.class)).setup().get();
        assertTrue(AppRun.await(10000, () -> !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(screen.findViewById(R.id.btn_inquire).isEnabled());
        AppRun.tap(screen.findViewById(R.id.rl_the_district));
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(communities, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("北苑家园", text(R.id.tv_the_district));
        AppRun.tap(screen.findViewById(R.id.rl_the_floor));
        confirmPicker("3号楼2单元");
        AppRun.tap(screen.findViewById(R.id.rl_a_room));
        confirmPicker("501");
        assertEquals("501室", text(R.id.tv_a_room));
        assertTrue(screen.findViewById(R.id.btn_inquire).isEnabled());
        click(R.id.btn_inquire);
        fees = screen.findViewById(R.id.rv_list);
        assertTrue(AppRun.await(10000, () -> fees.findViewHolderForAdapterPosition(2) != null));
        assertEquals("陈晨", text(R.id.tv_user_data));
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    private void click(int id) {
        AppRun.tap(screen.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses OK on the picker once it shows the given choice. */
    private static void confirmPicker(String choice) throws Exception {
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice)));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(press(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok)));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof com.norleria.butler.common.widget.contrarywind.view.WheelView) {
            com.norleria.butler.common.widget.contrarywind.view.WheelView wheel = (com.norleria.butler.common.widget.contrarywind.view.WheelView) view;
            return wheel.getAdapter() != null && String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem())).contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean press(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private EditText reading(int row) {
        EditText input = fees.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_data);
        input.requestFocus();
        return input;
    }

    @Test
    public void monthReadingIsSaved() throws Exception {
        assertEquals(View.GONE, fees.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_data).getVisibility());
        reading(0).setText("130.5");
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        click(R.id.btn_save);
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.meter_reading_save_ok))));
        assertEquals(1, Backend.store().find("meterReadings", r -> Store.text(r, "spaceId").equals("5001")
                && Store.text(r, "reading").equals("130.5") && Store.text(r, "userId").equals("1001")).size());
    }

    @Test
    public void emptyReadingCannotBeSaved_oneOverTheLimitIsTakenBack_oneBelowTheLastIsRefused() throws Exception {
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());
        EditText water = reading(0);
        water.setText("100000");
        assertEquals("", water.getText().toString());
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());

        water.setText("100");
        click(R.id.btn_save);
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.meter_reading_save_fail))));
        assertEquals(6, Backend.store().table("meterReadings").size());
    }
}
