package com.norleria.butler.butler.workplace.house.service.clue.decoration;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.AppRun;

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

/** A new decoration clue from tile 29. */
@RunWith(RobolectricTestRunner.class)
public class DecorationClueActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void aDecorationClueIsStoredForTheCommunityChosenWithItsRemark() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity form = ClueRun.open(DecorationClueActivity.class, new Intent());
        assertTrue(ClueRun.shows(form, "北苑家园"));
        AppRun.tap(form.findViewById(R.id.ll_community_select));
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(null, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        ClueRun.type(form, R.id.edt_connect_name, "吴女士");
        ClueRun.type(form, R.id.edt_connect_mobile, "13900000077");
        ClueRun.type(form, R.id.edt_remark, "卫生间改造");
        ClueRun.tap(form, R.id.tv_confirm_btn);

        assertTrue(ClueRun.shows(form, "提交成功"));
        assertEquals(1, ClueRun.stored("decorationClues", c -> text(c, "phone").equals("13900000077")
                && text(c, "remark").equals("卫生间改造") && text(c, "create_name").equals("张磊")
                && text(c, "community_id").equals("3002")).size());
    }
}
