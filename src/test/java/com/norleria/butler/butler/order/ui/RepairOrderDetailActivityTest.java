package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;

/** The charge of a paid repair, opened as its push notice opens it. */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderDetailActivityTest {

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
    public void noticeShowsTheUnpaidChargeAndMarkingItPaidIsStored() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity notice = OrderTestSupport.host();
        notice.startActivity(new Intent(notice, RepairOrderDetailActivity.class).putExtra("taskNo", "7103"));
        Activity repair = OrderTestSupport.started(notice);
        RecyclerView charges = repair.findViewById(R.id.rv_container);
        AppRun.await(5000, () -> charges.getChildCount() > 0);
        TextView status = charges.getChildAt(0).findViewById(R.id.tv_order_status_p);
        assertEquals("待支付", status.getText().toString());
        assertEquals("¥70.00", ((TextView) charges.getChildAt(0).findViewById(R.id.tv_repair_all_money)).getText().toString());

        View hadPay = charges.getChildAt(0).findViewById(R.id.btn_had_pay);
        assertEquals(View.VISIBLE, hadPay.getVisibility());
        assertEquals(View.GONE, charges.getChildAt(0).findViewById(R.id.btn_re_pay).getVisibility());
        OrderTestSupport.tap(hadPay);
        AppRun.await(5000, () -> "已支付".equals(((TextView) charges.getChildAt(0).findViewById(R.id.tv_order_status_p)).getText().toString()));

        assertEquals("2", Store.text(OrderTestSupport.record("repairCharges", "orderId", "R1"), "orderTypeCode"));
        assertEquals("已支付", ((TextView) charges.getChildAt(0).findViewById(R.id.tv_order_status_p)).getText().toString());
    }

    @Test
    public void aChargeWithoutAVisitFeeIsListed() throws Exception {
        AppRun.login("13800000001", "butler123");
        JsonObject charge = new JsonObject();
        charge.addProperty("repairId", "7101");
        charge.addProperty("payTypeCode", 0);
        charge.addProperty("payType", "现金支付");
        charge.addProperty("materialsFee", "2000");
        charge.addProperty("workingHoursFee", "");
        charge.addProperty("repairFee", "2000");
        charge.addProperty("orderTime", "2023-11-15 10:00");
        charge.addProperty("orderTypeCode", 1);
        charge.addProperty("orderType", "待支付");
        Backend.store().insert("repairCharges", charge);
        Activity notice = OrderTestSupport.host();
        notice.startActivity(new Intent(notice, RepairOrderDetailActivity.class).putExtra("taskNo", "7101"));
        Activity repair = OrderTestSupport.started(notice);
        RecyclerView charges = repair.findViewById(R.id.rv_container);
        AppRun.await(5000, () -> charges.getChildCount() > 0);
        assertEquals("¥20.00", ((TextView) charges.getChildAt(0).findViewById(R.id.tv_repair_all_money)).getText().toString());
    }
}
