package com.norleria.butler.butler.workplace.operation.manager.business.pointer.h5;

import android.app.Activity;
import android.webkit.WebView;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static com.norleria.butler.butler.workplace.community.CommunityRun.host;
import static com.norleria.butler.butler.workplace.community.CommunityRun.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data board page the workplace tile opens. */
@RunWith(RobolectricTestRunner.class)
public class BusinessPointerH5ActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() throws Exception {
        com.norleria.butler.butler.workplace.community.CommunityRun.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void theTileOpensTheButlersIndicatorPage() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        String url = "http://h5.app.example/vue/indicator.html?uid=" + AccountManager.getInstance().getButlerUserId();
        Activity host = host();
        BusinessPointerH5Activity.start(host, url);
        BusinessPointerH5Activity board = (BusinessPointerH5Activity) next(host);
        WebView page = board.agentWeb.getWebCreator().getWebView();
        assertEquals("http://h5.app.example/vue/indicator.html?uid=1001", shadowOf(page).getLastLoadedUrl());

        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://h5.app.example/vue/detail.html"));
        assertFalse(board.isFinishing());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://h5.app.example/intent://goback"));
        assertTrue(board.isFinishing());
    }

    @Test
    public void withoutAnAddressTheHomePageLoads() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity host = host();
        BusinessPointerH5Activity.start(host, "");
        BusinessPointerH5Activity board = (BusinessPointerH5Activity) next(host);
        assertEquals("http://home.example/", shadowOf(board.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
