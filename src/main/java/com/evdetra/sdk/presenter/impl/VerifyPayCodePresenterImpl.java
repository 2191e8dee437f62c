/*
 * Runs the SMS-code screen for quick pay, bank-card binding and pay-password recovery. Public
 * methods pass input to the nested helper, and onRefresh turns each reply into view updates,
 * payment-finish handling or a switch to the set-password fragment. Recovery needs a set order:
 * retrievePayPwd4SMS first, whose reply stores uuid, then verifyPayPwd4SMS, which keeps the
 * entered code; both values are forwarded to the next screen. Several branches read the static
 * page_Source and orderId of VerifyPayCodeFragment to choose between order-payment handling and
 * the other flows.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.act.fragment.pay.VerifyPayCodeFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.ResultBindCard;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultReSendBindCode;
import com.evdetra.sdk.model.ResultSetPsw;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.presenter.IVerifyPayCodePresenter;
import com.evdetra.sdk.presenter.iview.IVerifyPayCodeView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 验证支付验证码
 */
public class VerifyPayCodePresenterImpl extends BasePresenterImpl implements IVerifyPayCodePresenter {
    private IVerifyPayCodeView verifyPayCodeView;
    private VerifyPayCodeHelper helper;
    /**
     * Last quick-pay reply with code "111"; it is also handed to the view.
     */
    private ResultQuickPay resultQuickPay;
    /**
     * Taken from the retrievePayPwd4SMS reply; verifyPayPwd4SMS and the set-password bundle both
     * rely on it having been set first.
     */
    private String uuid;
    /**
     * Code most recently sent for verification, kept so it can be forwarded to the set-password
     * fragment.
     */
    private String verify_Code;

    public VerifyPayCodePresenterImpl(IVerifyPayCodeView verifyPayCodeView) {
        this.verifyPayCodeView = verifyPayCodeView;
        helper = new VerifyPayCodeHelper();
    }

    @Override
    public void quickPayAfer(String veryfyCode) {
        helper.quickPayAfter(veryfyCode);
    }

    @Override
    public void checkRechargeCode(String orderNo,String verifyCode) {
        // An empty code shows a hint and returns without sending a request.
        if (StringUtils.isNullString(verifyCode)) {
            ToastUtil.show(R.string.eju_bind_verify_code_hint);
            return;
        }
        helper.checkQulcklyCode(orderNo,verifyCode);
    }

    @Override
    public void checkBindCode(String bindCardId, String verifyCode) {
        helper.checkBindCode(bindCardId, verifyCode);
    }

    @Override
    public void sendBindCode(String cardNum, String name, String certNum, String mp, String cvv, String validThru, String toolCode, String bankCode) {
        helper.sendBindCode(cardNum, name, certNum, mp, cvv, validThru, toolCode, bankCode);
    }

    @Override
    public void sendBindCode(String cardId, String bankId, String mobile) {
        helper.sendBindCode(cardId, bankId, mobile);
    }

    @Override
    public void retrievePayPwd4SMS() {
        helper.retrievePayPwd4SMS();
    }

    @Override
    public void verifyPayPwd4SMS(String verifyCode) {
        // An empty code only shows a toast; otherwise the code is stored and sent with the uuid
        // from the earlier retrieve reply.
        if(StringUtils.isNullString(verifyCode)){
            ToastUtil.show("请输入验证码");
        }else {
            verify_Code=verifyCode;
            helper.verifyPayPwd4SMS(verifyCode, uuid);
        }
    }

