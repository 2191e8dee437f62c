package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.AppRun;
import com.norleria.butler.butler.workplace.house.service.ClueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertTrue;

/** J3: the clue manager from tile 93 lists the house clues of the first service centre. */
@RunWith(RobolectricTestRunner.class)
public class ClueManagerListActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theHouseTabListsTheClueOfTheChosenCentreOnly() throws Exception {
        ClueRun.loggedIn();
        Activity manager = ClueRun.open(ClueManagerListActivity.class, new Intent());
        assertTrue(ClueRun.shows(manager, "北苑服务中心"));
        // Once the centre is chosen the list holds its two clues, not the one of the second centre.
        assertTrue(AppRun.screen(manager), AppRun.await(8000, () -> AppRun.screen(manager).contains("清友园 5栋2单元601室")
                && AppRun.screen(manager).contains("北苑家园 1栋1单元101室")
                && !AppRun.screen(manager).contains("望京花园 2栋3单元302室")));
    }
}
