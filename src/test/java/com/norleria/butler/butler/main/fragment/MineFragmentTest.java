package com.norleria.butler.butler.main.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.MineTestSupport;
import com.norleria.butler.butler.mine.connecthouseservice.ConnectHouseServiceActivity;
import com.norleria.butler.butler.mine.setting.MessageCenterActivity;
import com.norleria.butler.butler.mine.setting.SettingActivity;
import com.norleria.butler.butler.mine.userinfo.view.MineInfoActivity;
import com.norleria.butler.butler.mine.wallet.ui.WalletActivity;
import com.norleria.butler.butler.mine.workplan.UserWorkPlanDetailActivity;
import com.norleria.butler.butler.mine.workplan.mvp.WorkPlanActivity;
import com.norleria.butler.butler.workplace.WorkplaceTestSupport;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.HouseManageActivity;
import com.norleria.butler.butler.workplace.operation.manager.client.analysis.view.MyCustomerActivity;
import com.norleria.butler.common.widget.webview.WebActivity;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's rows: house-service contacts shown to those allowed, work plans by role. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    private FragmentActivity host;

    private View mineTab(String account, String password) throws Exception {
        AppRun.login(account, password);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(AppRun.await(10000, () -> mine.getView() != null));
        return mine.getView();
    }

    @Test
    public void houseServiceContactsListTheirPhonesForThoseAllowed() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("forUserId", "1001");
        second.addProperty("agencyName", "望京房屋服务");
        second.addProperty("userName", "钱进");
        second.addProperty("userPhone", "13800000102");
        Backend.store().insert("houseServiceContacts", second);
        View tab = mineTab("13800000001", "butler123");
        View row = tab.findViewById(R.id.rl_connect_house_service);
        // the contacts arrive after the tab opens; until then a tap shows the maintenance notice
        assertTrue(AppRun.await(10000, () -> {
            AppRun.tap(row);
            return shadowOf(host).peekNextStartedActivity() != null;
        }));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ConnectHouseServiceActivity.class.getName(), next.getComponent().getClassName());

        ConnectHouseServiceActivity contacts = Robolectric.buildActivity(ConnectHouseServiceActivity.class, next).setup().get();
        RecyclerView list = contacts.findViewById(R.id.rv_container);
        assertTrue(AppRun.await(10000, () -> list.getChildCount() == 2));
        assertEquals("[北苑房屋服务, 望京房屋服务]", MineTestSupport.rowTexts(list, R.id.item_name).toString());
        MineTestSupport.click(list.getChildAt(1));
        TextView phone = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        assertEquals("13800000102", phone.getText().toString());
    }

    @Test
    public void houseServiceRowIsHiddenWithoutPermission() throws Exception {
        View row = mineTab("13800000002", "express123").findViewById(R.id.rl_connect_house_service);
        assertTrue(AppRun.await(10000, () -> row.getVisibility() == View.GONE));
    }

    @Test
    public void workPlanRowOpensTheCentresForAManagerAndTheOwnMonthForAButler() throws Exception {
        AppRun.tap(mineTab("13800000004", "manager123").findViewById(R.id.rl_work_plan));
        assertEquals(WorkPlanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        AppRun.tap(mineTab("13800000001", "butler123").findViewById(R.id.rl_work_plan));
        Intent own = shadowOf(host).getNextStartedActivity();
        assertEquals(UserWorkPlanDetailActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("1001", own.getStringExtra("INTENT_KEY_BUTLER_ID"));
    }

    @Test
    public void eachOtherRowOpensItsScreen() throws Exception {
        View tab = mineTab("13800000001", "butler123");
        // the wallet row opens the wallet only once the balance came back
        assertTrue(AppRun.await(10000, () -> ((TextView) tab.findViewById(R.id.wallet_balance)).length() > 0));
        String[] rows = {"我的客户", "房屋管理", "我的信息", "我的钱包", "规则说明", "设置", "消息中心"};
        Class<?>[] screens = {MyCustomerActivity.class, HouseManageActivity.class, MineInfoActivity.class, WalletActivity.class,
                WebActivity.class, SettingActivity.class, MessageCenterActivity.class};
        for (int i = 0; i < rows.length; i++) {
            AppRun.tap(WorkplaceTestSupport.withText(tab, rows[i]));
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
