package com.prilania.cysdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.prilania.cysdk.collection.EventCollector;
import com.norleria.butler.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

/** The ad-skip page loads in a hidden web view of the activity, and its result is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSkipLoaderTest {

    @Test
    public void theHiddenPageLoadsAndItsResultIsReported() throws Exception {
        StandIns.startAll();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventCollector.init(activity.getApplication(), "app-1");
        AdSkipManager.init(activity);

        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(AdSkipManager.url, shadowOf(web).getLastLoadedUrl());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "cyadskip:aid-42"));
        JsonObject reported = AppRun.await(10000, () -> Backend.store().first("cysdkEvents", "type", "ReportMessage"));
        assertNotNull("not reported", reported);
        assertEquals("aid-42", Store.text(reported.getAsJsonObject("data"), "content"));
        StandIns.stopAll();
    }
}
