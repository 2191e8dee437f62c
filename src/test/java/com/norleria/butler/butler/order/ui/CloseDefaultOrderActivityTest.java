package com.norleria.butler.butler.order.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import static org.robolectric.Shadows.shadowOf;

/** Closing a repair order needs a reason; "其他" needs one typed in. */
@RunWith(RobolectricTestRunner.class)
public class CloseDefaultOrderActivityTest {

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
    public void anEmptyOtherReasonIsRefusedATypedOneClosesTheRepair() throws Exception {
        AppRun.login("13800000001", "butler123");
        Activity detail = OrderTestSupport.host();
        CloseDefaultOrderActivity.start(detail, "7102", 80);
        Activity close = OrderTestSupport.started(detail);
        RecyclerView reasons = close.findViewById(R.id.recy);
        View other = reasons.getChildAt(reasons.getChildCount() - 1);
        assertEquals("其他", ((TextView) other.findViewById(R.id.tv_close_item_reson)).getText().toString());
        other.performClick();

        OrderTestSupport.tap(close.findViewById(R.id.btn_close));
        assertEquals("请输入关闭工单原因", ShadowToast.getTextOfLatestToast());
        assertEquals("2", OrderTestSupport.record("repairs", "repairId", "7102").get("status").getAsString());

        ((TextView) close.findViewById(R.id.edt_other_reson)).setText("业主已自行修好");
        OrderTestSupport.tap(close.findViewById(R.id.btn_close));
        AppRun.await(5000, close::isFinishing);
        assertEquals(258, shadowOf(close).getResultCode());
        assertEquals("5", OrderTestSupport.record("repairs", "repairId", "7102").get("status").getAsString());
        assertEquals("业主已自行修好", OrderTestSupport.record("repairs", "repairId", "7102").get("cancelReason").getAsString());
    }
}
