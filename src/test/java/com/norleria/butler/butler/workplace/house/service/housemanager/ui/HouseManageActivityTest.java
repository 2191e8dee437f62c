package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.HouseTests;
import com.norleria.butler.butler.workplace.house.service.housemanager.adapter.TypeListAdapter;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.fragment.HouseManageOrderFragment;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The butler's rent, sale and renovation orders, their details, the house-style screen. */
@RunWith(RobolectricTestRunner.class)
public class HouseManageActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @Before
    public void logIn() throws Exception {
        AppRun.login("13800000001", "butler123");
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private static HouseManageOrderFragment page(HouseManageActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return (HouseManageOrderFragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    private static RecyclerView orders(HouseManageActivity activity, int tab) {
        return page(activity, tab).getView().findViewById(R.id.recycleView);
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void tabsListTheButlersRentSaleAndRenovationOrders_aStatusTabFiltersThem() throws Exception {
        // Mine tab "housing management" and the house-order notice both start it with no extras.
        Activity mine = HouseTests.caller();
        HouseManageActivity.start(mine);
        HouseManageActivity activity = HouseTests.open(mine, HouseManageActivity.class);
        RecyclerView rent = orders(activity, 0);
        assertTrue(AppRun.await(10000, () -> rent.getAdapter() != null && rows(rent) == 2));
        assertEquals(Arrays.asList("订单号:R201903001", "订单号:R201903002"), HouseTests.rowTexts(rent, R.id.tv_order_no));
        assertEquals(View.VISIBLE, ((View) rent.getParent()).getVisibility());     // the list, not a state view

        // tabs: 全部, 待签约(1), 已签约, 签约终止(1); "签约终止" keeps only the ended order
        RecyclerView tabs = page(activity, 0).getView().findViewById(R.id.recycleView_top);
        TypeListAdapter tabAdapter = (TypeListAdapter) tabs.getAdapter();
        assertEquals("签约终止(1)", HouseTests.rowTexts(tabs, R.id.tv_type_content).get(3));
        tabs.getChildAt(3).findViewById(R.id.tv_type_content).performClick();
        assertTrue(AppRun.await(10000, () -> rows(rent) == 1));
        assertEquals(Arrays.asList("订单号:R201903002"), HouseTests.rowTexts(rent, R.id.tv_order_no));
        assertTrue(tabAdapter.getData().size() == 4);

        // the sale and renovation tabs list theirs
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView sale = orders(activity, 1);
        RecyclerView renovation = orders(activity, 2);
        assertTrue(AppRun.await(10000, () -> sale.getAdapter() != null && renovation.getAdapter() != null));
        assertEquals(Arrays.asList("订单号:S201903001"), HouseTests.rowTexts(sale, R.id.tv_order_no));
        assertEquals(Arrays.asList("订单号:7001"), HouseTests.rowTexts(renovation, R.id.tv_order_no));
    }

    @Test
    public void rentOrderDetailShowsLandlordTenantAndHouse() throws Exception {
        // The list opens a rent order with its order id and list type 153.
        Activity list = HouseTests.caller();
        HouseManageRentSaleDetailActivity.start(list, "5001", 153);
        HouseManageRentSaleDetailActivity activity = HouseTests.open(list, HouseManageRentSaleDetailActivity.class);
        TextView orderNo = activity.findViewById(R.id.tv_order_no);
        assertTrue(AppRun.await(10000, () -> orderNo.getText().length() > 0));
        assertEquals("R201903001", orderNo.getText().toString());
        assertEquals("房东信息", ((TextView) activity.findViewById(R.id.tv_from_info)).getText().toString());
        assertEquals("李先生", ((TextView) activity.findViewById(R.id.tv_house_manager_name)).getText().toString());
        assertEquals("陈晨", ((TextView) activity.findViewById(R.id.tv_rent_man_name)).getText().toString());
        assertEquals("4500", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void renovationOrderDetailShowsItsStateAndAddress() throws Exception {
        Activity list = HouseTests.caller();
        HouseManageRenavationDetailActivity.start(list, "7001");
        HouseManageRenavationDetailActivity activity = HouseTests.open(list, HouseManageRenavationDetailActivity.class);
        TextView state = activity.findViewById(R.id.tv_order_state);
        assertTrue(AppRun.await(10000, () -> state.getText().length() > 0));
        assertEquals("待量房", state.getText().toString());
        assertEquals("北苑家园2栋1单元202室", ((TextView) activity.findViewById(R.id.tv_community_name)).getText().toString());
    }

    @Test
    public void houseStyleScreenGoesBackOnItsArrow() {
        // Nothing starts this screen; it has only a back arrow and an OK button.
        HouseInfoChoseHouseStyleActivity activity = Robolectric.setupActivity(HouseInfoChoseHouseStyleActivity.class);
        activity.findViewById(R.id.title_bar_back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }
}
