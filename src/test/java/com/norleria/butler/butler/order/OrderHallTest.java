package com.norleria.butler.butler.order;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.butler.order.ui.fragment.PagerChildFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The work-order hall of one type, a tab per state, filled from the stored orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() {
        OrderTestSupport.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void complaintTileListsTheButlersComplaintsUnderTheirStates() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity workplace = OrderTestSupport.host();
        OrderActivity.start(workplace, 84);
        Activity hall = OrderTestSupport.started(workplace);
        ViewPager pager = hall.findViewById(R.id.view_pager);
        List<String> pending = AppRun.await(5000, () -> page(pager, 0).contains("楼道灯坏了三天没人修") ? page(pager, 0) : null);

        assertTrue(pending.contains("陈晨"));
        assertFalse("taken by another butler", pending.contains("停车位被占"));
        assertTrue(page(pager, 1).contains("垃圾清运不及时"));
        TabLayout tabs = hall.findViewById(R.id.service_tab_layout);
        assertEquals("待处理(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("处理中(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("投诉工单", ((android.widget.TextView) hall.findViewById(R.id.tv_order_name)).getText().toString());
    }

    @Test
    public void supervisorHandsAnEventAwaitingHandOutToAButler() throws Exception {
        AppRun.login("13800000004", "manager123");
        Activity workplace = OrderTestSupport.host();
        OrderActivity.start(workplace, 82);
        Activity hall = OrderTestSupport.started(workplace);
        ViewPager pager = hall.findViewById(R.id.view_pager);
        AppRun.await(5000, () -> page(pager, 0).contains("小区东门门禁坏了"));
        RecyclerView awaiting = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recy);
        OrderTestSupport.tapInList(awaiting, awaiting.getChildAt(0).findViewById(R.id.send_complete_btn));

        RecyclerView staff = hall.findViewById(R.id.rv_container);
        AppRun.await(5000, () -> AppRun.texts(staff).contains("张磊"));
        assertEquals(View.VISIBLE, hall.findViewById(R.id.rl_drawer_right).getVisibility());
        OrderTestSupport.tap(butler(staff, "张磊"));
        OrderTestSupport.tap(hall.findViewById(R.id.btn_sure));
        AppRun.await(5000, () -> !page(pager, 0).contains("小区东门门禁坏了"));

        assertEquals(View.GONE, hall.findViewById(R.id.rl_drawer_right).getVisibility());
        assertEquals("1", Store.text(OrderTestSupport.record("reports", "reportId", "6101"), "status"));
        assertEquals("1001", Store.text(OrderTestSupport.record("reports", "reportId", "6101"), "receiverId"));
    }

    @Test
    public void rowOfAnOrderPastItsDeadlineKeepsNoEarlierCountdown() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity workplace = OrderTestSupport.host();
        OrderActivity.start(workplace, 81);
        Activity hall = OrderTestSupport.started(workplace);
        ViewPager pager = hall.findViewById(R.id.view_pager);
        AppRun.await(5000, () -> page(pager, 0).contains("清友园1号楼1单元102"));
        PagerChildFragment delivering = (PagerChildFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView rows = delivering.getView().findViewById(R.id.recy);
        View countDown = rows.getChildAt(0).findViewById(R.id.count_down_order);
        AppRun.await(5000, () -> !texts(countDown, R.id.tv_hour).get(0).isEmpty());

        // the order's deadline passes and the list is pulled down again
        OrderTestSupport.record("orderTasks", "taskNo", "620231101000003").addProperty("expectEndAt", 1700000000000L);
        delivering.onRefresh();
        AppRun.await(3000, () -> null);

        assertEquals(Arrays.asList("00", "00", "00"), texts(rows.getChildAt(0).findViewById(R.id.count_down_order), R.id.tv_hour, R.id.tv_minute, R.id.tv_second));
    }

    /** The texts of the given views inside the view. */
    private static List<String> texts(View view, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((android.widget.TextView) view.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row of the hand-out list that shows the name. */
    private static View butler(RecyclerView groups, String name) {
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView people = groups.getChildAt(g).findViewById(R.id.rv_sub_container);
            for (int p = 0; p < people.getChildCount(); p++) {
                if (AppRun.texts(people.getChildAt(p)).contains(name)) {
                    return people.getChildAt(p);
                }
            }
        }
        throw new AssertionError(name + " not offered");
    }

    private static List<String> page(ViewPager pager, int position) {
        return AppRun.texts(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView());
    }
}
