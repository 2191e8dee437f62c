package com.norleria.butler.butler.workplace.client.service.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressSelectAddressBean;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanActivity;
import com.norleria.butler.butler.workplace.common.qr.scan.bean.QrPostInfoBean;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.click;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.clickRow;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.host;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.layout;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.forget;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.next;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens around parcel entry and my parcels' scan (express staff 1002). */
@RunWith(RobolectricTestRunner.class)
public class ParcelScreensTest {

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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ExpressInputActivity entry() {
        Activity tile = host();
        ExpressInputActivity.startByMid(tile, "201", "北苑服务中心");
        return next(tile, ExpressInputActivity.class);
    }

    @Test
    public void scanningAStationsCodeOpensParcelEntryForTheStation() throws Exception {
        Activity tile = host();
        QrScanActivity.start(tile, 1);
        QrScanActivity scan = next(tile, QrScanActivity.class);
        ZXingView camera = scan.findViewById(R.id.zxing_view);
        camera.onScanned("no-such-station");
        assertTrue(AppRun.await(10000, () -> "无效的驿站二维码".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(scan).getNextStartedActivity());

        camera.onScanned("ps202-8d27a0");
        assertTrue(AppRun.await(10000, scan::isFinishing));
        Intent entry = shadowOf(scan).getNextStartedActivity();
        assertEquals(ExpressInputActivity.class.getName(), entry.getComponent().getClassName());
        QrPostInfoBean.QrPostInfoResultBean station = entry.getParcelableExtra("intent://postInfo");
        assertEquals("202", station.mid);
        assertEquals("ps202-8d27a0", entry.getStringExtra("intent://secret"));
        assertTrue(Store.text(Backend.store().first("postStations", "mid", "202"), "couriers").contains("13800000002"));
    }

    @Test
    public void aParcelsLabelScannedInMyParcelsSignsIt() throws Exception {
        Activity tile = host();
        MyExpressActivity.start(tile, false);
        MyExpressActivity list = next(tile, MyExpressActivity.class);
        click(list, R.id.title_bar_right_image);
        QrScanActivity scan = next(list, QrScanActivity.class);
        ((ZXingView) scan.findViewById(R.id.zxing_view)).onScanned(
                "{\"single_id\":\"P1700000001\",\"position_number\":\"A1\",\"mid\":\"201\",\"norleria_uid\":\"51002\",\"user_name\":\"李强\"}");
        assertTrue(scan.isFinishing());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(AppRun.await(10000, () -> "已取件".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", Store.text(Backend.store().first("expresses", "single_id", "P1700000001"), "status"));
    }

    @Test
    public void theCompanyChosenFromTheListFillsTheEntry() throws Exception {
        ExpressInputActivity input = entry();
        click(input, R.id.tv_company);
        ExpressCompanyActivity companies = next(input, ExpressCompanyActivity.class);
        RecyclerView rows = companies.findViewById(R.id.rv_list);
        assertTrue(AppRun.await(10000, () -> withText(rows, "顺丰速运") != null));
        clickRow(rows, "顺丰速运");
        assertTrue(companies.isFinishing());
        assertEquals("顺丰速运", text(input, R.id.tv_company));
    }

    @Test
    public void theRoomChosenFromTheStationsBuildingsFillsTheAddress() throws Exception {
        chooseRoom("502");
    }

    @Test
    public void aRoomWithALongIdIsChosenLikeAnother() throws Exception {
        JsonObject room = new JsonObject();
        room.addProperty("id", 10005757568999424L);
        room.addProperty("building", "301");
        room.addProperty("name", "503");
        Backend.store().insert("rooms", room);
        chooseRoom("503");
    }

    /** Picks the room of 北苑家园3号楼2单元 in parcel entry's address screen. */
    private static void chooseRoom(String name) throws Exception {
        ExpressInputActivity input = entry();
        click(input, R.id.edt_address);
        ExpressAddressActivity address = next(input, ExpressAddressActivity.class);
        RecyclerView buildings = address.findViewById(R.id.rv_list);
        assertTrue(AppRun.await(10000, () -> withText(buildings, "北苑家园3号楼2单元") != null));
        clickRow(buildings, "北苑家园3号楼2单元");
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null));
        Dialog rooms = ShadowDialog.getLatestDialog();
        layout(rooms.getWindow().getDecorView());
        clickRow(rooms.findViewById(R.id.rv_list), name);
        assertTrue(address.isFinishing());
        assertEquals("北苑家园3号楼2单元" + name, text(input, R.id.edt_address));
    }

    @Test
    public void aScannedParcelNumberFillsTheEntry() {
        ExpressInputActivity input = entry();
        AppRun.tap(input.findViewById(R.id.img_qr_scan));
        ExpressNoQrScanActivity scan = next(input, ExpressNoQrScanActivity.class);
        ((ZXingView) scan.findViewById(R.id.zxing_view)).onScanned("ZT3000000001");
        assertEquals("ZT3000000001", text(scan, R.id.tv_qr_result));
        click(scan, R.id.rl_show_scan_result);
        assertTrue(scan.isFinishing());
        shadowOf(input).receiveResult(shadowOf(input).getNextStartedActivityForResult().intent,
                shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("ZT3000000001", text(input, R.id.edt_express_no));
    }
}
