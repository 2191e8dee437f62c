package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertTrue;
import static standin.backend.Store.text;

/** A customer-source clue opened from its notice and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class SourceClueDetailActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theClueShowsItsCustomerAndCanBeConfirmed() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity detail = ClueRun.open(SourceClueDetailActivity.class, new Intent().putExtra("intent://clue_id", "1"));
        assertTrue(ClueRun.shows(detail, "赵先生"));
        String shown = AppRun.screen(detail);
        assertTrue(shown.contains("求租"));
        assertTrue(shown.contains("3000-5000"));
        assertTrue(shown.contains("二室"));
        ClueRun.tap(detail, R.id.btn_submit);
        ClueRun.tapInDialog("确定");

        assertTrue(AppRun.await(5000, () -> text(ClueRun.stored("customerClues", c -> text(c, "id").equals("1")).get(0), "valid_status").equals("20")));
    }
}
