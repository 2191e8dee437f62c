package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.HouseTests;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listings put on and taken off the shelf from their row and from their detail. */
@RunWith(RobolectricTestRunner.class)
public class HouseInfoListingTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void logIn() throws Exception {
        AppRun.login("13800000001", "butler123");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listedRentHouseShowsItsData_takingItOffTheShelfIsStored() throws Exception {
        // The manager's row opens it with the house id and the tab's way (20 rent).
        Activity manager = HouseTests.caller();
        HouseInfoDetailActivity.Companion.start(manager, "1", "20");
        HouseInfoDetailActivity detail = HouseTests.open(manager, HouseInfoDetailActivity.class);
        assertTrue(AppRun.await(10000, () -> text(detail, R.id.tv_house_status).equals("已上架!")));
        assertEquals("北苑家园 精装两居 近地铁", text(detail, R.id.tv_house_decoration));
        assertEquals("南", text(detail, R.id.tv_rent_direction));
        assertEquals("押一付三", text(detail, R.id.tv_rend_rent));
        assertEquals("13900000001", text(detail, R.id.tv_house_landlords_phone));
        assertEquals("下架", text(detail, R.id.btn_up_or_down));

        AppRun.tap(detail.findViewById(R.id.btn_up_or_down));
        assertTrue(AppRun.await(10000, () -> text(detail, R.id.tv_house_status).equals("已下架!")));
        assertEquals("40", Store.text(Backend.store().first("houses", "house_no", "HN1"), "shelf_status"));
        assertEquals("上架", text(detail, R.id.btn_up_or_down));

        // taken off, it can be edited or deleted
        AppRun.tap(detail.findViewById(R.id.btn_edit));
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(HouseInfoAddBasicActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("1", edit.getStringExtra("intent://param_house_info_id"));
        AppRun.tap(detail.findViewById(R.id.btn_del));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(AppRun.await(10000, detail::isFinishing));
        assertEquals("0", Store.text(Backend.store().first("houses", "house_no", "HN1"), "valid_status"));
    }

    @Test
    public void houseTakenOffPutBackOnTheShelfFromItsRowIsStoredAndShownListed() throws Exception {
        // tile 31
        Activity workplace = HouseTests.caller();
        HouseInfoManagerActivity.start(workplace);
        HouseInfoManagerActivity manager = HouseTests.open(workplace, HouseInfoManagerActivity.class);
        ViewPager tabs = manager.findViewById(R.id.view_pager);
        assertTrue(AppRun.await(10000, () -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2));
        tabs.setCurrentItem(1);
        HouseInfoManagerFragment rentTab = (HouseInfoManagerFragment) tabs.getAdapter().instantiateItem(tabs, 1);
        assertTrue(AppRun.await(10000, () -> rentTab.getView() != null));
        RecyclerView listings = rentTab.getView().findViewById(R.id.rv_container_main);
        assertTrue(AppRun.await(10000, () -> listings.getAdapter() != null && HouseTests.rowTexts(listings, R.id.tv_title).contains("望京花园 一居")));
        // zhanglei's rent listings in both centres; HN4 belongs to another butler
        assertEquals(2, ((BaseQuickAdapter<?, ?>) listings.getAdapter()).getData().size());
        int row = HouseTests.rowTexts(listings, R.id.tv_title).indexOf("望京花园 一居");
        assertEquals("已下架", HouseTests.rowTexts(listings, R.id.tv_state).get(row));

        HouseTests.tap(HouseTests.rowView(listings, row).findViewById(R.id.tv_btn2));     // 上架
        assertTrue(AppRun.await(10000, () -> HouseTests.rowTexts(listings, R.id.tv_state).get(row).equals("已上架")));
        assertEquals("30", Store.text(Backend.store().first("houses", "house_no", "HN3"), "shelf_status"));
    }
}
