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
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** L2: a house source opened from its notice; sharing asks for WeChat when it is missing. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHouseDetailActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theSourceLoadsByIdAndItsShareNeedsWeChat() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity detail = ClueRun.open(CommunityHouseDetailActivity.class, new Intent().putExtra("intent://param_id", "1"));
        AppRun.await(3000, () -> detail.findViewById(R.id.ll_container) != null
                && ((android.view.ViewGroup) detail.findViewById(R.id.ll_container)).getChildCount() > 0);
        ClueRun.tap(detail, R.id.title_bar_right_image);
        ClueRun.tapInDialog("朋友圈");

        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
