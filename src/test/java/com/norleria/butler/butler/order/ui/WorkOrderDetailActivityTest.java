package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;
import com.norleria.butler.common.widget.countdown.timer.CountDownTimerView_Order;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One delivery order, as a row of the delivery hall opens it. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDetailActivityTest {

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
    public void showsTheStoredDeliveryWithAddressParcelAndLog() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity hall = OrderTestSupport.host();
        WorkOrderDetailActivity.start(hall, "620231101000003");
        Activity detail = OrderTestSupport.started(hall);
        List<String> texts = AppRun.await(5000, () -> {
            List<String> t = AppRun.texts(detail.getWindow().getDecorView());
            return t.contains("清友园1号楼1单元102") ? t : null;
        });
        System.out.println(AppRun.screen(detail));
        assertTrue(texts.contains("陈晨"));
        assertTrue(texts.contains("13800000201"));
        assertTrue(texts.toString(), texts.contains("工单已创建"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单编号：NO000003", "x2", "+8.00元", "任务编号：620231101000003")));
    }

    @Test
    public void taskLogShowsAgainWhenItComesBackIntoTheWindow() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity hall = OrderTestSupport.host();
        WorkOrderDetailActivity.start(hall, "620231101000003");
        Activity detail = OrderTestSupport.started(hall);
        View log = detail.findViewById(R.id.custom_tasklog_list_view);
        AppRun.await(5000, () -> AppRun.texts(log).contains("工单已创建"));

        // scrolled out of the window and back
        ViewGroup parent = (ViewGroup) log.getParent();
        int at = parent.indexOfChild(log);
        parent.removeView(log);
        parent.addView(log, at);

        assertTrue(AppRun.texts(log).toString(), AppRun.texts(log).containsAll(Arrays.asList("任务编号：620231101000003", "工单已创建")));
    }

    @Test
    public void aPullDownCountsDownToTheNewDeadline() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity hall = OrderTestSupport.host();
        WorkOrderDetailActivity.start(hall, "620231101000003");
        Activity detail = OrderTestSupport.started(hall);
        CountDownTimerView_Order countdown = detail.findViewById(R.id.order_countdown);
        TextView hour = countdown.findViewById(R.id.tv_hour);
        TextView minute = countdown.findViewById(R.id.tv_minute);
        AppRun.await(5000, () -> hour.getText().length() > 0);

        // the deadline moves to half an hour from now and the detail is pulled down
        OrderTestSupport.record("orderTasks", "taskNo", "620231101000003")
                .addProperty("expectEndAt", System.currentTimeMillis() + 30 * 60 * 1000L);
        pullDown(detail.findViewById(R.id.sr_layout));
        AppRun.await(3000, () -> null);

        assertTrue(countdown.getLeftTime() + " ms left", countdown.getLeftTime() <= 30 * 60 * 1000L);
        assertEquals("00", hour.getText().toString());
        assertTrue(minute.getText().toString(), Arrays.asList("29", "30").contains(minute.getText().toString()));
    }

    /** A pull-down of the layout, as it tells its listener when the finger lets go. */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
