package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The property-fee QR page from head tile 91, another community chosen, and its share without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlaceChargeActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theFirstCommunityOfTheButlerIsShownAnotherIsChosenAndSharingAsksForWeChat() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        // The intent WorkPlaceChargeActivity.start builds for the head tile.
        Activity charge = ClueRun.open(WorkPlaceChargeActivity.class, new Intent().putExtra("gid", "3003")
                .putExtra("groupName", "望京花园").putExtra("departmentName", "望京服务中心"));
        assertTrue(ClueRun.shows(charge, "北苑家园"));
        assertTrue(ClueRun.shows(charge, "北苑服务中心"));
        AppRun.tap(charge.findViewById(R.id.name_layout));
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(null, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertEquals("望京花园", ((TextView) charge.findViewById(R.id.charge_name)).getText().toString());
        assertEquals("望京服务中心", ((TextView) charge.findViewById(R.id.charge_tv)).getText().toString());
        ClueRun.tap(charge, R.id.title_bar_right_txt);
        ClueRun.tapInDialog("微信好友");

        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCentreWithoutCommunitiesLeavesTheOthersToChoose() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        AppRun.addCentreWithoutCommunities();
        Activity charge = ClueRun.open(WorkPlaceChargeActivity.class, new Intent().putExtra("gid", "3001")
                .putExtra("groupName", "北苑家园").putExtra("departmentName", "北苑服务中心"));
        assertTrue(ClueRun.shows(charge, "北苑家园"));
        AppRun.tap(charge.findViewById(R.id.name_layout));
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(null, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        assertEquals("望京花园", ((TextView) charge.findViewById(R.id.charge_name)).getText().toString());
    }
}
