package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.sercurity.manager.Butler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Backend;
import standin.backend.Store;
import standin.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A waiting maintenance task is finished with its result and contact; an empty result is refused first. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentMaintenanceActivityTest {

    @Before
    public void logIn() throws Exception {
        StandIns.startAll();
        AppRun.login("13800000001", "butler123");
    }

    @After
    public void stop() {
        StandIns.stopAll();
    }

    @Test
    public void waitingTaskIsFinished_afterAnEmptyResultIsRefused() throws Exception {
        EquipmentMaintenanceActivity tasks = Robolectric.buildActivity(EquipmentMaintenanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentMaintenanceActivity.class)).setup().get();
        RecyclerView waiting = tasks.findViewById(R.id.recy);
        assertTrue(AppRun.await(10000, () -> waiting.findViewHolderForAdapterPosition(1) != null));
        View first = waiting.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1号生活水泵", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, waiting.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_go_patrol).getVisibility());
        first.performClick();

        ShadowActivity.IntentForResult opened = Butler.started(tasks, "EquipmentMaintenanceDetailActivity");
        EquipmentMaintenanceDetailActivity detail = Robolectric.buildActivity(EquipmentMaintenanceDetailActivity.class, opened.intent).setup().get();
        assertTrue(AppRun.await(10000, () -> detail.findViewById(R.id.btn_finish_wb).getVisibility() == View.VISIBLE));
        assertEquals("城建设备维保公司", ((TextView) detail.findViewById(R.id.tv_company)).getText().toString());
        AppRun.tap(detail.findViewById(R.id.btn_finish_wb));

        ShadowActivity.IntentForResult finishing = Butler.started(detail, "EquipmentMaintenanceFinishActivity");
        EquipmentMaintenanceFinishActivity finish = Robolectric.buildActivity(EquipmentMaintenanceFinishActivity.class, finishing.intent).setup().get();
        ((EditText) finish.findViewById(R.id.et_phone)).setText("13500000099");
        AppRun.tap(finish.findViewById(R.id.btn_ok));
        assertEquals("请输入完成情况", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) finish.findViewById(R.id.et_name)).setText("郭师傅");
        ((EditText) finish.findViewById(R.id.edt_other_reson)).setText("更换密封圈，试运行正常");
        AppRun.tap(finish.findViewById(R.id.btn_ok));
        assertTrue(AppRun.await(10000, finish::isFinishing));

        shadowOf(detail).receiveResult(finishing.intent, shadowOf(finish).getResultCode(), null);
        assertEquals(258, shadowOf(detail).getResultCode());
        com.google.gson.JsonObject stored = Backend.store().get("maintenanceTasks", "9701");
        assertEquals("2", Store.text(stored, "status"));
        assertEquals("郭师傅", Store.text(stored, "maintenanceName"));
        shadowOf(tasks).receiveResult(opened.intent, 258, null);
        assertTrue(AppRun.await(10000, () -> waiting.getAdapter().getItemCount() > 0 && waiting.findViewHolderForAdapterPosition(0) != null
                && "配电柜A".equals(((TextView) waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString())));
    }

    @Test
    public void contactOfATaskThatIsGoneDoesNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentMaintenanceDetailActivity.class);
        intent.putExtra("equipmentMaintenanceTaskId", "9799");
        EquipmentMaintenanceDetailActivity detail = Robolectric.buildActivity(EquipmentMaintenanceDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.await(10000, () -> ShadowToast.getTextOfLatestToast() != null));
        AppRun.tap(detail.findViewById(R.id.btn_wb_contact));
    }

    @Test
    public void aTaskNotStartedYetCanBeNeitherFinishedNorMarkedMissed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentMaintenanceDetailActivity.class);
        intent.putExtra("equipmentMaintenanceTaskId", "9702");
        intent.putExtra("flag", 0);
        EquipmentMaintenanceDetailActivity detail = Robolectric.buildActivity(EquipmentMaintenanceDetailActivity.class, intent).setup().get();
        assertTrue(AppRun.await(10000, () -> "配电柜A".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString())));
        assertEquals("未开始", ((TextView) detail.findViewById(R.id.tv_wb_status)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_finish_wb).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_miss_wb).getVisibility());
    }

    @Test
    public void serviceCentresThatFailToLoadAreReported() throws Exception {
        Backend.stop();
        ShadowToast.reset();
        Robolectric.buildActivity(EquipmentMaintenanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentMaintenanceActivity.class)).setup();
        assertTrue(AppRun.await(10000, () -> ShadowToast.getTextOfLatestToast() != null));
    }
}
