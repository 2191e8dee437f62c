package com.norleria.butler.butler.workplace.operation.manager.client.analysis.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static com.norleria.butler.butler.workplace.community.CommunityRun.host;
import static com.norleria.butler.butler.workplace.community.CommunityRun.next;
import static com.norleria.butler.butler.workplace.community.CommunityRun.row;
import static com.norleria.butler.butler.workplace.community.CommunityRun.rows;
import static com.norleria.butler.butler.workplace.community.CommunityRun.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Customer levels of a butler, of a centre, and a manager's centres. */
@RunWith(RobolectricTestRunner.class)
public class CustomerLevelsTest {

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

    private static String total(Activity screen) throws Exception {
        TextView count = screen.findViewById(R.id.tv_user_count);
        AppRun.await(8000, () -> count.getText().length() > 0);
        return count.getText().toString();
    }

    @Test
    public void aManagersCentreShowsTheCustomerCountsStoredForIt() throws Exception {
        AppRun.reset();
        AppRun.login("13800000004", "manager123");
        Activity host = host();
        MyCustomerActivity.start(host);
        Activity centres = next(host);
        RecyclerView list = centres.findViewById(R.id.rv_container);
        row(list, R.id.tv_service_center_name, "望京服务中心的客户分析");
        assertEquals("[北苑服务中心的客户分析, 望京服务中心的客户分析]", rows(list, R.id.tv_service_center_name).toString());

        tap(list, row(list, R.id.tv_service_center_name, "北苑服务中心的客户分析").findViewById(R.id.ll_service_center_customer_analyze));
        Intent opened = shadowOf(centres).getNextStartedActivity();
        assertEquals("201", opened.getStringExtra("intent://id"));
        Activity centre = com.norleria.butler.butler.workplace.community.CommunityRun.open(MyCustomerDetailActivity.class, opened);
        assertEquals("2", total(centre));
        RecyclerView levels = centre.findViewById(R.id.rv_container);
        AppRun.await(5000, () -> levels.getChildCount() == 6);
        assertEquals("[0人, 0人, 1人, 0人, 1人, 0人]", rows(levels, R.id.tv_user_count).toString());
        assertEquals("客户分析", ((TextView) centre.findViewById(R.id.title_bar_name)).getText().toString());
    }

    @Test
    public void aButlerOfTheCentreOpensHisOwnLevels() throws Exception {
        AppRun.reset();
        AppRun.login("13800000004", "manager123");
        Activity host = host();
        MyCustomerActivity.start(host);
        Activity centres = next(host);
        RecyclerView list = centres.findViewById(R.id.rv_container);
        row(list, R.id.tv_service_center_name, "北苑服务中心的客户分析");
        RecyclerView butlers = row(list, R.id.tv_service_center_name, "北苑服务中心的客户分析").findViewById(R.id.rv_sub_container);
        tap(butlers, row(butlers, R.id.tv_name, "张磊的客户分析"));
        Activity butler = next(centres);
        assertEquals("2", total(butler));
        assertEquals("张磊的客户分析", ((TextView) butler.findViewById(R.id.title_bar_name)).getText().toString());
    }

    @Test
    public void theTileShowsTheButlersOwnCustomers() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity host = host();
        ClientAnalysisDetailActivity.start(host, "1001");
        Activity analysis = next(host);
        assertEquals("2", total(analysis));
    }

    @Test
    public void aButlerWithoutClientsHasNone() throws Exception {
        AppRun.reset();
        AppRun.login("13800000003", "newbie123");
        Activity host = host();
        ClientAnalysisDetailActivity.start(host, "1003");
        Activity analysis = next(host);
        assertEquals("0", total(analysis));
    }
}
