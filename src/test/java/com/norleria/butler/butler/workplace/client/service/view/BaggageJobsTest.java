package com.norleria.butler.butler.workplace.client.service.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.adapter.BaggageStorageAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.BaggageStorageDetailBean;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.click;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.clickText;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.host;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.layout;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.forget;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.next;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Baggage storage of the butler 1001 (centres 201 and 202). */
@RunWith(RobolectricTestRunner.class)
public class BaggageJobsTest {

    @Before
    public void start() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
        forget();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Baggage storage as tile 9 opens it, once its first page has come. */
    private static BaggageStorageQueryActivity query() throws Exception {
        Activity tile = host();
        BaggageStorageQueryActivity.start(tile);
        BaggageStorageQueryActivity query = next(tile, BaggageStorageQueryActivity.class);
        assertTrue(AppRun.await(10000, () -> !owners(query).isEmpty()));
        return query;
    }

    private static List<String> owners(BaggageStorageQueryActivity query) {
        List<String> owners = new ArrayList<>();
        RecyclerView rows = query.findViewById(R.id.rv_container);
        for (BaggageStorageDetailBean row : ((BaggageStorageAdapter) rows.getAdapter()).getData()) {
            owners.add(row.owner + " " + row.depositPlace);
        }
        return owners;
    }

