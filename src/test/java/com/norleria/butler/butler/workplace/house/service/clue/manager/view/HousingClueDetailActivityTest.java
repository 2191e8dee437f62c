package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Store.text;

/** A house clue opened from its notice, confirmed, or marked failed with a reason. */
@RunWith(RobolectricTestRunner.class)
public class HousingClueDetailActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void butler() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
    }

    /** The intent NotificationUtils.navHousingClue builds for a rent clue. */
    private Activity notice() throws Exception {
        Activity detail = ClueRun.open(HousingClueDetailActivity.class,
                new Intent().putExtra("intent://clue_id", "1").putExtra("intent://clue_type", 20));
        assertTrue(ClueRun.shows(detail, "北苑家园 1栋1单元101室"));
        return detail;
    }

    @Test
    public void confirmingAClueMakesItValid() throws Exception {
        Activity detail = notice();
        String shown = AppRun.screen(detail);
        assertTrue(shown.contains("王女士"));
        assertTrue(shown.contains("整租"));
        assertTrue(shown.contains("待审核"));
        ClueRun.tap(detail, R.id.btn_submit);
        ClueRun.tapInDialog("确定");

        assertTrue(AppRun.await(5000, () -> text(ClueRun.stored("houseClues", c -> text(c, "id").equals("1")).get(0), "valid_status").equals("20")));
    }

    @Test
    public void aConfirmationThatFailsIsNotReportedAsDone() throws Exception {
        Activity detail = notice();
        // another butler has checked the clue meanwhile
        ClueRun.stored("houseClues", c -> text(c, "id").equals("1")).get(0).addProperty("valid_status", 20);
        ClueRun.tap(detail, R.id.btn_submit);
        ClueRun.tapInDialog("确定");

        assertTrue(AppRun.await(8000, detail::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
    }

    @Test
    public void markingAClueFailedStoresItsReason() throws Exception {
        Activity detail = notice();
        ClueRun.tap(detail, R.id.btn_cancel);
        Activity reasons = AppRun.next(5000);
        assertTrue(ClueRun.shows(reasons, "联系不上"));
        ClueRun.row(reasons.getWindow().getDecorView(), "联系不上").performClick();
        AppRun.await(300, () -> null);
        assertEquals("联系不上", ((TextView) reasons.findViewById(R.id.edt_other_reason)).getText().toString());
        ClueRun.tap(reasons, R.id.btn_submit);

        assertTrue(AppRun.await(5000, () -> text(ClueRun.stored("houseClues", c -> text(c, "id").equals("1")).get(0), "valid_status").equals("30")));
        assertEquals("2", text(ClueRun.stored("houseClues", c -> text(c, "id").equals("1")).get(0), "invalid_type"));
        assertEquals("联系不上", text(ClueRun.stored("houseClues", c -> text(c, "id").equals("1")).get(0), "invalid_txt"));
    }

    @Test
    public void anEmptyReasonTextCannotBeSubmitted() throws Exception {
        Activity detail = notice();
        ClueRun.tap(detail, R.id.btn_cancel);
        Activity reasons = AppRun.next(5000);
        assertTrue(ClueRun.shows(reasons, "联系不上"));
        ClueRun.type(reasons, R.id.edt_other_reason, "");

        assertFalse(reasons.findViewById(R.id.btn_submit).isEnabled());
    }
}
