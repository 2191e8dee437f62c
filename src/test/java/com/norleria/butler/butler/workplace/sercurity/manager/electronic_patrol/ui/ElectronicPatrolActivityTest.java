package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanSpecActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.SubmitCommonActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.Butler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;
import standin.backend.Store;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A waiting patrol is started on its route, a point scanned and finished is done there. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicPatrolActivityTest {

    @Before
    public void logIn() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.recy);
    }

    /** Opens the point detail that the caller started and waits for the point's number. */
    private static ElectronicPatrolPointDetailActivity pointOpenedBy(android.app.Activity caller, String number) throws Exception {
        ElectronicPatrolPointDetailActivity point = Robolectric.buildActivity(ElectronicPatrolPointDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(AppRun.await(10000, () -> number.equals(((TextView) point.findViewById(R.id.tv_no)).getText().toString())));
        return point;
    }

    @Test
    public void aTabLeftTwoTabsAwayShowsItsRowsOnReturn() throws Exception {
        ActivityController<ElectronicPatrolActivity> tasks = Robolectric.buildActivity(ElectronicPatrolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElectronicPatrolActivity.class)).setup();
        ViewPager pager = tasks.get().findViewById(R.id.view_pager);
        AppRun.await(8000, () -> firstTitle(pager));
        pager.setCurrentItem(2, false);
        AppRun.await(1000, () -> null);
        pager.setCurrentItem(0, false);
        assertEquals("北苑家园夜间巡更", AppRun.await(8000, () -> firstTitle(pager)));
        tasks.pause().stop().destroy();
    }

    /** The title of the first row on the pager's first page, once it shows one. */
    private static String firstTitle(ViewPager pager) {
        View page = pager.getAdapter() == null ? null : ((TabPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView.ViewHolder row = page == null ? null : ((RecyclerView) page.findViewById(R.id.recy)).findViewHolderForAdapterPosition(0);
        TextView title = row == null ? null : row.itemView.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void scannedPointFinishedIsDoneOnItsRoute() throws Exception {
        ElectronicPatrolActivity tasks = Robolectric.buildActivity(ElectronicPatrolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElectronicPatrolActivity.class)).setup().get();
        ViewPager pager = tasks.findViewById(R.id.view_pager);
        assertTrue(AppRun.await(10000, () -> pager.getAdapter() != null && "待巡更(1)".contentEquals(pager.getAdapter().getPageTitle(0))));
        RecyclerView waiting = list(tasks);
        // the tab's count may come before its rows (the list shows its empty view until then)
        assertTrue(AppRun.await(10000, () -> waiting.findViewHolderForAdapterPosition(0) != null
                && waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) != null));
        assertEquals("北苑家园夜间巡更", ((TextView) waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();

        ActivityController<ElectronicPatrolRoadDetailActivity> roadScreen = Robolectric.buildActivity(
                ElectronicPatrolRoadDetailActivity.class, shadowOf(tasks).getNextStartedActivity()).setup();
        ElectronicPatrolRoadDetailActivity road = roadScreen.get();
        TextView status = road.findViewById(R.id.tv_status);
        assertTrue(AppRun.await(10000, () -> "待巡更".equals(status.getText().toString())));
        road.findViewById(R.id.btn_do).performClick();
        assertTrue(AppRun.await(10000, () -> "巡更中".equals(status.getText().toString()) && list(road).findViewHolderForAdapterPosition(2) != null));
        View first = list(road).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, list(road).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_go_point).getVisibility());
        first.findViewById(R.id.btn_go_point).performClick();

        QrScanSpecActivity scan = Robolectric.buildActivity(QrScanSpecActivity.class, shadowOf(road).getNextStartedActivity()).setup().get();
        ((ZXingView) scan.findViewById(R.id.zxing_view)).onScanned("KW-6101");
        ElectronicPatrolPointDetailActivity point = pointOpenedBy(scan, "KW-6101");
        AppRun.tap(point.findViewById(R.id.btn_do));

        ShadowActivity.IntentForResult submit = Butler.started(point, "SubmitCommonActivity");
        SubmitCommonActivity result = Robolectric.buildActivity(SubmitCommonActivity.class, submit.intent).setup().get();
        AppRun.tap(result.findViewById(R.id.btn_ok));
        assertTrue(AppRun.await(10000, result::isFinishing));
        shadowOf(point).receiveResult(submit.intent, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(true, point.isFinishing());

        assertEquals("2", Store.text(Backend.store().get("patrolPoints", "6101"), "status"));
        roadScreen.pause().resume();
        assertTrue(AppRun.await(10000, () -> list(road).findViewHolderForAdapterPosition(1) != null
                && list(road).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_go_point).getVisibility() == View.VISIBLE));
        View done = list(road).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张磊", ((TextView) done.findViewById(R.id.tv_man_name)).getText().toString());
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_finish_ok).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.btn_go_point).getVisibility());
        assertEquals("2个", ((TextView) road.findViewById(R.id.tv_not_get_point)).getText().toString());
    }

    @Test
    public void aFinishedPointOffersNoFinishingAndOpensItsLinkedOrder() throws Exception {
        Backend.store().get("patrolPoints", "6201").addProperty("outsidePlatformNumber", "6103");
        Activity road = Robolectric.buildActivity(Activity.class).setup().get();
        ElectronicPatrolPointDetailActivity.start(road, "6201");
        ElectronicPatrolPointDetailActivity point = pointOpenedBy(road, "KW-6201");
        assertFalse(point.findViewById(R.id.btn_do).isShown());
        AppRun.tap(point.findViewById(R.id.ll_point));
        Activity order = AppRun.next(5000);
        assertTrue(AppRun.await(10000, () -> AppRun.screen(order).contains("地下车库积水")));
    }

    @Test
    public void aFinishedPointWithALongOrderNumberShowsItOnTheRouteAndInItsDetail() throws Exception {
        Backend.store().get("patrolPoints", "6201").addProperty("outsidePlatformNumber", "20261215000001");
        Activity tasks = Robolectric.buildActivity(Activity.class).setup().get();
        ElectronicPatrolRoadDetailActivity.launch(tasks, "6002");
        ElectronicPatrolRoadDetailActivity road = Robolectric.buildActivity(ElectronicPatrolRoadDetailActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        View done = AppRun.await(10000, () -> list(road).findViewHolderForAdapterPosition(0) == null ? null
                : list(road).findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_err).getVisibility());
        AppRun.tap(done);
        ElectronicPatrolPointDetailActivity point = pointOpenedBy(road, "KW-6201");
        assertTrue(point.findViewById(R.id.ll_point).isShown());
    }
}
