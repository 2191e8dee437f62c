package com.norleria.butler.butler.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.main.fragment.BusinessPointerFragment;
import com.norleria.butler.butler.main.fragment.MineFragment;
import com.norleria.butler.butler.main.fragment.WorkPlaceExpressFragment;
import com.norleria.butler.butler.main.fragment.WorkPlaceFragment;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.WorkPlaceListActivity;
import com.norleria.butler.butler.workplace.house.service.clue.publish.ui.PublishTradeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandIns;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After login Main shows the tabs the user's role gives, registers push and asks for a second Back; the mine
 * tab shows the butler and the wallet. The manager's workplace has every tile, head tile 92 its list.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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

    private static Activity main(String account, String password) throws Exception {
        AppRun.launch();
        Activity main = AppRun.login(AppRun.next(10000), account, password);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    private static List<String> tabs(Activity main) {
        return AppRun.texts(main.findViewById(R.id.bottom_tabhost));
    }

    private static Fragment shown(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aButlerGetsWorkplacePointerAndMine() throws Exception {
        Activity main = main("13800000001", "butler123");
        assertEquals(Arrays.asList(main.getString(R.string.tab_name_workplace),
                main.getString(R.string.tab_name_business_pointer), main.getString(R.string.tab_name_mine)), tabs(main));
        assertTrue(shown(main) instanceof WorkPlaceFragment);
        assertTrue(AppRun.await(5000, () -> !Backend.store().table("pushSubscriptions").isEmpty()));
        AppRun.tap(((ViewGroup) main.findViewById(R.id.bottom_tabhost)).getChildAt(1));
        assertTrue(shown(main) instanceof BusinessPointerFragment);

        main.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void afterARecreationOnTheMineTabTheOtherTabsShowTheirRestoredPagesAlone() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, AppRun.login("13800000001", "butler123")).setup();
        AppRun.tap(((ViewGroup) controller.get().findViewById(R.id.bottom_tabhost)).getChildAt(2));
        Activity main = controller.recreate().get();
        AppRun.tap(((ViewGroup) main.findViewById(R.id.bottom_tabhost)).getChildAt(0));
        assertTrue(shown(main) instanceof WorkPlaceFragment);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isHidden());
        AppRun.tap(((ViewGroup) main.findViewById(R.id.bottom_tabhost)).getChildAt(1));
        assertTrue(shown(main) instanceof BusinessPointerFragment);
    }

    @Test
    public void theMineTabShowsTheButlerAndTheWalletBalance() throws Exception {
        Activity main = main("13800000001", "butler123");
        AppRun.tap(((ViewGroup) main.findViewById(R.id.bottom_tabhost)).getChildAt(2));
        assertTrue(shown(main) instanceof MineFragment);
        String screen = AppRun.await(5000, () -> AppRun.screen(main).contains("1350.5") ? AppRun.screen(main) : null);
        assertTrue(AppRun.screen(main), screen != null && screen.contains("张磊") && screen.contains("共管理2家服务中心"));
    }

    @Test
    public void expressStaffGetTheExpressWorkplaceAndMine() throws Exception {
        Activity main = main("13800000002", "express123");
        assertEquals(Arrays.asList(main.getString(R.string.tab_name_workplace), main.getString(R.string.tab_name_mine)), tabs(main));
        assertTrue(shown(main) instanceof WorkPlaceExpressFragment);
    }

    /** Taps the view with this id in the row of the list that shows the name (screens asked for before are passed over). */
    private static void tap(ViewGroup list, String name, int id) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // started before the tap
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.texts(row).contains(name)) {
                AppRun.click(row.findViewById(id));
                return;
            }
        }
        throw new AssertionError(name + " not in " + AppRun.texts(list));
    }

    @Test
    public void theManagersHeadTile92ListsThePublishTilesAndRentOpensItsFirstStep() throws Exception {
        Activity main = main("13800000004", "manager123");
        RecyclerView head = AppRun.await(5000, () -> {
            RecyclerView top = main.findViewById(R.id.rv_one);
            return top != null && top.getAdapter() != null && top.getAdapter().getItemCount() == 7 ? top : null;
        });
        tap(head, "发布线索", R.id.item_layout);
        Activity list = AppRun.next(5000);
        assertEquals(WorkPlaceListActivity.class, list.getClass());
        RecyclerView tiles = list.findViewById(R.id.work_place_list_recyle);
        AppRun.await(5000, () -> AppRun.texts(tiles).contains("发布出售"));
        tap(tiles, "发布出租", R.id.work_place_layout);
        assertEquals(PublishTradeActivity.class, AppRun.next(5000).getClass());
    }

    @Test
    public void withoutTheStoredButlerMainClosesAndAsksForALoginAgain() throws Exception {
        Intent intent = AppRun.login("13800000001", "butler123");
        AccountManager.getInstance().saveButlerUserInfo(null);
        Activity main = AppRun.start(intent);

        assertTrue(main.isFinishing());
        assertEquals("用户信息获取失败，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
