package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.WalletRun;
import com.norleria.butler.common.utils.SimpleTextWatcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.StandIns;
import standin.pay.PayServer;

import static com.norleria.butler.butler.mine.wallet.WalletRun.await;
import static com.norleria.butler.butler.mine.wallet.WalletRun.shows;
import static com.norleria.butler.butler.mine.wallet.WalletRun.stored;
import static com.norleria.butler.butler.mine.wallet.WalletRun.tap;
import static com.norleria.butler.butler.mine.wallet.WalletRun.text;
import static com.norleria.butler.butler.mine.wallet.WalletRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet's balance and freeze rule, a withdrawal through the pay SDK, and the deposit paid through it. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void showsTheBalanceTheBackEndHoldsItsFreezeRuleAndTheFrozenRows() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity wallet = WalletRun.openWallet();
        assertTrue(AppRun.await(10000, () -> text(wallet, R.id.tv_money_available_num).equals("1,000.00")));
        assertEquals("100.00", text(wallet, R.id.tv_money_freeze_num));

        tap(wallet, R.id.wallet_rule_explain);
        assertTrue(shows(wallet, "商品收益冻结15天"));

        tap(wallet, R.id.ll_money_freeze);
        Activity frozen = WalletRun.next();
        assertTrue(shows(frozen, "订单号：H201812280001"));
        assertFalse(AppRun.screen(frozen).contains("P201901210001"));
    }

    @Test
    public void aPullDownWhileTheTotalStillCountsShowsOnlyTheNewCount() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        Activity wallet = WalletRun.openWallet();
        TextView total = wallet.findViewById(R.id.wallet_total_price);
        assertTrue(AppRun.await(10000, () -> total.getText().length() > 0));

        // the total drops from 1,350.50 to 600.00 while it still counts up, and the wallet is pulled down
        List<String> shown = new ArrayList<>();
        total.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        stored("wallets", row -> row.get("memberId").getAsString().equals("P1001")).get(0).addProperty("balanceAccountTotal", 600.0);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(wallet.findViewById(R.id.refresh_layout))).onRefresh();
        assertTrue(AppRun.await(10000, () -> "600.00".equals(total.getText().toString())));
        AppRun.await(1000, () -> null);

        // once the new count began, no number of the old one comes back
        List<String> after = shown.subList(shown.indexOf("550.00"), shown.size());
        assertTrue(after.toString(), after.stream().allMatch(text -> Double.parseDouble(text.replace(",", "")) <= 600));
        assertEquals("600.00", total.getText().toString());
    }

    @Test
    public void aWithdrawalThroughThePaySdkEndsUnpaidAndTheBalanceStays() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        WalletRun.withdrawDays("1,2,3,4,5,6,7");
        Activity wallet = WalletRun.openWallet();
        View rule = wallet.findViewById(R.id.wallet_rule_tv);
        assertTrue(AppRun.await(10000, () -> rule.getVisibility() == View.GONE));
        tap(wallet, R.id.btn_withdraw);

        Activity sdk = WalletRun.next();
        assertTrue(shows(sdk, "1000.00"));
        type(sdk, com.evdetra.sdk.R.id.et_withdraw_amount, "100");
        tap(sdk, com.evdetra.sdk.R.id.btn_withdraw_next);
        await(sdk, com.evdetra.sdk.R.id.btn_pay_finish);
        type(sdk, com.evdetra.sdk.R.id.piv_pay_password, "123456");
        tap(sdk, com.evdetra.sdk.R.id.btn_pay_finish);
        assertTrue(shows(sdk, "提现未完成，资金未划出"));

        // Nothing was reported to the back end, and the wallet shows the same balance again.
        assertEquals(1, stored("walletFlows", row -> row.get("memberId").getAsString().equals("P1001")
                && row.get("sourceType").getAsInt() == 4).size());
        sdk.finish();
        Activity again = WalletRun.openWallet();
        assertTrue(AppRun.await(10000, () -> text(again, R.id.tv_money_available_num).equals("1,000.00")));
    }

    @Test
    public void onADayWithoutWithdrawalsTheButtonOnlyTellsTheDays() throws Exception {
        AppRun.reset();
        AppRun.login("13800000001", "butler123");
        WalletRun.withdrawDays("");
        Activity wallet = WalletRun.openWallet();
        View withdraw = wallet.findViewById(R.id.btn_withdraw);
        assertTrue(AppRun.await(10000, () -> !withdraw.isEnabled()));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.wallet_rule_tv).getVisibility());

        tap(withdraw);
        assertEquals("每周一、周四可提现", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.next(500));

        // the rule link opens the withdrawal rule
        tap(wallet, R.id.wallet_rule);
        assertTrue(AppRun.await(5000, () -> ShadowDialog.getLatestDialog() != null && AppRun.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("每周一、周四可申请提现，提现金额将于1-3个工作日内到账")));
    }

    @Test
    public void theDepositIsPaidAfterRealNameAuthenticationAndStaysUnpaid() throws Exception {
        AppRun.reset();
        AppRun.login("13800000012", "wallet123");
        Activity wallet = WalletRun.openWallet();
        assertTrue(shows(wallet, "未缴纳"));
        assertEquals("600.00", text(wallet, R.id.tv_money_available_num));
        tap(wallet, R.id.wallet_acquirer_view);

        // Not certified at the pay gateway: a code by SMS to her mobile, then her ID number, then the agreement.
        Activity auth = WalletRun.next();
        tap(await(auth, com.evdetra.sdk.R.id.tv_get_verify_code));
        type(auth, com.evdetra.sdk.R.id.et_get_verify_code, AppRun.await(10000, () -> PayServer.lastSms("13800000012")));
        tap(auth, com.evdetra.sdk.R.id.btn_real_name);
        await(auth, com.evdetra.sdk.R.id.et_idcard);
        type(auth, com.evdetra.sdk.R.id.et_idcard, "110101199203150028");
        tap(auth, com.evdetra.sdk.R.id.btn_real_name);
        ((CheckBox) await(auth, com.evdetra.sdk.R.id.cb_agreement)).setChecked(true);
        tap(auth, com.evdetra.sdk.R.id.btn_next);

        // The cashier, by her balance and then by her card, each with her own pay password.
        Activity cashier = WalletRun.next();
        assertTrue(shows(cashier, "500.00元"));
        assertTrue(shows(cashier, "600.00"));
        ((CheckBox) cashier.findViewById(com.evdetra.sdk.R.id.cb_agreement)).setChecked(true);
        AppRun.tap(cashier.findViewById(com.evdetra.sdk.R.id.btn_pay_affirm));
        await(cashier, com.evdetra.sdk.R.id.btn_pay_finish);
        type(cashier, com.evdetra.sdk.R.id.piv_pay_password, "135790");
        tap(cashier, com.evdetra.sdk.R.id.btn_pay_finish);
        assertTrue(AppRun.await(10000, () -> "支付未完成，未扣款".equals(ShadowToast.getTextOfLatestToast())));

        ShadowToast.reset();
        AppRun.tap(cashier.findViewById(com.evdetra.sdk.R.id.head_back_relative));
        assertTrue(shows(cashier, "农业银行(尾号3579)"));
        ((ListView) cashier.findViewById(com.evdetra.sdk.R.id.lv_pay_way)).performItemClick(null, 1, 1);
        ((CheckBox) cashier.findViewById(com.evdetra.sdk.R.id.cb_agreement)).setChecked(true);
        AppRun.tap(cashier.findViewById(com.evdetra.sdk.R.id.btn_pay_affirm));
        type(cashier, com.evdetra.sdk.R.id.piv_verify_pay, "135790");
        assertTrue(AppRun.await(10000, () -> "支付未完成，未扣款".equals(ShadowToast.getTextOfLatestToast())));

        assertTrue(stored("depositOrders", row -> row.get("memberId").getAsString().equals("P1012"))
                .stream().allMatch(row -> row.get("state").getAsString().equals("unpaid")));
        assertEquals(0, stored("wallets", row -> row.get("memberId").getAsString().equals("P1012"))
                .get(0).get("isGuarantee").getAsInt());
    }
}
