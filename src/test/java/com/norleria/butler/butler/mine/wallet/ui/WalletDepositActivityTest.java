package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Activity;

import com.google.gson.JsonObject;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.WalletRun;
import com.norleria.butler.AppRun;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;
import standin.backend.Backend;

import static com.norleria.butler.butler.mine.wallet.WalletRun.shows;
import static com.norleria.butler.butler.mine.wallet.WalletRun.stored;
import static com.norleria.butler.butler.mine.wallet.WalletRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The security deposit from the wallet's deposit row, and its return once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class WalletDepositActivityTest {

    @BeforeClass
    public static void start() throws Exception {
        StandIns.startAll();
    }

    @AfterClass
    public static void stop() {
        StandIns.stopAll();
    }

    @Test
    public void aConfirmedReturnIsInHandAndNotAskedAgain() throws Exception {
        AppRun.reset();
        AppRun.login("13800000011", "wallet123");
        Activity wallet = WalletRun.openWallet();
        assertTrue(shows(wallet, "已缴纳500.0元"));
        tap(wallet, R.id.wallet_acquirer_view);

        Activity deposit = WalletRun.next();
        assertEquals("500.0", WalletRun.text(deposit, R.id.wallet_deposit));
        tap(deposit, R.id.btn_return_deposit);
        tap(WalletRun.inDialog("保证金500.00元将原路退还", R.id.btn_confirm));

        Activity inHand = WalletRun.next();
        assertTrue(shows(inHand, "保证金500.00元正在原路退还中"));
        assertEquals("returning", stored("walletDeposits", row -> row.get("id").getAsString().equals("P1011"))
                .get(0).get("state").getAsString());

        tap(deposit, R.id.btn_return_deposit);
        assertTrue(shows(deposit, "保证金退还处理中"));
    }

    @Test
    public void aDepositInThePayBalanceIsWithdrawnForTheWithdrawalFeeFromHisOwnBalance() throws Exception {
        AppRun.reset();
        AppRun.login("13800000011", "wallet123");
        JsonObject inBalance = new JsonObject();
        inBalance.addProperty("state", "inBalance");
        Backend.store().update("walletDeposits", "P1011", inBalance);
        Activity wallet = WalletRun.openWallet();
        assertTrue(shows(wallet, "已缴纳500.0元"));
        tap(wallet, R.id.wallet_acquirer_view);

        Activity deposit = WalletRun.next();
        tap(deposit, R.id.btn_return_deposit);
        tap(WalletRun.inDialog("已转入账户余额，请提现后退还", R.id.btn_confirm));

        Activity sdk = WalletRun.next();
        assertTrue(shows(sdk, "提现手续费2.0元/笔"));
        assertTrue(shows(sdk, "320.00"));
        assertTrue(shows(sdk, "建设银行"));
    }
}
