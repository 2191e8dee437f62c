/*
 * Checks the pay password for withdrawals and balance payments. withdrawCash and payAmount check
 * the input, keep the amount and send the request. onRefresh then sends each reply to the result
 * fragment, a password reset in the view, an error screen or the payment-finish flow. The kept
 * amount is what the withdrawal result screen shows, so it belongs to the latest request sent.
 * forgetPwd opens a recovery route that depends on whether real-name certification is cached.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.ResultTradeCode;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultPayOrder;
import com.evdetra.sdk.presenter.IVerifyPayPassWordPresenter;
import com.evdetra.sdk.presenter.iview.IVerifyPayPassWordView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 验证支付密码
 */
public class VerifyPayPassWordPresenterImpl extends BasePresenterImpl implements IVerifyPayPassWordPresenter {
    private IVerifyPayPassWordView verifyPayPassWordView;
    private VerifyPayPasswordHelper helper;
    /**
     * Amount of the last request sent, copied into the withdrawal result bundle.
     */
    private String amount;

    public VerifyPayPassWordPresenterImpl(IVerifyPayPassWordView verifyPayPassWordView) {
        this.verifyPayPassWordView = verifyPayPassWordView;
        helper = new VerifyPayPasswordHelper();
    }

    @Override
    public void withdrawCash(int cardId, String withdrawalAmount,String upSMSCode,String secCert,String transNo) {
        // A card id of -1 or an empty amount ends the call with no toast and no request; only an
        // empty password shows a hint.
        if (cardId == -1) {
        } else if (StringUtils.isNullString(withdrawalAmount)) {
        } else if (StringUtils.isNullString(upSMSCode)) {
            ToastUtil.show(R.string.eju_please_input_pay_password_text);
        }else{
            amount = withdrawalAmount;
            helper.withdrawCash(cardId+"", withdrawalAmount,upSMSCode,secCert,transNo);
        }
    }

    /**
     * Same checks as withdrawCash: an order id of -1 or an empty amount returns silently, and an
     * empty password shows the hint.
     */
    @Override
    public void payAmount(int orderId, String upSMSCode,String realAmount) {
        if (orderId == -1) {
        } else if (StringUtils.isNullString(realAmount)) {
        } else if (StringUtils.isNullString(upSMSCode)) {
            ToastUtil.show(R.string.eju_please_input_pay_password_text);
        } else {
            amount = realAmount;
            helper.balancePay(orderId, upSMSCode, realAmount);
        }
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> event) {
        if (event.getType() == DataManager.Withdraw_Cash_Data) {//实际提现
            ResultTradeCode tradeCode = (ResultTradeCode) event.getData();
            // Codes "000" and "111" both open the result page, with the code passed along. The
            // card label is the bank name plus "(尾号" plus the formatted card number plus ")".
            if (tradeCode != null && ("000".equals(tradeCode.responseCode) || "111".equals(tradeCode.responseCode))) {
                Bundle bundle = new Bundle();
                bundle.putString("withdrawresult_cardinfo_param", verifyPayPassWordView.getCard().getBankName() + "(尾号" + StringUtils.formatCardNumber(verifyPayPassWordView.getCard().getCardNum()) + ")");
                bundle.putString("code", tradeCode.responseCode);
                bundle.putString("verify_password_amount_param", amount);
                bundle.putString("withdraw_tradeId_param", tradeCode.getTradeId() + "");
                bundle.putString("expectedTime", StringUtils.formatDate(tradeCode.getExpectedTime()));
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.WithdrawResult_Fragment_Param, bundle);
            } else if (tradeCode != null && tradeCode.responseCode.equals("mb04")) {
                //清空已输入的密码
                verifyPayPassWordView.cleanPassWord();
            } else {
                // A null reply or any code other than those above reports WITHDRAW_FAIL_CODE to
                // the SDK result callback, with the message when a reply exists. It then opens the
                // error fragment marked as coming from withdrawal.
                EvdeTraManager.getInstance().getBuilder().getEvdeTraResult().callResult(EvdeTraResultCode.WITHDRAW_FAIL_CODE.getCode(), tradeCode != null ? tradeCode.responseMsg : null, null);
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", EvdeTraManager.Withdraw_Fragment_Param);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Error_Frament_Param, bundle);
            }
        } else if (event.getType() == DataManager.Pay_BalancePay_Order_Data) {//支付订单
                ResultPayOrder resultPayOrder = (ResultPayOrder) event.getData();
                // Only "mb04" is handled, by clearing the entered password; other balance-pay
                // replies do nothing here.
                if (resultPayOrder != null && resultPayOrder.responseCode.equals("mb04")) {
                    verifyPayPassWordView.cleanPassWord();
                }
        } else if (event.getType() == DataManager.Pay_Result_Code) {
            // The merge count is set to 3 before each queryFinishFlow call.
            PayControl.getInstance().setMergeCount(3);
            PayControl.getInstance().queryFinishFlow((RealResultPayOrder) event.getData());
        }
    }


    @Override
    public void forgetPwd() {
        // Both branches put the same page source; only the target differs: certified users go to
        // the real-name auth fragment, others to the SMS code fragment.
        final Bundle bundle = new Bundle();
        if (UserCacheUtil.isIdCertification()) {//已经做过实名认证
            bundle.putInt("page_source_param", FragmentManagerFactory.VerifyPayPassWord_Fragment_Param);//修改支付密码标记
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.RealNameAuth_Fragment_Parm, bundle);
        } else {
            bundle.putInt("page_source_param", FragmentManagerFactory.VerifyPayPassWord_Fragment_Param);//修改支付密码标记
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
        }
    }

    /**
     * Each override only calls the HttpCloseApi method, which lets the presenter in this package
     * call these protected requests.
     */
    class VerifyPayPasswordHelper extends HttpCloseApi {

        @Override
        protected void withdrawCash(String cardId, String amount,String upSMSCode,String secCert,String transNo) {
            super.withdrawCash(cardId, amount,upSMSCode,secCert,transNo);
        }

        @Override
        protected void balancePay(int orderId, String password,String amount) {
            super.balancePay(orderId, password, amount);
        }
    }
}
