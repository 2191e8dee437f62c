package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.WalletRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.backend.Backend;

import static com.norleria.butler.butler.mine.wallet.WalletRun.shows;
import static com.norleria.butler.butler.mine.wallet.WalletRun.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The income and expense flow the back end holds, narrowed by the filter. */
@RunWith(RobolectricTestRunner.class)
public class IncomeFlowActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void listsTheStoredFlowAndTheWithdrawalsAlone() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity wallet = WalletRun.openWallet();
        tap(wallet, R.id.img_wallet_bg);
        Activity flow = WalletRun.next();
        assertTrue(shows(flow, "订单号：P201901210001"));
        assertTrue(shows(flow, "订单号：H201812280001"));
        assertTrue(shows(flow, "-200.00"));
        // the user scrolls to the end: the second page comes
        ListView list = flow.findViewById(R.id.stickyListView);
        assertTrue(AppRun.await(10000, () -> {
            list.smoothScrollToPosition(list.getCount() - 1);
            return AppRun.screen(flow).contains("+6.00");
        }));

        tap(flow, R.id.title_bar_right_txt);
        tap(WalletRun.inDialog("提现", R.id.btn_09));
        assertTrue(AppRun.await(10000, () -> !AppRun.screen(flow).contains("订单号：")));
        assertTrue(shows(flow, "-200.00"));
        assertFalse(AppRun.screen(flow).contains("+20.00"));
        assertFalse(AppRun.screen(flow).contains("+6.00"));
    }

    @Test
    public void theFrozenViewLoadsItsSecondPage() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        // ten newer frozen rows put the seeded one on the second page
        for (int i = 0; i < 10; i++) {
            JsonObject row = Backend.store().get("walletFlows", "8003").deepCopy();
            row.addProperty("id", "810" + i);
            row.addProperty("incomeAt", 1546000000000L + i);
            row.addProperty("orderNo", "H20181229000" + i);
            Backend.store().insert("walletFlows", row);
        }
        Activity wallet = WalletRun.openWallet();
        tap(wallet, R.id.ll_money_freeze);
        Activity frozen = WalletRun.next();
        assertTrue(shows(frozen, "订单号：H201812290009"));
        ListView list = frozen.findViewById(R.id.stickyListView);
        assertTrue(AppRun.await(10000, () -> {
            list.smoothScrollToPosition(list.getCount() - 1);
            return AppRun.screen(frozen).contains("订单号：H201812280001");
        }));
    }
}
