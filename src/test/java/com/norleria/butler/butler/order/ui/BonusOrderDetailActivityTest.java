package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.content.Intent;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertTrue;

/** A bonus order opened from its notice, and its delivery tracking. */
@RunWith(RobolectricTestRunner.class)
public class BonusOrderDetailActivityTest {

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
    public void noticeOpensTheBonusOrderAndItsTracking() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity notice = OrderTestSupport.host();
        notice.startActivity(new Intent(notice, BonusOrderDetailActivity.class)
                .putExtra("orderNo", "NO31001").putExtra("userId", "1001").putExtra("needCheckZERO", true));
        Activity bonus = OrderTestSupport.started(notice);
        List<String> texts = AppRun.await(5000, () -> {
            List<String> t = AppRun.texts(bonus.getWindow().getDecorView());
            return t.contains("来自陈晨的订单") ? t : null;
        });
        System.out.println(AppRun.screen(bonus));
        assertTrue(texts.toString(), texts.contains("入账成功"));
        assertTrue(texts.contains("有机牛奶"));

        AppRun.tap(bonus.findViewById(R.id.rl_logistics_info));
        Activity tracking = OrderTestSupport.started(bonus);
        List<String> track = AppRun.await(5000, () -> {
            List<String> t = AppRun.texts(tracking.getWindow().getDecorView());
            return t.contains("SF1234567890") ? t : null;
        });
        System.out.println(AppRun.screen(tracking));
        assertTrue(track.contains("配送管家:张磊"));
    }
}
