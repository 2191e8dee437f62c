package com.norleria.butler.butler.workplace.house.service.community.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.backend.Store.text;

/** Community info from tile 40, previewed and saved, shows again when reopened. */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoInputActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void savedCommunityInfoShowsInItsPreviewAndWhenReopened() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity input = ClueRun.open(CommunityInfoInputActivity.class, new Intent());
        assertTrue(ClueRun.shows(input, "北苑家园位于北苑路1号"));
        assertTrue(AppRun.screen(input).contains("小区大门"));
        ClueRun.type(input, R.id.et_content, "北苑家园紧邻地铁站，配套齐全。");
        ClueRun.tap(input, R.id.btn_preview);

        Activity preview = AppRun.next(5000);
        assertTrue(ClueRun.shows(preview, "北苑家园紧邻地铁站，配套齐全。"));
        assertTrue(AppRun.screen(preview).contains("北苑路1号"));
        ClueRun.tap(preview, R.id.btn_save);
        assertTrue(AppRun.await(5000, () -> text(ClueRun.stored("communityInfos", c -> text(c, "id").equals("3001")).get(0), "intra")
                .equals("北苑家园紧邻地铁站，配套齐全。")));

        Activity again = ClueRun.open(CommunityInfoInputActivity.class, new Intent());
        assertTrue(AppRun.await(5000, () -> "北苑家园紧邻地铁站，配套齐全。".equals(((TextView) again.findViewById(R.id.et_content)).getText().toString())));
        assertEquals("15/500", ((TextView) again.findViewById(R.id.tv_edt_num)).getText().toString());
    }

    @Test
    public void communityInfoWithFloorPlansOfALongIdShows() throws Exception {
        AppRun.reset();
        JsonObject plan = new JsonObject();
        plan.addProperty("gid", 1516845301747L);
        plan.addProperty("picture", "p-plan-1516845301747-2");
        plan.addProperty("houseArea", "92.0");
        plan.addProperty("houseType", 2);
        JsonArray plans = new JsonArray();
        plans.add(plan);
        Backend.store().get("communityInfos", "3001").add("groupHousePictureList", plans);
        AppRun.login("13800000001", "butler123");
        Activity input = ClueRun.open(CommunityInfoInputActivity.class, new Intent());
        assertTrue(ClueRun.shows(input, "北苑家园位于北苑路1号"));
    }

    @Test
    public void aFirstCentreWithoutCommunitiesLeavesTheOthersToChoose() throws Exception {
        AppRun.reset();
        Backend.store().first("serviceCentres", "mid", "201").add("groups", new JsonArray());
        AppRun.login("13800000001", "butler123");
        Activity input = ClueRun.open(CommunityInfoInputActivity.class, new Intent());
        AppRun.await(1000, () -> null);
        ClueRun.tap(input, R.id.rl_community);
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(null, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertTrue(ClueRun.shows(input, "望京花园"));
    }
}
