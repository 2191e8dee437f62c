package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Activity;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.WalletRun;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

import static com.norleria.butler.butler.mine.wallet.WalletRun.shows;
import static com.norleria.butler.butler.mine.wallet.WalletRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the wallet menu: the flow by month with the month's totals, and a product row's order. */
@RunWith(RobolectricTestRunner.class)
public class CashDetailActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    /** zhanglei's wallet (his own pay balance), then 账户分析 from its menu. */
    private static Activity analysis() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity wallet = WalletRun.openWallet();
        assertTrue(shows(wallet, "1,000.00"));
        tap(wallet, R.id.title_bar_right_image);
        tap(WalletRun.inDialog("账户分析", R.id.wallet_account_analysis));
        return WalletRun.next();
    }

    @Test
    public void showsEachMonthsTotalsAndOpensAProductRowsOrder() throws Exception {
        Activity analysis = analysis();
        assertEquals(CashDetailActivity.class, analysis.getClass());
        assertTrue(shows(analysis, "收入¥32.50   支出¥200.00"));
        assertTrue(shows(analysis, "- 200.00"));

        View productRow = (View) WalletRun.find(analysis.getWindow().getDecorView(), "商品销售收益").getParent();
        tap(productRow);
        Activity order = WalletRun.next();
        assertTrue(shows(order, "P201901210001"));
        assertTrue(shows(order, "共2件商品"));
    }

    @Test
    public void theFlowsWithdrawalOpensItsDetailAtThePayGateway() throws Exception {
        Activity analysis = analysis();
        assertTrue(shows(analysis, "- 200.00"));
        tap((View) WalletRun.find(analysis.getWindow().getDecorView(), "提现").getParent());
        Activity detail = WalletRun.next();
        assertTrue(shows(detail, "工商银行(尾号1234)"));
        assertTrue(shows(detail, "200.00"));
        assertTrue(shows(detail, "198.00"));
    }
}
