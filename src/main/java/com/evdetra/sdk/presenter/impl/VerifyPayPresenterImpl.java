/*
 * Runs the SMS-verification step of quick-pay ordering. sendRechargeCode checks its inputs and
 * sends the quick-pay request through the helper. onRefresh receives the result and stores it in
 * resultQuickPay: "000" finishes the pay flow, "111" shows a progress dialog and calls
 * baofooDeviceFingerPrint before switching to the code page, and any other code clears the
 * password. checkRechargeCode reads the payment id from the stored result, so a quick-pay result
 * must arrive before it is called. onDestroy calls b() on the object built in
 * baofooDeviceFingerPrint, if one was created.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.a.a.a.a_2;
import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.presenter.IVerifyPayPresenter;
import com.evdetra.sdk.presenter.iview.IVerifyPayView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 快捷支付下单第二部 短信验证
 */
public class VerifyPayPresenterImpl extends BasePresenterImpl implements IVerifyPayPresenter {
    private IVerifyPayView verifyPayView;
    private VerifyPayHelper helper;
    /**
     * Set only by onRefresh. checkRechargeCode and the success callback both read it, so neither
     * works before a quick-pay result has arrived.
     */
    ResultQuickPay resultQuickPay;

    /**
     * The overrides only call super. Redeclaring the protected request methods in a nested
     * subclass lets the enclosing presenter call them.
     */
    class VerifyPayHelper extends HttpCloseApi {
        @Override
        protected void quickPay(String merchantNo, int terminalType, String gatewayType, int platform, String ucOrderId) {
            super.quickPay(merchantNo, terminalType, gatewayType, platform, ucOrderId);
        }

        @Override
        protected void checkQulcklyCode(String merchantNo, String userSmsVerifyCode) {
            super.checkQulcklyCode(merchantNo, userSmsVerifyCode);
        }
    }

    public VerifyPayPresenterImpl(IVerifyPayView verifyPayView) {
        this.verifyPayView = verifyPayView;
        helper = new VerifyPayHelper();
        bundle = new Bundle();
    }

    @Override
    public void sendRechargeCode(String ucOrderId, int bankId, String gateway, int payType, String cardNo) {
        // Returns only when all three values are unset. A null ucOrderId with a real bankId still
        // goes on.
        if (ucOrderId == null && bankId == -1 && payType == -1) {
            return;
        }
        if (StringUtils.isNullString(gateway)) {
            return;
        }
        if (StringUtils.isNullString(cardNo)) {
            ToastUtil.show(R.string.eju_please_input_pay_password_text);
            return;
        }
        // Arguments are matched by position: ucOrderId fills the merchantNo slot, bankId fills
        // terminalType, payType fills platform, and cardNo fills the last slot.
        helper.quickPay(ucOrderId, bankId, gateway, payType, cardNo);
    }

    @Override
    public void checkRechargeCode(String userSmsVerifyCode, String ucOrderId) {
        if (StringUtils.isNullString(userSmsVerifyCode)) {
            ToastUtil.show(R.string.eju_bind_verify_code_hint);
            return;
        }
        // Throws if resultQuickPay is still null. Appending "" turns the payment id into the
        // String the helper expects.
        helper.checkQulcklyCode(resultQuickPay.getPaymentId() + "", userSmsVerifyCode);
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> event) {
        if (event.getType() == DataManager.Pay_Quick_Order_Data) {
            resultQuickPay = ((ResultQuickPay) event.getData());
            // The branch is chosen by responseCode: "000" ends the flow here, "111" needs the
            // extra step before the code page, and anything else returns the view to password
            // entry.
            if (resultQuickPay.responseCode.equals("000")) {
                PayControl.getInstance().setMergeCount(3);
                PayControl.getInstance().payFinishFlow(resultQuickPay.responseCode, verifyPayView.getCurrentPageType(), "quickPay");
            } else if (resultQuickPay.responseCode.equals("111")) {
                // The dialog opened here is dismissed in both callbacks registered in
                // baofooDeviceFingerPrint.
                DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).showDialog();
                // The key joins the current millis, member id and trans number with underscores,
                // for example "<millis>_M1_T2" for member "M1" and trans "T2".
                baofooDeviceFingerPrint(System.currentTimeMillis() + "_"
                        + ((ResultQuickPay) event.getData()).getAdditionalParams().getMemberId() + "_"
                        + ((ResultQuickPay) event.getData()).getAdditionalParams().getTransNo());
            } else {
                verifyPayView.cleanPassWord();
            }
        } else if (event.getType() == DataManager.Pay_Result_Code) {
            PayControl.getInstance().setMergeCount(3);
            PayControl.getInstance().queryFinishFlow((RealResultPayOrder) event.getData());
        }
    }


    private a_2 baofooDeviceFingerPrint;
    /**
     * Created once in the constructor and reused on each success. The repeated puts overwrite the
     * same two keys.
     */
    Bundle bundle;


    @Override
    public void baofooDeviceFingerPrint(String text) {
        baofooDeviceFingerPrint = new a_2(EvdeTraManager.currentActivity, text, "PRODUCT_DEVICE_SERVER");
        baofooDeviceFingerPrint.a();
        baofooDeviceFingerPrint.a(new com.a.a.a.a.a_2() {
            @Override
            public void respSuccess(String success) {
                // Success hides the progress dialog and moves to page 1617 with source 6006;
                // an error hides the dialog and shows its message.
                DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
                // Passes the result stored by onRefresh, so the code page gets the payment data
                // for this order.
                bundle.putParcelable("resultQuickPay", resultQuickPay);
                bundle.putInt("page_source_param", FragmentManagerFactory.VerifyPay_Fragment_Param);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
            }

            @Override
            public void respError(String msg) {
                DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).dismiss();
                ToastUtil.show(msg);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // only created once the device fingerprint flow has started
        if (baofooDeviceFingerPrint != null) {
            baofooDeviceFingerPrint.b();
        }
    }
}
