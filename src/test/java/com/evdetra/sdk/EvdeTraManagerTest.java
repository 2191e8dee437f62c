package com.evdetra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdetra.sdk.act.EvdeTraActivity;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.service.SdkInitLister;
import com.google.gson.Gson;
import com.norleria.butler.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.Backend;
import standin.pay.PayServer;

/** The wallet SDK as the app drives it: init, then its entry points against the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvdeTraManagerTest {
    private Activity host;

    @Before
    public void initSdk() throws Exception {
        EvdeTraConfiguration config = new EvdeTraConfiguration(RuntimeEnvironment.getApplication());
        // The gateway knows zhanglei's member as a login at the back end hands it out.
        Backend.start();
        PayServer.register(Backend.store().get("users", "1001"), Backend.store().table("payMembers"));
        config.setMemberId("P1001");
        config.setSignatureKey("signature-key");
        config.setCipherKey("cipher-key");
        config.setPartnerToken("");
        config.setBaseUrl(PayServer.start());
        config.setStyleColor(Color.RED);
        final boolean[] started = {false};
        EvdeTraManager.getInstance().init(config, new SdkInitLister() {
            @Override
            public void initStart() {
            }

            @Override
            public void initSucess() {
                started[0] = true;
            }

            @Override
            public void initFail() {
            }
        });
        assertTrue(AppRun.await(10000, () -> started[0]));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        PayServer.stop();
        Backend.stop();
    }

    @Test
    public void amountIsCheckedBeforeAnyRequest() throws Exception {
        EvdeTraActivity sdk = openWithdraw();
        EditText amount = sdk.findViewById(R.id.et_withdraw_amount);
        for (char c : "12.345".toCharArray()) {
            amount.append(String.valueOf(c));
        }
        assertEquals("12.34", amount.getText().toString());

        type(sdk, R.id.et_withdraw_amount, "1000.01");
        sdk.findViewById(R.id.btn_withdraw_next).performClick();
        idle();
        assertEquals("提现金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
        assertNull(sdk.findViewById(R.id.btn_pay_finish));
    }

    @Test
    public void cardNumberIsCheckedBeforeAnyRequest() throws Exception {
        EvdeTraManager.getInstance().switchCard(host);
        EvdeTraActivity sdk = Robolectric.buildActivity(EvdeTraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.tv_add_card) != null));
        sdk.findViewById(R.id.tv_add_card).performClick();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.et_card_num) != null));
        type(sdk, R.id.et_card_num, "6222 0202");
        type(sdk, R.id.et_card_mobile, "13800000000");
        sdk.findViewById(R.id.btn_bind_next).performClick();
        idle();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(PayServer.lastSms("13800000000"));
        assertNotNull(sdk.findViewById(R.id.et_card_num));
    }

    @Test
    public void theBalanceDetailKeepsItsFilterWhenItComesBack() throws Exception {
        EvdeTraManager.getInstance().switchBalance(host);
        ActivityController<EvdeTraActivity> shown = Robolectric.buildActivity(EvdeTraActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        EvdeTraActivity sdk = shown.get();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.tv_index_detail) != null));
        sdk.findViewById(R.id.tv_index_detail).performClick();
        assertTrue(AppRun.await(10000, () -> remarks(sdk).contains("服务收入")));
        sdk.findViewById(R.id.ll_head_title).performClick();
        sdk.findViewById(R.id.rl_expend).performClick();
        assertTrue(AppRun.await(10000, () -> remarks(sdk).equals(Collections.singletonList("提现"))));

        // The user leaves the app and comes back: the expense list stays as it is.
        shown.pause().stop().restart().start().resume();
        AppRun.await(3000, () -> !remarks(sdk).equals(Collections.singletonList("提现")));
        assertEquals(Collections.singletonList("提现"), remarks(sdk));
    }

    @Test
    public void aForgottenPayPasswordsCodeCanBeSentAgain() throws Exception {
        EvdeTraActivity sdk = openWithdraw();
        type(sdk, R.id.et_withdraw_amount, "100");
        sdk.findViewById(R.id.btn_withdraw_next).performClick();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.tv_forget_pwd) != null));
        sdk.findViewById(R.id.tv_forget_pwd).performClick();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.et_open_account_name) != null
                && text(sdk, R.id.et_open_account_name).length() > 0));
        type(sdk, R.id.et_idcard, "110101198805120011");
        sdk.findViewById(R.id.btn_real_name).performClick();
        String first = AppRun.await(10000, () -> PayServer.lastSms("13800000001"));
        assertNotNull(first);
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.tv_get_verify_code) != null
                && text(sdk, R.id.tv_get_verify_code).endsWith("秒后重新发送")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证码", text(sdk, R.id.tv_get_verify_code));
        sdk.findViewById(R.id.tv_get_verify_code).performClick();
        assertTrue(AppRun.await(10000, () -> !first.equals(PayServer.lastSms("13800000001"))));
    }

    @Test
    public void aQuickPayAnswerKeepsItsPaymentAndParametersThroughAParcel() {
        ResultQuickPay answer = new Gson().fromJson("{\"responseCode\":\"111\",\"responseMsg\":\"需短信验证\","
                + "\"paymentId\":77,\"mobile\":\"13800000001\",\"interactId\":5,"
                + "\"additionalParams\":{\"memberId\":\"M1\",\"transNo\":\"T9\"}}", ResultQuickPay.class);
        // the page hands it to the code page in a bundle, which a saved state writes to a parcel
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultQuickPay", answer);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(ResultQuickPay.class.getClassLoader());
        parcel.recycle();

        ResultQuickPay back = read.getParcelable("resultQuickPay");
        assertEquals("111", back.responseCode);
        assertEquals(77, back.getPaymentId());
        assertEquals(5, back.getInteractId());
        assertEquals("T9", back.getAdditionalParams().getTransNo());
    }

    /** The remarks of the balance detail's rows, in their order. */
    private static List<String> remarks(Activity activity) {
        List<String> out = new ArrayList<>();
        ListView list = activity.findViewById(R.id.balance_detail_lv);
        if (list != null && list.getAdapter() != null) {
            ListAdapter adapter = list.getAdapter();
            for (int k = 0; k < adapter.getCount(); k++) {
                out.add(((ResultFlows.Flow) adapter.getItem(k)).getRemark());
            }
        }
        return out;
    }

    /** startWithdraw from the app's screen, then the SDK screen it starts, with card and balance loaded. */
    private EvdeTraActivity openWithdraw() throws Exception {
        EvdeTraManager.getInstance().startWithdraw(host, "2", "https://notify.example/withdraw");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        EvdeTraActivity sdk = Robolectric.buildActivity(EvdeTraActivity.class, intent).setup().get();
        assertTrue(AppRun.await(10000, () -> sdk.findViewById(R.id.tv_account_balance) != null
                && text(sdk, R.id.tv_account_balance).contains("1000.00")
                && text(sdk, R.id.tv_whithdraw_blank_card).endsWith("1234")));
        return sdk;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
