package com.norleria.butler.butler.workplace.community.manager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.common.widget.webview.WebActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import standin.StandIns;
import standin.backend.Backend;

import static com.norleria.butler.butler.workplace.community.CommunityRun.all;
import static com.norleria.butler.butler.workplace.community.CommunityRun.click;
import static com.norleria.butler.butler.workplace.community.CommunityRun.dialog;
import static com.norleria.butler.butler.workplace.community.CommunityRun.host;
import static com.norleria.butler.butler.workplace.community.CommunityRun.next;
import static com.norleria.butler.butler.workplace.community.CommunityRun.row;
import static com.norleria.butler.butler.workplace.community.CommunityRun.rows;
import static com.norleria.butler.butler.workplace.community.CommunityRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Store.text;

/** Community notices listed, published with their times and community, hidden, shown. */
@RunWith(RobolectricTestRunner.class)
public class CommunityNotifyTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @After
    public void close() throws Exception {
        com.norleria.butler.butler.workplace.community.CommunityRun.closeAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Before
    public void login() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
    }

    /** The notices list as tile 24 opens it, once it has loaded (a user sees it before tapping on). */
    private static CommunityNotifyActivity openList() throws Exception {
        Activity host = host();
        CommunityNotifyActivity.start(host);
        CommunityNotifyActivity list = (CommunityNotifyActivity) next(host);
        AppRun.await(8000, () -> !rows(list.findViewById(R.id.rv_container), R.id.tv_title).isEmpty());
        AppRun.await(500, () -> null);
        return list;
    }

    /** Picks the community in the second row of the first centre (清友园). */
    private static void pickCommunity(Activity form) throws Exception {
        AppRun.tap(form.findViewById(R.id.rl_select_community));
        Dialog dialog = dialog();
        ExpandableListView groups = dialog.findViewById(R.id.epdlv_select_commnity);
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** Opens a time picker and takes next year's month (0 January … 11 December). */
    private static void pickTime(Activity form, int rowId, int month) throws Exception {
        AppRun.tap(form.findViewById(rowId));
        Dialog picker = dialog();
        List<WheelView> wheels = all(picker.getWindow().getDecorView(), WheelView.class);
        wheels.get(0).scrollToItem(1);
        wheels.get(1).scrollToItem(month);
        click(text(picker.getWindow().getDecorView(), form.getString(android.R.string.ok)));
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void publishedNoticeShowsInTheListAndItsPage() throws Exception {
        CommunityNotifyActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_container);
        AppRun.await(8000, () -> rows(rows, R.id.tv_title).toString().equals("[电梯维保, 停水通知]"));
        assertEquals("[电梯维保, 停水通知]", rows(rows, R.id.tv_title).toString());

        AppRun.tap(list.findViewById(R.id.img_add_new));
        NewCommunityNotifyActivity form = (NewCommunityNotifyActivity) next(list);
        AppRun.await(5000, () -> null);
        pickCommunity(form);
        pickTime(form, R.id.rl_select_start_time, 0);
        pickTime(form, R.id.rl_select_end_time, 11);
        ((EditText) form.findViewById(R.id.edt_notify_title)).setText("燃气检修");
        ((EditText) form.findViewById(R.id.edt_notify_content)).setText("清友园周日燃气检修，请关好阀门。");
        click(form.findViewById(R.id.btn_confirm));
        AppRun.await(8000, form::isFinishing);

        List<JsonObject> notices = Backend.store().table("notices");
        JsonObject stored = notices.get(notices.size() - 1);
        assertEquals("燃气检修", text(stored, "title"));
        assertEquals("3002", text(stored, "groupId"));
        assertEquals("1001", text(stored, "userId"));
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(text(stored, "startTime").startsWith(nextYear + "-01-"));
        assertTrue(text(stored, "endTime").startsWith(nextYear + "-12-"));

        // The list hears of the new notice and shows it first; its card opens the notice's page.
        AppRun.await(8000, () -> rows(rows, R.id.tv_title).toString().equals("[燃气检修, 电梯维保, 停水通知]"));
        assertEquals("[燃气检修, 电梯维保, 停水通知]", rows(rows, R.id.tv_title).toString());
        assertEquals("未开始", rows(rows, R.id.tv_notify_state).get(0));
        click(row(rows, R.id.tv_title, "燃气检修").findViewById(R.id.card_view_content));
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(fetch(page.getStringExtra("intent://LOAD_URL")).contains("清友园周日燃气检修，请关好阀门。"));
    }

    @Test
    public void anEmptyTitleIsAskedForAndNothingIsSent() throws Exception {
        CommunityNotifyActivity list = openList();
        AppRun.tap(list.findViewById(R.id.img_add_new));
        NewCommunityNotifyActivity form = (NewCommunityNotifyActivity) next(list);
        AppRun.await(5000, () -> null);
        pickCommunity(form);
        pickTime(form, R.id.rl_select_start_time, 0);
        pickTime(form, R.id.rl_select_end_time, 11);
        ((EditText) form.findViewById(R.id.edt_notify_content)).setText("内容");
        click(form.findViewById(R.id.btn_confirm));
        AppRun.await(1000, () -> null);

        assertEquals("请输入通知标题", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(2, Backend.store().table("notices").size());
    }

    @Test
    public void aCommunityIsPushedToOnceADay() throws Exception {
        CommunityNotifyActivity list = openList();
        AppRun.tap(list.findViewById(R.id.img_add_new));
        NewCommunityNotifyActivity form = (NewCommunityNotifyActivity) next(list);
        AppRun.await(5000, () -> null);
        pickCommunity(form);
        pickTime(form, R.id.rl_select_start_time, 0);
        String day = ((TextView) form.findViewById(R.id.tv_selected_start_time)).getText().toString().substring(0, 10);
        JsonObject pushed = new JsonObject();
        pushed.addProperty("title", "已推送");
        pushed.addProperty("groupId", "3002");
        pushed.addProperty("pushStatus", 2);
        pushed.addProperty("startTime", day + " 08:00");
        Backend.store().insert("notices", pushed);

        click(form.findViewById(R.id.tb_open_send_msg));
        AppRun.await(3000, () -> "每天只能推送一次，今天已推送过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("每天只能推送一次，今天已推送过", ShadowToast.getTextOfLatestToast());
        assertFalse(((android.widget.CompoundButton) form.findViewById(R.id.tb_open_send_msg)).isChecked());
    }

    @Test
    public void aDeletedNoticeLeavesTheButlersList() throws Exception {
        CommunityNotifyActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_container);
        click(row(rows, R.id.tv_title, "停水通知").findViewById(R.id.ll_delete));
        AppRun.await(5000, () -> rows(rows, R.id.tv_title).toString().equals("[电梯维保]"));

        assertEquals("[电梯维保]", rows(rows, R.id.tv_title).toString());
        assertTrue(Backend.store().get("notices", "1").get("hiddenFor").toString().contains("1001"));
        CommunityNotifyActivity again = openList();
        AppRun.await(5000, () -> rows(again.findViewById(R.id.rv_container), R.id.tv_title).contains("电梯维保"));
        assertEquals("[电梯维保]", rows(again.findViewById(R.id.rv_container), R.id.tv_title).toString());
    }

    @Test
    public void noticeDetailShowsItsCommunity() throws Exception {
        Intent intent = new Intent(host(), CommunityNotifyDetailActivity.class)
                .putExtra("intent://notify_id", "1").putExtra("intent://community_name", "北苑家园");
        Activity detail = com.norleria.butler.butler.workplace.community.CommunityRun.open(CommunityNotifyDetailActivity.class, intent);
        assertEquals("通知详情", ((TextView) detail.findViewById(R.id.title_bar_name)).getText().toString());
        assertEquals("北苑家园", ((TextView) detail.findViewById(R.id.tv_community_name)).getText().toString());
    }
}
