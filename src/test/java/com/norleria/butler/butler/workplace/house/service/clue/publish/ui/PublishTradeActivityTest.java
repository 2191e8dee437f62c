package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.ClueManagerListActivity;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.backend.Store.text;

/** A rent clue (合租) published in three steps from tile 26 shows in the clue manager. */
@RunWith(RobolectricTestRunner.class)
public class PublishTradeActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void aCluePublishedInThreeStepsIsStoredAndShowsInTheClueManager() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        // Step one: the first community comes preselected; building, unit and room from the pickers.
        Activity house = ClueRun.open(PublishTradeActivity.class, new Intent().putExtra("type", 16));
        assertTrue(ClueRun.shows(house, "北苑家园"));
        ClueRun.tap(house, R.id.rl_floor);
        Dialog buildings = ShadowDialog.getLatestDialog();
        ClueRun.tapInDialog("OK");
        assertTrue(AppRun.await(5000, () -> ShadowDialog.getLatestDialog() != buildings && ShadowDialog.getLatestDialog().isShowing()));
        WheelView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.options1);
        assertEquals("101室", rooms.getAdapter().getItem(rooms.getCurrentItem()));
        ClueRun.tapInDialog("OK");
        assertTrue(ClueRun.shows(house, "1栋 1单元 101室"));
        ClueRun.tap(house, R.id.btn_split_rent);
        ClueRun.type(house, R.id.edt_price, "3600");
        ClueRun.tap(house, R.id.btn_next);

        // Step two: the room's area comes from the room list; layout, viewing time and a remark are added.
        Activity details = AppRun.next(5000);
        assertTrue(AppRun.await(5000, () -> "89.5".equals(((TextView) details.findViewById(R.id.et_area)).getText().toString())));
        AppRun.tap(details.findViewById(R.id.rl_house_style));
        Dialog style = ShadowDialog.getLatestDialog();
        ((WheelView) style.findViewById(R.id.options1)).scrollToItem(1);
        ClueRun.tapInDialog("OK");
        assertTrue(ClueRun.shows(details, "2室1厅1卫"));
        AppRun.tap(details.findViewById(R.id.rl_look_time));
        assertTrue(AppRun.await(5000, () -> ShadowDialog.getLatestDialog() != style && ShadowDialog.getLatestDialog().isShowing()));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).scrollToItem(1);
        ClueRun.tapInDialog("OK");
        assertTrue(ClueRun.shows(details, "周末 上午"));
        ClueRun.type(details, R.id.edt_remark, "南北通透");
        ClueRun.tap(details, R.id.btn_next);

        // Step three: contact and submit.
        Activity contact = AppRun.next(5000);
        ClueRun.type(contact, R.id.et_contact_name, "郑先生");
        ClueRun.type(contact, R.id.et_contact_phone, "13900000066");
        ClueRun.tap(contact, R.id.btn_next);
        assertTrue(ClueRun.shows(contact, "提交成功"));

        assertEquals(1, ClueRun.stored("houseClues", c -> text(c, "type").equals("20") && text(c, "community_id").equals("3001")
                && text(c, "room_no").equals("101") && text(c, "price").equals("3600") && text(c, "area").equals("89.5")
                && text(c, "remark").equals("南北通透") && text(c, "contact_mobile").equals("13900000066")
                && text(c, "house_type").equals("2室1厅1卫") && text(c, "part_time").equals("周末 上午")).size());
        Activity manager = ClueRun.open(ClueManagerListActivity.class, new Intent());
        assertTrue(ClueRun.shows(manager, "郑先生  13900000066"));
        ClueRun.row(manager.getWindow().getDecorView(), "郑先生  13900000066").performClick();
        Activity detail = AppRun.next(5000);
        assertTrue(AppRun.await(5000, () -> AppRun.screen(detail).contains("合租")));
    }
}
