package com.norleria.butler.butler.workplace.house.service.community.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.community.CommunityRun;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L2: a house source opened from its notice shows its page; sharing asks for WeChat when it is missing. */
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
        MultipleStateFrameLayout states = detail.findViewById(R.id.multiple_state_layout);
        ViewGroup content = detail.findViewById(R.id.ll_container);

        // the detail came: its page is in the content, which shows
        assertTrue(AppRun.await(3000, () -> !CommunityRun.all(content, WebView.class).isEmpty()));
        assertEquals(content, states.getCurrentShowingView());
        assertEquals(View.VISIBLE, content.getVisibility());

        ClueRun.tap(detail, R.id.title_bar_right_image);
        ClueRun.tapInDialog("朋友圈");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // a source the back end does not hold shows its message and the error view, without a page
        Activity missing = ClueRun.open(CommunityHouseDetailActivity.class, new Intent().putExtra("intent://param_id", "99"));
        MultipleStateFrameLayout missingStates = missing.findViewById(R.id.multiple_state_layout);
        assertTrue(AppRun.await(3000, () -> "房源不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(missingStates.getErrorView(), missingStates.getCurrentShowingView());
        assertTrue(CommunityRun.all(missing.findViewById(R.id.ll_container), WebView.class).isEmpty());
    }
}
