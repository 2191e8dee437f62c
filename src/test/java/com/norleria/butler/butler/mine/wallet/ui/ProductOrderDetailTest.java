package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product order's detail from an income entry: its number and goods. */
@RunWith(RobolectricTestRunner.class)
public class ProductOrderDetailTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void showsTheOrderNumberAndItsGoods() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProductOrderDetailActivity.start(host, "7001", "1");
        ProductOrderDetailActivity detail = Robolectric.buildActivity(ProductOrderDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recyclerView);
        assertTrue(AppRun.await(10000, () -> goods.getChildCount() == 2));
        assertEquals("订单编号：P201901210001", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
        assertEquals("[有机大米 5kg, 山泉水 12瓶]", MineTestSupport.rowTexts(goods, R.id.item_order_name).toString());
    }
}
