package com.norleria.butler.butler.mine.workplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.butler.mine.workplan.mvp.WorkPlanActivity;
import com.norleria.butler.butler.mine.workplan.widget.MaxHeightLinearLayout;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A centre's schedule and the butler's month come from the same schedule. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private Activity host;

    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    /** The shown cells of a grid as "first line|second line" (status_tv, date_tv). */
    private static List<String> cells(RecyclerView grid) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            cells.add(((TextView) cell.findViewById(R.id.status_tv)).getText() + "|" + ((TextView) cell.findViewById(R.id.date_tv)).getText());
        }
        return cells;
    }

    /** A centre's shift (by its id in the centre's shifts) for one of its butlers on a day. */
    private static void setShift(int userId, Date day, int shiftId) {
        JsonObject shift = new JsonObject();
        shift.addProperty("userId", userId);
        shift.addProperty("mid", 201);
        shift.addProperty("channelId", 1);
        shift.addProperty("specDate", Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day)));
        shift.addProperty("scheduleDictId", shiftId);
        Backend.store().insert("schedules", shift);
    }

    @Test
    public void scheduleSetForACentreShowsInThatButlersMonth() throws Exception {
        Date today = new Date();
        setShift(1001, today, 2);
        setShift(1003, today, 1);

        AppRun.login("13800000004", "manager123");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerWorkPlanDetailActivity.start(host, "201", "北苑服务中心");
        ManagerWorkPlanDetailActivity centre = Robolectric.buildActivity(ManagerWorkPlanDetailActivity.class, started()).setup().get();
        assertTrue(AppRun.await(10000, () -> cells(centre.recyclerView).contains("张磊|晚班")));
        assertTrue(cells(centre.recyclerView).contains("王芳|早班"));

        AppRun.login("13800000001", "butler123");
        UserWorkPlanDetailActivity.start(host, "1001", "我");
        UserWorkPlanDetailActivity month = Robolectric.buildActivity(UserWorkPlanDetailActivity.class, started()).setup().get();
        String day = new SimpleDateFormat("d", Locale.CHINA).format(today);
        assertTrue(AppRun.await(10000, () -> cells(month.recyclerView).contains("晚班|" + day)));
        assertFalse(cells(month.recyclerView).contains("早班|" + day));
        assertEquals("我的排班", ((TextView) month.findViewById(R.id.title_bar_name)).getText().toString());
        assertTrue(AppRun.await(10000, () -> ((TextView) month.findViewById(R.id.tv_description)).getText().toString().contains("晚班:16:00~22:00")));
    }

    /** August 2026 has 31 days from a Saturday, so it takes six rows. */
    @Test
    public void aPickedSixRowMonthShowsItsLastDay() throws Exception {
        setShift(1001, new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse("20260801"), 2);
        AppRun.login("13800000001", "butler123");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        UserWorkPlanDetailActivity.start(host, "1001", "我");
        UserWorkPlanDetailActivity month = Robolectric.buildActivity(UserWorkPlanDetailActivity.class, started()).setup().get();
        // as the month picker does once August 2026 is picked
        month.showMonth(month.flipIndex, 2026, 8, null);
        month.loadSchedules(month.monthOffset, month.adapter.getYear(), month.adapter.getMonth());
        assertTrue(AppRun.await(10000, () -> cells(month.recyclerView).contains("晚班|1")));
        List<String> cells = cells(month.recyclerView);
        // July's 31st opens the first row and August's 31st the sixth
        assertEquals(2, cells.stream().filter(cell -> cell.endsWith("|31")).count());
    }

    @Test
    public void managerListsHisCentresAndOpensOnesSchedule() throws Exception {
        AppRun.login("13800000004", "manager123");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        WorkPlanActivity.start(host);
        WorkPlanActivity plans = Robolectric.buildActivity(WorkPlanActivity.class, started()).setup().get();
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        assertTrue(AppRun.await(10000, () -> list.getChildCount() == 2));
        assertEquals("[北苑服务中心的排班, 望京服务中心的排班]", MineTestSupport.rowTexts(list, R.id.tv_service_center_name).toString());

        MineTestSupport.tapRow(list, 1);
        Intent next = shadowOf(plans).getNextStartedActivity();
        assertEquals(ManagerWorkPlanDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("intent://mid"));
        assertTrue(next.getStringExtra("intent://mname").startsWith("望京"));
    }

    /** A scrolling parent measures with no height bound; the layout still keeps to 0.6 of the screen. */
    @Test
    public void aMaxHeightLayoutKeepsToItsCapInAScrollingParent() {
        MaxHeightLinearLayout layout = new MaxHeightLinearLayout(RuntimeEnvironment.getApplication());
        int screen = DisplayUtils.getScreenHeight();
        layout.addView(new View(RuntimeEnvironment.getApplication()), new LinearLayout.LayoutParams(10, screen * 2));
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals((int) (screen * 0.6f), layout.getMeasuredHeight());
    }
}
