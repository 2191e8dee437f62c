package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.OrderTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

import static org.junit.Assert.assertEquals;

/** One order's detail, and taking or closing it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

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

    private static Activity open(String id, int orderType) throws Exception {
        Activity list = OrderTestSupport.host();
        OrderDetailActivity.startDetail(list, id, 11, orderType);
        Activity detail = OrderTestSupport.started(list);
        AppRun.await(5000, () -> ((TextView) detail.findViewById(R.id.tv_order_no)).getText().length() > 0);
        return detail;
    }

    @Test
    public void takingAPendingComplaintStoresTheButlerAndTheDetailThenOffersClosing() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = open("5101", 84);
        System.out.println(AppRun.screen(detail));
        assertEquals("楼道灯坏了三天没人修", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_close).getVisibility());

        OrderTestSupport.tap(detail.findViewById(R.id.btn_do));
        AppRun.await(5000, detail::isFinishing);

        assertEquals("2", OrderTestSupport.record("proposals", "id", "5101").get("status").getAsString());
        assertEquals("1001", OrderTestSupport.record("proposals", "id", "5101").get("receiverUserId").getAsString());
        Activity again = open("5101", 84);
        System.out.println(AppRun.screen(again));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_close).getVisibility());
    }

    @Test
    public void closingATakenComplaintNeedsAReplyAndStoresIt() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = open("5102", 84);
        OrderTestSupport.tap(detail.findViewById(R.id.btn_close));
        Activity close = OrderTestSupport.started(detail);

        OrderTestSupport.tap(close.findViewById(R.id.btn_close));
        assertEquals("请输入关闭工单原因", ShadowToast.getTextOfLatestToast());
        ((TextView) close.findViewById(R.id.edt_other_reson)).setText("已联系保洁，今天清运");
        OrderTestSupport.tap(close.findViewById(R.id.btn_close));
        AppRun.await(5000, close::isFinishing);

        assertEquals("4", OrderTestSupport.record("proposals", "id", "5102").get("status").getAsString());
        assertEquals("已联系保洁，今天清运", OrderTestSupport.record("proposals", "id", "5102").get("finishFeeback").getAsString());
    }
}
