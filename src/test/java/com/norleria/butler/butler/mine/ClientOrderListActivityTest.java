package com.norleria.butler.butler.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;
import com.norleria.butler.common.widget.pull.PullFreshListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The orders of one client, from the client's page, and an order's bonus detail. */
@RunWith(RobolectricTestRunner.class)
public class ClientOrderListActivityTest {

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
    public void listsTheClientsStoredOrdersAndOneOpensItsBonusDetail() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity client = OrderTestSupport.host();
        ClientOrderListActivity.Companion.launch("61001", client);
        Activity orders = OrderTestSupport.started(client);
        ListView list = orders.findViewById(R.id.lv_order_list);
        AppRun.await(5000, () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> texts = AppRun.texts(list);
        System.out.println(AppRun.screen(orders));
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertTrue(texts.contains("NO31002"));
        assertTrue(texts.contains("配送中"));

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = list.getChildAt(i).findViewById(R.id.tv_order_id);
            row = no != null && "NO31002".contentEquals(no.getText()) ? list.getChildAt(i) : row;
        }
        OrderTestSupport.tap(row.findViewById(R.id.rl_order));
        Activity bonus = OrderTestSupport.started(orders);
        List<String> detail = AppRun.await(5000, () -> {
            List<String> t = AppRun.texts(bonus.getWindow().getDecorView());
            return t.contains("来自陈晨的订单") ? t : null;
        });
        assertTrue(AppRun.screen(bonus), detail != null && detail.contains("大米10kg") && detail.contains("配送中"));
    }

    @Test
    public void theOrdersLoadOnceAndNoLoadingDialogStaysOpen() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity client = OrderTestSupport.host();
        ClientOrderListActivity.Companion.launch("61001", client);
        ClientOrderListActivity orders = (ClientOrderListActivity) OrderTestSupport.started(client);
        AppRun.await(5000, () -> orders.getOrderList().size() > 0);
        assertEquals(3, orders.getOrderList().size());
        assertTrue(AppRun.screen(orders), ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** A client with eleven orders: a full first page of ten leaves loading on, so the list's end brings the eleventh. */
    @Test
    public void aFullFirstPageLetsTheNextPageLoad() throws Exception {
        for (int i = 1; i <= 11; i++) {
            JsonObject order = OrderTestSupport.record("clientOrders", "orderNo", "NO31001").deepCopy();
            order.addProperty("norleriaUid", "61099");
            order.addProperty("orderNo", "NO" + (32000 + i));
            Backend.store().insert("clientOrders", order);
        }
        AppRun.login("13800000001", "butler123");
        Activity client = OrderTestSupport.host();
        ClientOrderListActivity.Companion.launch("61099", client);
        ClientOrderListActivity orders = (ClientOrderListActivity) OrderTestSupport.started(client);
        assertTrue(AppRun.await(5000, () -> orders.getOrderList().size() == 10));
        ((PullFreshListView) orders.findViewById(R.id.lv_order_list)).startLoadMore();
        assertTrue(AppRun.await(5000, () -> orders.getOrderList().size() == 11));
    }
}
