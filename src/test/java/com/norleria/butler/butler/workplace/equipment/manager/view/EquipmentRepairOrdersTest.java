package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An equipment's repair record and an inspection item's repair request open their repair orders. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentRepairOrdersTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.startAll();
    }

    @After
    public void freshRecords() throws Exception {
        AppRun.reset();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private static Activity main() throws Exception {
        return AppRun.start(AppRun.login("13800000001", "butler123"));
    }

    /** Taps the list's first row, and returns the content of the order detail the app opens then. */
    private static String orderContent(RecyclerView list) throws Exception {
        RecyclerView.ViewHolder row = AppRun.await(5000, () -> list.findViewHolderForAdapterPosition(0));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens asked for before the tap
        }
        AppRun.click(row.itemView);
        Activity order = AppRun.next(5000);
        assertEquals(OrderDetailActivity.class, order.getClass());
        TextView content = order.findViewById(R.id.tv_content);
        AppRun.await(5000, () -> content.getText().length() > 0);
        return content.getText().toString();
    }

    @Test
    public void aRepairRecordOfTheEquipmentOpensItsRepairOrder() throws Exception {
        EquipmentQueryDetailActivity.start(main(), "1号生活水泵", "北苑家园", "9001");
        Activity detail = AppRun.next(5000);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(3);
        RecyclerView repairs = AppRun.await(5000, () -> detail.findViewById(R.id.swipe_refresh_layout).findViewById(R.id.rv_container));
        assertEquals("1号生活水泵 水泵异响维修", orderContent(repairs));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfRepairRecords() throws Exception {
        for (int k = 3; k <= 12; k++) {
            JsonObject record = new JsonObject();
            record.addProperty("equipmentId", "9001");
            record.addProperty("name", "巡检维修" + k);
            Backend.store().insert("equipmentRepairs", record);
        }
        EquipmentQueryDetailActivity.start(main(), "1号生活水泵", "北苑家园", "9001");
        Activity detail = AppRun.next(5000);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(3);
        RecyclerView repairs = AppRun.await(5000, () -> detail.findViewById(R.id.swipe_refresh_layout).findViewById(R.id.rv_container));
        BaseQuickAdapter<?, ?> adapter = AppRun.await(5000, () -> (BaseQuickAdapter<?, ?>) repairs.getAdapter());
        assertTrue(AppRun.await(5000, () -> adapter.getData().size() == 10));
        repairs.scrollToPosition(adapter.getItemCount() - 1);
        AppRun.await(3000, () -> null);
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void aRepairAskedForAtAnInspectionItemOpensAsARepairOrder() throws Exception {
        EquipmentInspectionDetailActivity.start(main(), 9501);
        Activity detail = AppRun.next(5000);
        RecyclerView items = detail.findViewById(R.id.rv_repair);
        AppRun.await(5000, () -> items.findViewHolderForAdapterPosition(0) != null);
        AppRun.click(items.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(detail).getNextStartedActivityForResult();
        } while (!asked.intent.getComponent().getClassName().equals(SubmitCommonActivity.class.getName()));
        Activity submit = AppRun.start(asked.intent);
        AppRun.tap(submit.findViewById(R.id.btn_ok));
        AppRun.await(5000, submit::isFinishing);
        shadowOf(detail).receiveResult(asked.intent, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());

        assertTrue(orderContent(items).endsWith("出水压力 有异常，请及时处理"));
    }
}
