package com.norleria.butler.butler.workplace.client.service.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.bean.houseinfomanager.EventBusBean;
import com.norleria.butler.butler.workplace.client.service.adapter.MyExpressListAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.client.service.bean.MyExpressListBean;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;
import com.norleria.butler.AppRun;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.click;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.clickRow;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.host;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.forget;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.next;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parcel entry at a station, my parcels and pick-up by code (express staff 1002, station 201). */
@RunWith(RobolectricTestRunner.class)
public class ParcelJobsTest {

    @Before
    public void start() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000002", "express123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
        forget();
    }

    private static JsonObject parcel(String sn) {
        return Backend.store().first("expresses", "express_sn", sn);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Parcel entry as tile 94 opens it for the express staff; company and address as their pickers post them. */
    private static ExpressInputActivity entry() {
        Activity tile = host();
        ExpressInputActivity.startByMid(tile, "201", "北苑服务中心");
        return next(tile, ExpressInputActivity.class);
    }

    private static void pickCompanyAndAddress() {
        EventBusBean company = new EventBusBean();
        company.flag = "data://eventBusCompanyName";
        company.position_id = "中通快递";
        EventBus.getDefault().post(company);
        ExpressSelectAddressBean address = new ExpressSelectAddressBean();
        address.community_id = "3001";
        address.community_name = "北苑家园";
        address.building_id = "301";
        address.building_name = "3号楼";
        address.unit_name = "2单元";
        address.room_id = 5002;
        address.room_name = "502";
        EventBus.getDefault().post(address);
    }

    /** The parcel numbers my parcels lists once the state filter shows this option. */
    private static List<String> listed(MyExpressActivity list, String state) throws Exception {
        AppRun.tap(list.findViewById(R.id.ll_option_state));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the touch on the option's text reaches its row
        AppRun.tap(withText(popup.getContentView(), state));
        RecyclerView rows = list.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> !((MultipleStateFrameLayout) list.findViewById(R.id.multiple_state_layout)).isShown()
                || ((MultipleStateFrameLayout) list.findViewById(R.id.multiple_state_layout)).state != 2));
        List<String> sns = new ArrayList<>();
        for (MyExpressListBean.MyExpressDataBean row : ((MyExpressListAdapter) rows.getAdapter()).getData()) {
            sns.add(row.express_sn);
        }
        return sns;
    }

    @Test
    public void parcelEnteredIsListedWithItsFiltersAndPickedUpByItsCode() throws Exception {
        ExpressInputActivity input = entry();
        pickCompanyAndAddress();
        type(input, R.id.edt_express_no, "ZT2000000001");
        type(input, R.id.edt_username, "刘洋");
        type(input, R.id.edt_tel_no, "13800000205");
        assertEquals("北苑家园3号楼2单元502", text(input, R.id.edt_address));
        AppRun.tap(input.findViewById(R.id.ll_send_msg));      // no SMS to the receiver
        click(input, R.id.btn_confirm_submit);
        assertTrue(AppRun.await(10000, () -> parcel("ZT2000000001") != null));
        JsonObject stored = parcel("ZT2000000001");
        assertEquals("0", Store.text(stored, "send_msg"));
        assertEquals("201", Store.text(stored, "mid"));
        assertEquals("中通快递", Store.text(stored, "express_name"));
        assertEquals("5002", Store.text(stored, "room_id"));
        assertEquals("13800000002", Store.text(stored, "courier_phone"));

        // tile 95
        Activity tile = host();
        MyExpressActivity.start(tile, false);
        MyExpressActivity list = next(tile, MyExpressActivity.class);
        List<String> waiting = listed(list, "待取件");
        assertTrue(waiting.contains("ZT2000000001"));
        // its row shows the parcel's number, shelf position and address as the list formats them
        RecyclerView rows = list.findViewById(R.id.rv_container);
        rows.scrollToPosition(waiting.indexOf("ZT2000000001"));
        RecyclerView.ViewHolder row = AppRun.await(5000, () -> rows.findViewHolderForAdapterPosition(waiting.indexOf("ZT2000000001")));
        assertTrue(AppRun.texts(row.itemView).containsAll(Arrays.asList("快递单号：ZT2000000001",
                "货位码：" + Store.text(stored, "position_number"), "放置位置：北苑家园3号楼2单元502")));
        assertTrue(!listed(list, "已签收").contains("ZT2000000001"));

        // tile 96
        ExpressPickUpActivity.start(tile, "201");
        ExpressPickUpActivity pickUp = next(tile, ExpressPickUpActivity.class);
        type(pickUp, R.id.et_search, Store.text(stored, "code"));
        click(pickUp, R.id.btn_look);
        assertTrue(AppRun.await(10000, () -> !text(pickUp, R.id.tv_pick_up_no).isEmpty()));
        assertEquals(Store.text(stored, "single_id"), text(pickUp, R.id.tv_pick_up_no));
        AppRun.tap(pickUp.findViewById(R.id.btn_submit));
        assertTrue(AppRun.await(10000, () -> "自提取件成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", Store.text(parcel("ZT2000000001"), "status"));

        MyExpressActivity.start(tile, false);
        assertTrue(listed(next(tile, MyExpressActivity.class), "已签收").contains("ZT2000000001"));
    }

    @Test
    public void aWrongPickUpCodeFindsNothingAndPicksNothingUp() throws Exception {
        Activity tile = host();
        ExpressPickUpActivity.start(tile, "201");
        ExpressPickUpActivity pickUp = next(tile, ExpressPickUpActivity.class);
        type(pickUp, R.id.et_search, "999999");
        click(pickUp, R.id.btn_look);
        MultipleStateFrameLayout state = pickUp.findViewById(R.id.multiple_state_layout);
        assertTrue(AppRun.await(10000, () -> state.getVisibility() == View.VISIBLE));
        assertEquals(1, state.state);
        assertEquals("", text(pickUp, R.id.tv_pick_up_no));
        assertEquals("2", Store.text(parcel("YT1000000001"), "status"));
    }

    @Test
    public void aParcelWithoutItsAddressIsNotSent() {
        ExpressInputActivity input = entry();
        type(input, R.id.edt_express_no, "ZT2000000009");
        type(input, R.id.edt_tel_no, "13800000205");
        EventBusBean company = new EventBusBean();
        company.flag = "data://eventBusCompanyName";
        company.position_id = "中通快递";
        EventBus.getDefault().post(company);
        click(input, R.id.btn_confirm_submit);
        assertEquals(input.getString(R.string.express_input_address_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(null, parcel("ZT2000000009"));
    }
}