    /**
     * Dispatches on the event type; types not listed are ignored.
     */
    @Override
    public void onRefresh(ClassEvent<BaseModel> event) {
        if (event.getType() == DataManager.Pay_Quick_Order_Data) {//快捷支付
            resultQuickPay = (ResultQuickPay) event.getData();
            // Only code "111" updates the view: it shows the prompt with the formatted mobile
            // number, stores the reply in the view and calls setTimePiece.
            if (resultQuickPay.responseCode.equals("111")) {
                verifyPayCodeView.verifyPayCodeTip(EvdeTraManager.currentActivity.getResources().getString(R.string.eju_verify_phonemun_txt)+ StringUtils.formatPhoneNumber(resultQuickPay.getMobile()));
                verifyPayCodeView.setResultQuickPay(resultQuickPay);
                verifyPayCodeView.setTimePiece();
            }
        }else if(event.getType() == DataManager.Check_Qulckly_Code){//确认快捷支付后返回订单状态
            BaseModel editCode=event.getData();
            // Any non-null reply continues. From the pay-password input page the order is queried
            // by the fragment's orderId; otherwise the merge count is set to 3, a progress dialog
            // is shown and PayControl gets the response code, the current page type and
            // "quickPay".
            if(editCode!=null) {
                if(FragmentManagerFactory.Input_PayPsw_Fragment_Parm==VerifyPayCodeFragment.page_Source){
                    helper.queryMerge(VerifyPayCodeFragment.orderId+"");
                }else {
                    PayControl.getInstance().setMergeCount(3);
                    DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).showDialog();
                    PayControl.getInstance().payFinishFlow(editCode.responseCode, verifyPayCodeView.getCurrentPageType(), "quickPay");
                }
            }
        } else if (event.getType() == DataManager.Pay_Result_Code) {//实际充值查询-付款结果
            // The same page-source check chooses queryPayFinishFlow with the fragment's order id,
            // or queryFinishFlow for every other source.
            if (FragmentManagerFactory.Input_PayPsw_Fragment_Parm==VerifyPayCodeFragment.page_Source) {
                PayControl.getInstance().queryPayFinishFlow((RealResultPayOrder) event.getData(), VerifyPayCodeFragment.orderId);
            } else {
                PayControl.getInstance().queryFinishFlow((RealResultPayOrder) event.getData());
            }
        } else if (event.getType() == DataManager.Check_Bind_Code) {//快捷支付确认
            BaseModel baseModel = event.getData();
            // "000" shows the success dialog, "channel121" shows only a toast, and any other code
            // shows the fail dialog with the model.
            if ("000".equals(baseModel.responseCode)) {
                verifyPayCodeView.showSuccessDialog();
            }else if(baseModel.responseCode.equals("channel121")){
                ToastUtil.show("验证码错误");
            } else {
                verifyPayCodeView.showFailDialog(baseModel);
            }
        }else if(event.getType() == DataManager.Send_Bind_Code_Data){//发送绑卡请求返回绑卡id
            ResultBindCard resultBindCard=(ResultBindCard)event.getData();
            // A "000" reply gives the new bind card id to the view and calls setTimePiece; other
            // codes do nothing here.
            if ("000".equals(resultBindCard.responseCode)) {
                verifyPayCodeView.setBindCardId(resultBindCard.getCardId());
                verifyPayCodeView.setTimePiece();
            }
        } else if (event.getType() == DataManager.RetrievePayPwd4SMS_Result) {//钱包安全验证返回uuid
            ResultSetPsw resultSetPsw = (ResultSetPsw) event.getData();
            // Only a "000" reply stores the uuid, shows the formatted mobile number and calls
            // setTimePiece.
            if ("000".equals(resultSetPsw.responseCode)) {
                uuid = resultSetPsw.getUuid();
                verifyPayCodeView.verifyPayCodeTip("验证码已发送至" + StringUtils.formatPhoneNumber(resultSetPsw.getMp()));
                verifyPayCodeView.setTimePiece();
            }
        } else if (event.getType() == DataManager.VerifyPayPwd4SMS_Result) {//钱包安全短信验证
            // On a passed check, the set-password fragment receives the source page, the uuid and
            // the code entered here; a failed check only shows a toast.
            if (((ResultPayPwd4SMS) event.getData()).isPassVerify()){
                Bundle bundle=new Bundle();
                bundle.putInt("page_source_param",VerifyPayCodeFragment.page_Source);
                bundle.putString("uuid",uuid);
                bundle.putString("verifyCode",verify_Code);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SetPassWord_Frament_Param, bundle);
            }else{
                ToastUtil.show("验证码错误");
            }
        } else if (event.getType() == DataManager.ReSendBindCode_Result) {//重新发送绑卡验证码
            ResultReSendBindCode resultReSendBindCode=(ResultReSendBindCode)event.getData();
            // A "000" reply calls setTimePiece and shows the mobile number exactly as the reply
            // gives it, without formatting.
            if(resultReSendBindCode.responseCode.equals("000")){
                verifyPayCodeView.setTimePiece();
                verifyPayCodeView.verifyPayCodeTip("绑定银行卡需要短信确认,\n验证码已发送到手机" + resultReSendBindCode.getMobile());
            }
        }else if (event.getType() == DataManager.Quick_PayAfter_Result) {//发送解绑卡
            BaseModel baseModel = event.getData();
            // Code "111" calls setTimePiece; other codes do nothing here.
            if (baseModel.responseCode.equals("111")) {
                verifyPayCodeView.setTimePiece();
            }
        }
    }

    @Override
    public void reSendBindCode(int pageSource) {
        helper.reSendBindCode(pageSource);
    }

    /**
     * Each override only calls the HttpCloseApi method, so the presenter in this package can reach
     * protected request methods through the helper.
     */
    class VerifyPayCodeHelper extends HttpCloseApi {

        @Override
        protected void quickPay(String orderNo, int orderId, String amount, int cardId, String payPassword) {
            super.quickPay(orderNo, orderId, amount, cardId, payPassword);
        }

        @Override
        protected void checkQulcklyCode(String orderNo, String verifyCode) {
            super.checkQulcklyCode(orderNo, verifyCode);
        }

        @Override
        protected void checkBindCode(String bindCardId, String verifyCode) {
            super.checkBindCode(bindCardId, verifyCode);
        }

        @Override
        protected void quickPayAfter(String verifyCode) {
            super.quickPayAfter(verifyCode);
        }

        @Override
        protected void sendBindCode(String cardNum, String name, String certNum, String mp, String cvv, String validThru, String toolCode, String bankCode) {
            super.sendBindCode(cardNum, name, certNum, mp, cvv, validThru, toolCode, bankCode);
        }

        @Override
        protected void sendBindCode(String cardId, String bankId, String mobile) {
            super.sendBindCode(cardId, bankId, mobile);
        }

        @Override
        public void retrievePayPwd4SMS() {
            super.retrievePayPwd4SMS();
        }

        @Override
        public void verifyPayPwd4SMS(String verifyCode, String uuid) {
            super.verifyPayPwd4SMS(verifyCode, uuid);
        }


        @Override
        protected void queryMerge(String orderId) {
            super.queryMerge(orderId);
        }

        @Override
        protected void reSendBindCode(int pageSource) {
            super.reSendBindCode(pageSource);
        }
    }
}
