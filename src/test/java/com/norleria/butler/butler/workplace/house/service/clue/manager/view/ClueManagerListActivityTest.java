package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.house.service.ClueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clue manager from tile 93 lists the house clues of the service centre chosen in its switch; a failed one is deleted. */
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
    public void theHouseTabListsTheClueOfTheChosenCentreOnlyAndAFailedClueIsDeleted() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity manager = ClueRun.open(ClueManagerListActivity.class, new Intent());
        // The first centre comes preselected. Its first list can race the page's own first load
        // (both under one request tag: the later answer is dropped), so the test switches centre.
        assertTrue(ClueRun.shows(manager, "北苑服务中心"));
        assertTrue(ClueRun.shows(manager, "清友园 5栋2单元601室"));
        ClueRun.tap(manager, R.id.tv_service_center);
        PopupWindow centres = AppRun.await(5000, () -> shadowOf(ClueRun.app()).getLatestPopupWindow());
        // Its rows are as tall as the list, so the row is tapped through the list's own listener.
        RecyclerView rows = centres.getContentView().findViewById(R.id.rv_container);
        BaseQuickAdapter<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem, ?> items = (BaseQuickAdapter) rows.getAdapter();
        int wangjing = 0;
        while (!"望京服务中心".equals(items.getData().get(wangjing).name)) {
            wangjing++;
        }
        items.getOnItemClickListener().onItemClick(items, rows, wangjing);
        assertTrue(AppRun.screen(manager), AppRun.await(8000, () -> AppRun.screen(manager).contains("望京花园 2栋3单元302室")
                && !AppRun.screen(manager).contains("清友园 5栋2单元601室")));

        AppRun.tap(ClueRun.row(manager.getWindow().getDecorView(), "望京花园 2栋3单元302室").findViewById(R.id.iv_del));
        ClueRun.tapInDialog(manager.getString(R.string.ok));
        assertTrue(AppRun.screen(manager), AppRun.await(8000, () -> !AppRun.screen(manager).contains("望京花园 2栋3单元302室")));
        assertEquals("true", ClueRun.stored("houseClues", c -> c.get("id").getAsString().equals("3")).get(0).get("deleted").getAsString());
    }
}
