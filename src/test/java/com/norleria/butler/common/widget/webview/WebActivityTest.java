package com.norleria.butler.common.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.common.event.FlagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page the rules row (and the notice list, the service rules) opens. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private WebActivity open(String url, boolean showRefresh) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(host, url, showRefresh);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(ViewGroup container) {
        return (WebView) container.getChildAt(0);
    }

    @Test
    public void thePageLoadsItsAddressAndTakesTheTitleItReports() {
        WebActivity page = open("http://h5.example/2.0.0/rule.html", false);
        WebView web = webView(page.findViewById(R.id.ll_container));
        assertEquals("http://h5.example/2.0.0/rule.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.btn_refresh).getVisibility());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "管家规则");
        assertEquals("管家规则", ((TextView) page.findViewById(R.id.title_bar_name)).getText().toString());
        AppRun.tap(page.findViewById(R.id.title_bar_back_arrow));
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutAnAddressTheHomePageLoadsAndRefreshReloadsIt() {
        WebActivity page = open("", true);
        WebView web = webView(page.findViewById(R.id.ll_container));
        assertEquals("http://home.example/", shadowOf(web).getLastLoadedUrl());
        MineTestSupport.click(page.findViewById(R.id.btn_refresh));
        assertEquals(1, ((ShadowWebView) shadowOf(web)).getReloadInvocations());
    }

    public static class Flags {
        final List<Boolean> posted = new ArrayList<>();

        @Subscribe
        public void on(FlagEvent event) {
            posted.add(event.flag);
        }
    }

    @Test
    public void theNoticeListLinkClosesThePageAndAsksForTheList() {
        WebActivity page = open("http://h5.example/notice.html", false);
        WebView web = webView(page.findViewById(R.id.ll_container));
        Flags flags = new Flags();
        EventBus.getDefault().register(flags);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.example/other.html"));
        assertFalse(page.isFinishing());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "router://community_notify_query_list?x=1"));
        EventBus.getDefault().unregister(flags);
        assertTrue(page.isFinishing());
        assertEquals("[true]", flags.posted.toString());
    }
}
