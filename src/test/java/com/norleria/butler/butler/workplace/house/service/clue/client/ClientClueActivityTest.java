package com.norleria.butler.butler.workplace.house.service.clue.client;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.ClueRun;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.backend.Store.text;

/** A new customer-source clue from tile 28. */
@RunWith(RobolectricTestRunner.class)
public class ClientClueActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void butler() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
    }

    @Test
    public void aRentClueIsStoredForTheCommunityAndApartmentChosen() throws Exception {
        Activity form = ClueRun.open(ClientClueActivity.class, new Intent());
        assertTrue(ClueRun.shows(form, "北苑家园"));
        AppRun.tap(form.findViewById(R.id.ll_community_select));
        ExpandableListView communities = ShadowDialog.getLatestDialog().findViewById(R.id.epdlv_select_commnity);
        communities.performItemClick(null, communities.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        AppRun.tap(form.findViewById(R.id.ll_apartment_type_select));
        ClueRun.tapInDialog("二室");
        ClueRun.tapInDialog("确定");
        ClueRun.tap(form, R.id.tv_type_rent_house);
        ClueRun.type(form, R.id.edt_connect_name, "周先生");
        ClueRun.type(form, R.id.edt_connect_mobile, "13900000088");
        ClueRun.type(form, R.id.edt_budget_start, "3000");
        ClueRun.type(form, R.id.edt_budget_end, "4500");
        ClueRun.tap(form, R.id.tv_confirm_btn);

        assertTrue(ClueRun.shows(form, "提交成功"));
        assertEquals(1, ClueRun.stored("customerClues", c -> text(c, "contact_mobile").equals("13900000088")
                && text(c, "community_id").equals("3002") && text(c, "rent_type").equals("2")
                && text(c, "budget").equals("3000-4500") && text(c, "house_type").equals("二室")).size());
    }

    @Test
    public void aClueAfterContinueCarriesNoApartmentOfTheClueBefore() throws Exception {
        Activity form = ClueRun.open(ClientClueActivity.class, new Intent());
        assertTrue(ClueRun.shows(form, "北苑家园"));
        AppRun.tap(form.findViewById(R.id.ll_apartment_type_select));
        ClueRun.tapInDialog("二室");
        ClueRun.tapInDialog("确定");
        ClueRun.tap(form, R.id.tv_type_rent_house);
        ClueRun.type(form, R.id.edt_connect_mobile, "13900000077");
        ClueRun.tap(form, R.id.tv_confirm_btn);
        ClueRun.tapInDialog("继续发布");

        ClueRun.tap(form, R.id.tv_type_rent_house);
        ClueRun.type(form, R.id.edt_connect_mobile, "13900000066");
        ClueRun.tap(form, R.id.tv_confirm_btn);
        assertTrue(AppRun.await(8000, () -> !ClueRun.stored("customerClues", c -> text(c, "contact_mobile").equals("13900000066")).isEmpty()));
        assertEquals("", text(ClueRun.stored("customerClues", c -> text(c, "contact_mobile").equals("13900000066")).get(0), "house_type"));
    }

    @Test
    public void aShortPhoneIsRefusedBeforeAnythingIsSent() throws Exception {
        Activity form = ClueRun.open(ClientClueActivity.class, new Intent());
        assertTrue(ClueRun.shows(form, "北苑家园"));
        ClueRun.tap(form, R.id.tv_type_trade_house);
        ClueRun.type(form, R.id.edt_connect_mobile, "1390000008");
        ClueRun.tap(form, R.id.tv_confirm_btn);

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ClueRun.stored("customerClues", c -> true).size());
    }
}
