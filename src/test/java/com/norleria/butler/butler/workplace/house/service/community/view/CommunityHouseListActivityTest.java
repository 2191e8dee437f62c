package com.norleria.butler.butler.workplace.house.service.community.view;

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

/** The community house sources from tile 32, rent tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHouseListActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theRentTabListsTheListedRentalsOfTheCentresCommunities() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity list = ClueRun.open(CommunityHouseListActivity.class, new Intent());
        assertTrue(ClueRun.shows(list, "北苑服务中心"));
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertTrue(ClueRun.shows(list, "北苑家园 精装两居 近地铁"));
        AppRun.await(300, () -> null);
    }
}
