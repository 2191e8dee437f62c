package com.norleria.butler.butler.workplace.sercurity.manager.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The visitor page opens for the butler and reloads for the community picked. */
@RunWith(RobolectricTestRunner.class)
public class GuestRecordQueryH5ActivityTest {

    @Before
    public void logIn() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    @Test
    public void visitorPageIsTheButlers_pickingACommunityReloadsItForThatCommunity() throws Exception {
        GuestRecordQueryH5Activity page = Robolectric.buildActivity(GuestRecordQueryH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuestRecordQueryH5Activity.class)).setup().get();
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.ll_container)).getChildAt(0);
        String first = shadowOf(web).getLastLoadedUrl();
        assertTrue(first, first.contains("visitor.html#/visitor/list?uid=1001"));

        // the picker lists the centres once they came back; until then it holds only "all"
        PopupWindow picker = AppRun.await(10000, () -> {
            page.findViewById(R.id.tv_service_center2).performClick();
            AppRun.await(200, () -> null);
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView rows = shown == null ? null : shown.getContentView().findViewById(R.id.rv_container);
            if (rows != null && rows.getAdapter().getItemCount() > 2) {
                return shown;
            }
            if (shown != null) {
                shown.dismiss();
            }
            return null;
        });
        RecyclerView items = picker.getContentView().findViewById(R.id.rv_container);
        BaseQuickAdapter communities = (BaseQuickAdapter) items.getAdapter();
        communities.getOnItemClickListener().onItemClick(communities, items, 2);

        assertEquals("北苑家园", ((TextView) page.findViewById(R.id.tv_service_center2)).getText().toString());
        String reloaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(reloaded, reloaded.contains("uid=10013001"));
    }
}