    /** Confirms the first choice of the picker that is showing. */
    private static void confirmPicker(Activity a) throws Exception {
        String ok = a.getString(android.R.string.ok);
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok) != null));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok);
    }

    @Test
    public void storedBaggageIsListedAndSearchedByName() throws Exception {
        BaggageStorageQueryActivity query = query();
        assertEquals(2, owners(query).size());
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("郑爽");
        assertTrue(AppRun.await(10000, () -> owners(query).size() == 1));
        assertEquals("郑爽 物业前台", owners(query).get(0));
    }

    @Test
    public void baggageIsFoundByALandlineWithItsAreaCode() throws Exception {
        JsonObject landline = Backend.store().first("deposits", "depositId", "D1001").deepCopy();
        landline.addProperty("depositId", "D1901");
        landline.addProperty("owner", "周敏");
        landline.addProperty("tenementPhone", "0579-85123456");
        Backend.store().insert("deposits", landline);
        BaggageStorageQueryActivity query = query();
        ((EditText) query.findViewById(R.id.edt_search_contacts)).setText("0579-85123456");
        assertTrue(AppRun.await(10000, () -> owners(query).size() == 1));
        layout(query.findViewById(R.id.rv_container));
        assertTrue(withText(query.findViewById(R.id.rv_container), "0579-85123456") != null);
    }

    @Test
    public void newRecordForARoomIsStoredAndListed() throws Exception {
        BaggageStorageQueryActivity query = query();
        click(query, R.id.card_add_btn);
        NewBaggageStorageActivity form = next(query, NewBaggageStorageActivity.class);

        // community: centre 201's 北苑家园
        pickCommunity(form, "北苑家园");

        AppRun.tap(form.findViewById(R.id.rl_select_apartment));
        confirmPicker(form);
        assertEquals("3号楼2单元", text(form, R.id.tv_selected_apartment));
        AppRun.tap(form.findViewById(R.id.rl_select_room));
        confirmPicker(form);
        assertEquals("501", text(form, R.id.tv_selected_room));
        assertEquals("陈晨", text(form, R.id.cet_picker_name));

        ((EditText) form.findViewById(R.id.cet_station)).setText("前台储物柜2号");
        ((EditText) form.findViewById(R.id.edt_remark)).setText("雨伞一把");
        assertTrue(form.findViewById(R.id.btn_confirm).isEnabled());
        click(form, R.id.btn_confirm);
        assertTrue(AppRun.await(10000, () -> Backend.store().first("deposits", "depositPlace", "前台储物柜2号") != null));
        JsonObject stored = Backend.store().first("deposits", "depositPlace", "前台储物柜2号");
        assertEquals("201", Store.text(stored, "mid"));
        assertEquals("5001", Store.text(stored, "spaceId"));
        assertEquals("13800000201", Store.text(stored, "tenementPhone"));
        assertEquals("1", Store.text(stored, "depositStatus"));

        assertTrue(owners(query()).contains("陈晨 前台储物柜2号"));
    }

    /** Picks a community in the form's community dialog. */
    private static void pickCommunity(NewBaggageStorageActivity form, String name) throws Exception {
        assertTrue(AppRun.await(10000, () -> {
            AppRun.tap(form.findViewById(R.id.rl_select_community));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }));
        Dialog communities = ShadowDialog.getLatestDialog();
        layout(communities.getWindow().getDecorView());
        ExpandableListView list = communities.findViewById(R.id.epdlv_select_commnity);
        View row = withText(list, name);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        click(communities.findViewById(R.id.btn_confirm));
        assertEquals(name, text(form, R.id.tv_selected_community));
    }

    @Test
    public void aCentreWithoutCommunitiesLeavesTheOthersToPick() throws Exception {
        AppRun.addCentreWithoutCommunities();
        Activity tile = host();
        NewBaggageStorageActivity.start(tile);
        pickCommunity(next(tile, NewBaggageStorageActivity.class), "清友园");
    }

    @Test
    public void anotherCommunityDropsTheRoomChosenBefore() throws Exception {
        BaggageStorageQueryActivity query = query();
        click(query, R.id.card_add_btn);
        NewBaggageStorageActivity form = next(query, NewBaggageStorageActivity.class);
        pickCommunity(form, "北苑家园");
        AppRun.tap(form.findViewById(R.id.rl_select_apartment));
        confirmPicker(form);
        AppRun.tap(form.findViewById(R.id.rl_select_room));
        confirmPicker(form);
        assertEquals("501", text(form, R.id.tv_selected_room));
        ((EditText) form.findViewById(R.id.cet_station)).setText("前台储物柜3号");

        pickCommunity(form, "清友园");
        assertEquals("", text(form, R.id.tv_selected_apartment));
        assertEquals("", text(form, R.id.tv_selected_room));
        assertFalse(form.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void storedBaggageIsPickedUpFromItsDetail() throws Exception {
        BaggageStorageQueryActivity query = query();
        RecyclerView rows = query.findViewById(R.id.rv_container);
        AppRun.tap(withText(rows, "陈晨"));
        BaggageStorageDetailActivity detail = next(query, BaggageStorageDetailActivity.class);
        assertTrue(AppRun.await(10000, () -> text(detail, R.id.tv_receive_status).equals("待领取")));
        assertEquals("前台储物柜1号", text(detail, R.id.tv_post_station));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_todo).getVisibility());
        AppRun.tap(detail.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.await(10000, () -> "取件成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("2", Store.text(Backend.store().first("deposits", "depositId", "D1001"), "depositStatus"));
        assertEquals("张磊", Store.text(Backend.store().first("deposits", "depositId", "D1001"), "updateName"));
    }

    @Test
    public void pickedUpBaggageShowsItsPickUpNotItsDeposit() throws Exception {
        Activity tile = host();
        BaggageStorageDetailActivity.start(tile, "D1002");
        BaggageStorageDetailActivity detail = next(tile, BaggageStorageDetailActivity.class);
        assertTrue(AppRun.await(10000, () -> text(detail, R.id.tv_receive_status).equals("已领取")));
        assertEquals("2023-11-14 18:05", text(detail, R.id.tv_post_time));
        assertEquals("郑爽 2023-11-15 08:00", text(detail, R.id.tv_receive_time));
    }

    @Test
    public void aDetailThatDidNotLoadKeepsItsContactsQuiet() throws Exception {
        Activity tile = host();
        BaggageStorageDetailActivity.start(tile, "D9999");
        BaggageStorageDetailActivity detail = next(tile, BaggageStorageDetailActivity.class);
        AppRun.await(2000, () -> null);
        AppRun.tap(detail.findViewById(R.id.tv_contact_receiver));
        AppRun.tap(detail.findViewById(R.id.tv_contact_handler));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anEmptyFormCannotBeConfirmedAndAsksForACommunityBeforeRooms() {
        Activity tile = host();
        NewBaggageStorageActivity.start(tile);
        NewBaggageStorageActivity form = next(tile, NewBaggageStorageActivity.class);
        assertFalse(form.findViewById(R.id.btn_confirm).isEnabled());
        AppRun.tap(form.findViewById(R.id.rl_select_room));
        assertEquals("请您先选择社区", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.tv_selected_room));
    }
}
