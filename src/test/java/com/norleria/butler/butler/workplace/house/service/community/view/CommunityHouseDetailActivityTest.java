package com.norleria.butler.butler.workplace.house.service.community.view;

import android.app.Activity;
import android.content.Intent;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A house source opened from its notice shows its page; sharing asks for WeChat when it is missing. */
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
    public void theSourceLoadsByIdShowsItsPageAndItsShareNeedsWeChat() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity detail = ClueRun.open(CommunityHouseDetailActivity.class, new Intent().putExtra("intent://param_id", "1"));
        MultipleStateFrameLayout states = detail.findViewById(R.id.multiple_state_layout);
        ViewGroup content = detail.findViewById(R.id.ll_container);

        // the detail came: the content shows the house's page, which the back end serves with its title
        List<WebView> pages = AppRun.await(3000, () -> CommunityRun.all(content, WebView.class).isEmpty() ? null : CommunityRun.all(content, WebView.class));
        assertEquals(1, pages.size());
        assertEquals(content, states.getCurrentShowingView());
        String page = shadowOf(pages.get(0)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(page, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("北苑家园 精装两居 近地铁"));
        }

        AppRun.tap(detail.findViewById(R.id.title_bar_right_image));
        ClueRun.tapInDialog("朋友圈");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSourceTheBackEndDoesNotHoldShowsItsMessageAndTheErrorView() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity missing = ClueRun.open(CommunityHouseDetailActivity.class, new Intent().putExtra("intent://param_id", "99"));
        MultipleStateFrameLayout states = missing.findViewById(R.id.multiple_state_layout);
        assertTrue(AppRun.await(3000, () -> "房源不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(states.getErrorView(), states.getCurrentShowingView());
        assertTrue(CommunityRun.all(missing.findViewById(R.id.ll_container), WebView.class).isEmpty());
    }
}
