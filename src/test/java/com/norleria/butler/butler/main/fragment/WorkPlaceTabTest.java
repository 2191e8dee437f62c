package com.norleria.butler.butler.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.order.ui.OrderActivity;
import com.norleria.butler.butler.workplace.client.service.adapter.ExpressDetailAdapter;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.butler.workplace.client.service.view.BaggageStorageQueryActivity;
import com.norleria.butler.butler.workplace.client.service.view.ExpressDetailActivity;
import com.norleria.butler.butler.workplace.client.service.view.ExpressPickUpActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.WorkPlaceListActivity;
import com.norleria.butler.butler.workplace.tab.adapter.ExpressListAdapter;
import com.norleria.butler.butler.workplace.tab.adapter.WorkPlaceGroupAdapter;
import com.norleria.butler.butler.workplace.tab.adapter.WorkPlaceTopItemAdapter;
import com.norleria.butler.butler.workplace.tab.bean.WorkPlaceConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.StandIns;
import standin.backend.Backend;
import standin.backend.Store;

import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.click;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.clickRow;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.clickText;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.forget;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.next;
import static com.norleria.butler.butler.workplace.WorkplaceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workplace tab shows the tiles of the user's config and a tile opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlaceTabTest {

    @Before
    public void start() throws Exception {
        StandIns.startAll();
    }

    @After
    public void stop() {
        StandIns.stopAll();
        forget();
    }

    private static FragmentActivity show(Fragment tab) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** The list of the first delivery tab (parcels waiting to be taken). */
    private static RecyclerView waiting(FragmentActivity host) {
        return page(host, 0);
    }

    /** The list of a delivery tab (0 waiting, 1 to deliver, 2 delivering). */
    private static RecyclerView page(FragmentActivity host, int tab) {
        ViewPager pages = host.findViewById(R.id.view_pager);
        Fragment page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab);
        return page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.rv_list);
    }

    private static List<String> heads(RecyclerView top) {
        List<String> names = new ArrayList<>();
        if (top.getAdapter() != null) {
            WorkPlaceTopItemAdapter tiles = (WorkPlaceTopItemAdapter) top.getAdapter();
            for (int i = 0; i < tiles.getItemCount(); i++) {
                names.add(tiles.getItem(i).rescName);
            }
        }
        return names;
    }

    @Test
    public void butlerSeesTheTilesOfHisConfigAndATileOpensItsScreen() throws Exception {
        AppRun.login("13800000001", "butler123");
        WorkPlaceFragment tab = WorkPlaceFragment.newInstance();
        FragmentActivity host = show(tab);
        assertTrue(AppRun.await(10000, () -> heads(tab.rvTop).size() == 3 && tab.rvContainer.getAdapter().getItemCount() > 1));
        RecyclerView top = tab.rvTop;
        RecyclerView groups = tab.rvContainer;
        assertEquals("[工单任务, 收费, 线索管理]", heads(top).toString());
        List<String> classes = new ArrayList<>();
        for (Object group : ((WorkPlaceGroupAdapter) groups.getAdapter()).getData()) {
            classes.add(((WorkPlaceConfigBean.WorkPlaceDataBean) group).bigClassName);
        }
        assertEquals("[工单服务, 客户服务, 安全管理, 设备管理, 社区与房源]", classes.toString());

        groups.scrollToPosition(2);
        assertTrue(AppRun.await(10000, () -> groups.findViewHolderForAdapterPosition(2) != null));
        RecyclerView tiles = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_sub_container);
        clickRow(tiles, "行李寄存");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(BaggageStorageQueryActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aButlerWhoseFirstCentreHasNoCommunitiesYetSeesHisTiles() throws Exception {
        Backend.store().first("serviceCentres", "mid", "201").add("groups", new JsonArray());
        AppRun.login("13800000001", "butler123");
        WorkPlaceFragment tab = WorkPlaceFragment.newInstance();
        show(tab);
        assertTrue(AppRun.await(10000, () -> heads(tab.rvTop).size() == 3 && tab.rvContainer.getAdapter().getItemCount() > 1));
        // the centres' answer may come after the tiles
        AppRun.await(1000, () -> null);
        assertEquals("[工单任务, 收费, 线索管理]", heads(tab.rvTop).toString());
    }

    @Test
    public void theClueTileShowsTheCountOfTheButlersClues() throws Exception {
        JsonObject clue = new JsonObject();
        clue.addProperty("bguid", "91001");
        Backend.store().insert("clues", clue);
        AppRun.login("13800000001", "butler123");
        WorkPlaceFragment tab = WorkPlaceFragment.newInstance();
        show(tab);
        assertTrue(AppRun.await(10000, () -> {
            RecyclerView.ViewHolder tile = tab.rvTop.findViewHolderForAdapterPosition(2);
            TextView badge = tile == null ? null : tile.itemView.findViewById(R.id.work_num_tvss);
            return badge != null && badge.isShown() && "1".equals(badge.getText().toString());
        }));
        assertEquals("线索管理", heads(tab.rvTop).get(2));
    }

    @Test
    public void expressStaffSeeTheirThreeTilesAndTheParcelsToDeliver() throws Exception {
        AppRun.login("13800000002", "express123");
        FragmentActivity host = show(WorkPlaceExpressFragment.newInstance());
        RecyclerView top = host.findViewById(R.id.rv_one);
        assertTrue(AppRun.await(10000, () -> heads(top).size() == 3));
        assertEquals("[快递录入, 我的快递, 快递取件]", heads(top).toString());
        ViewPager pages = host.findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(AppRun.await(10000, () -> waiting(host) != null && waiting(host).getAdapter() != null
                && ((ExpressListAdapter) waiting(host).getAdapter()).getData().size() == 2));
        RecyclerView waiting = waiting(host);
        // a parcel on its way (third tab) offers none of the take, complete and reassign buttons
        pages.setCurrentItem(2);
        RecyclerView delivering = AppRun.await(10000, () -> page(host, 2) != null && page(host, 2).getAdapter() != null
                && ((ExpressListAdapter) page(host, 2).getAdapter()).getData().size() == 1 ? page(host, 2) : null);
        View parcel = AppRun.await(10000, () -> delivering.findViewHolderForAdapterPosition(0)).itemView;
        assertTrue(parcel.isShown());
        for (int button : new int[] {R.id.rb_tack, R.id.rb_success, R.id.rb_reassignment}) {
            assertFalse(parcel.findViewById(button).isShown());
        }

        clickRow(top, "快递取件");
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ExpressPickUpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("intent://param_mid"));
    }

    @Test
    public void aParcelToDeliverIsTakenFromItsDetail() throws Exception {
        AppRun.login("13800000002", "express123");
        FragmentActivity host = show(WorkPlaceExpressFragment.newInstance());
        assertTrue(AppRun.await(10000, () -> waiting(host) != null && waiting(host).getAdapter() != null
                && ((ExpressListAdapter) waiting(host).getAdapter()).getData().size() == 2));
        RecyclerView waiting = waiting(host);
        clickRow(waiting, "陈晨");
        ExpressDetailActivity detail = next(host, ExpressDetailActivity.class);
        TextView receiver = detail.findViewById(R.id.tv_name);
        assertTrue(AppRun.await(10000, () -> receiver.getText().toString().startsWith("陈晨")));
        assertEquals("北苑家园3号楼2单元501", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        click(detail, R.id.rb_tack);
        assertTrue(AppRun.await(10000, detail::isFinishing));
        JsonObject taken = Backend.store().first("deliveries", "single_id", "S10001");
        assertEquals("2", Store.text(taken, "status"));
        assertEquals("1002", Store.text(taken, "uid"));
    }

    @Test
    public void aTraceRowBoundAgainInTheMiddleShowsItsLinesBelow() {
        List<ExpressDetailBean.ResultBean.DeliveryListBean> trace = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            trace.add(new ExpressDetailBean.ResultBean.DeliveryListBean());
        }
        ExpressDetailAdapter adapter = new ExpressDetailAdapter(trace);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).setup().get()), 0);
        adapter.onBindViewHolder(row, 2);   // the last row, then the same holder for a middle one
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.view_line_bottom).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void aParcelToDeliverIsReassignedFromATimeSlotDialog() throws Exception {
        AppRun.login("13800000002", "express123");
        // a second deliveryman of the station, beside the logged-in one
        JsonObject wang = new JsonObject();
        wang.addProperty("id", "1013");
        wang.addProperty("fullName", "王刚");
        wang.addProperty("userType", 20);
        JsonObject station = new JsonObject();
        station.addProperty("mid", "201");
        JsonArray stations = new JsonArray();
        stations.add(station);
        wang.add("userMerchantVoList", stations);
        Backend.store().insert("users", wang);
        FragmentActivity host = show(WorkPlaceExpressFragment.newInstance());
        ViewPager pages = host.findViewById(R.id.view_pager);
        AppRun.await(10000, () -> pages.getAdapter() != null);
        pages.setCurrentItem(1, false);
        RecyclerView toDeliver = AppRun.await(10000, () -> page(host, 1) != null && page(host, 1).getAdapter() != null
                && ((ExpressListAdapter) page(host, 1).getAdapter()).getData().size() == 1 ? page(host, 1) : null);
        AppRun.tap(toDeliver.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_reassignment));
        Dialog dialog = AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null ? ShadowDialog.getLatestDialog() : null);
        TextView title = dialog.findViewById(R.id.tv_title);
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        assertEquals(host.getString(R.string.express_select_time_title), title.getText().toString());
        assertEquals(3, rows.getAdapter().getItemCount());

        // today's second slot, then the other deliveryman, then submit
        AppRun.tap(AppRun.await(10000, () -> rows.findViewHolderForAdapterPosition(1)).itemView);
        assertEquals(host.getString(R.string.express_select_deliveryman_title), title.getText().toString());
        assertTrue(AppRun.await(10000, () -> AppRun.texts(rows).contains("王刚")));
        clickRow(rows, "王刚");
        AppRun.tap(dialog.findViewById(R.id.btn_submit));
        JsonObject parcel = Backend.store().first("deliveries", "single_id", "S10003");
        assertTrue(AppRun.await(10000, () -> Store.text(parcel, "uid").equals("1013")));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 14:00-16:00",
                Store.text(parcel, "appoint_time"));
        assertTrue(AppRun.await(10000, () -> ((ExpressListAdapter) toDeliver.getAdapter()).getData().isEmpty()));
    }

    @Test
    public void aParcelToDeliverGoesToSelfPickUpWithTheChosenReason() throws Exception {
        AppRun.login("13800000002", "express123");
        FragmentActivity host = show(WorkPlaceExpressFragment.newInstance());
        ViewPager pages = host.findViewById(R.id.view_pager);
        AppRun.await(10000, () -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        RecyclerView toDeliver = AppRun.await(10000, () -> page(host, 1) != null && page(host, 1).getAdapter() != null
                && ((ExpressListAdapter) page(host, 1).getAdapter()).getData().size() == 1 ? page(host, 1) : null);
        AppRun.click(toDeliver.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_success));
        AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_self_lifting));
        String title = host.getString(R.string.select_express_reason_dialog_title);
        Dialog dialog = AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString())
                ? ShadowDialog.getLatestDialog() : null);
        RecyclerView reasons = dialog.findViewById(R.id.rv_list);
        assertTrue(AppRun.await(10000, () -> AppRun.texts(reasons).contains("客户要求自取")));

        clickRow(reasons, "客户要求自取");
        AppRun.tap(withText(dialog.getWindow().getDecorView(), "确定"));
        JsonObject parcel = Backend.store().first("deliveries", "single_id", "S10003");
        assertTrue(AppRun.await(10000, () -> Store.text(parcel, "status").equals("3")));
        assertEquals("2", Store.text(parcel, "selfPickUpReason"));
    }

    @Test
    public void aCategoryTileListsItsEntriesAndAnEntryOpensItsScreen() throws Exception {
        AppRun.login("13800000001", "butler123");
        WorkPlaceFragment tab = WorkPlaceFragment.newInstance();
        FragmentActivity host = show(tab);
        assertTrue(AppRun.await(10000, () -> heads(tab.rvTop).size() == 3));
        clickText(tab.rvTop, "工单任务");
        WorkPlaceListActivity category = next(host, WorkPlaceListActivity.class);
        RecyclerView entries = category.findViewById(R.id.work_place_list_recyle);
        assertTrue(AppRun.await(10000, () -> entries.getAdapter().getItemCount() == 5));
        assertEquals("工单任务", ((TextView) category.findViewById(R.id.title_bar_name)).getText().toString());
        clickText(entries, "报修");
        Intent opened = shadowOf(category).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
    }
}
