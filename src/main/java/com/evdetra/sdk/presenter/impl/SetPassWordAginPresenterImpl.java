/*
 * Drives the pay-password screens. It checks the two entered passwords and sends change, create or
 * reset requests through the nested helper. onRefresh then acts on each reply: it switches
 * fragments, finishes the current activity or goes on to pay an order. createPayPassword and
 * setPassWordByVerifyCode record page_Source and btn_action, and createPayPassword also keeps the
 * password, so they must run before the matching reply is handled. When a password is created from
 * the pay-selection page, the kept password is reused to pay the configured order by balance or
 * quick pay, and one shared bundle gathers the data later passed to the SMS code screen.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.changepwd.RememberVerifyFragment;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.common.SelectPayConfig;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.presenter.ISetPassWordAginPresenter;
import com.evdetra.sdk.presenter.iview.ISetPassWordAginView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;
import com.google.gson.Gson;

public class SetPassWordAginPresenterImpl extends BasePresenterImpl implements ISetPassWordAginPresenter {
    /**
     * The view supplies the chosen pay tool and card when creating a password leads straight into
     * paying.
     */
    private ISetPassWordAginView aginView;
    private SetPassWordAginHelper helper;
    /**
     * Page that opened this screen. It stays 0 until createPayPassword or setPassWordByVerifyCode
     * sets it, and onRefresh uses it to pick where to go after a reply.
     */
    private int page_Source;
    private String btn_action;
    /**
     * One bundle is reused for every navigation from this presenter, so keys put in earlier, such
     * as page_source_param or orderId, are still present in later switches.
     */
    private Bundle bundle;
    /**
     * Confirmed password from createPayPassword, kept so that balancePay or quickPay can send it
     * once the creation reply arrives.
     */
    private String psw;
    /**
     * Order id saved in the quick-pay branch so that the Pay_Quick_Order_Data reply can query the
     * same order.
     */
    private int orderId;

    public SetPassWordAginPresenterImpl(ISetPassWordAginView aginView) {
        this.aginView = aginView;
        helper = new SetPassWordAginHelper();
        bundle=new Bundle();
    }

    /**
     * 修改密码
     * @param psw 输入的密码
     */
    @Override
    public void setPassWordByRemember(String psw,String affirmPsw) {
        // The change is sent only when both entries are non-empty and equal, paired with the old
        // password held in the static RememberVerifyFragment.oldPwd.
        if(verifyString(psw,affirmPsw)) {
            helper.changePayPassword(RememberVerifyFragment.oldPwd, psw);
        }
    }

    /**
     * 忘记密码重置密码
     * @param psw 输入的密码
     */
    @Override
    public void setPassWordByForget(String psw,String affirmPsw) {
        verifyString(psw,affirmPsw);
    }

    /**
     * 设置支付密码
     * @param psw
     * @param page_Source
     * @param btn_action
     */
    @Override
    public void createPayPassword(String psw,String affirmPsw,int page_Source,String btn_action,String uuid,String verifyCode) {
        this.page_Source=page_Source;
        this.btn_action=btn_action;
        // The confirmation value is stored and sent; verifyString has just ensured that it equals
        // psw.
        if(verifyString(psw,affirmPsw)){
            this.psw=affirmPsw;
            helper.setPayPwd4SMS(uuid,verifyCode,affirmPsw);
        }
    }

    /**
     * 通过验证码重置密码
     * @param psw 输入的密码
     * @param page_Source
     * @param btn_action
     */
    @Override
    public void setPassWordByVerifyCode(String psw,String affirmPsw,int page_Source,String btn_action,String uuid,String verifyCode) {
        this.page_Source=page_Source;
        this.btn_action=btn_action;
        if(verifyString(psw,affirmPsw)){
            // The uuid and verifyCode given by the caller are sent unchanged with the new
            // password; nothing is stored here except the source page and button action.
            helper.resetPayPwd4SMS(uuid,verifyCode,affirmPsw);
        }
    }

    /**
     * Dispatches on the event type, and each branch handles the reply to one request. Event types
     * not listed fall through and are ignored.
     */
    @Override
    public void onRefresh(ClassEvent<BaseModel> event) {
        if (event.getType() == DataManager.Change_PayPwd_Code) {//修改支付密码
            BaseModel baseModel = event.getData();
            // On "000" the result is reported to the SDK caller with the whole model serialized by
            // Gson, and the activity closes. Any other code reopens the modify-password fragment
            // with the fragments above it cleared.
            if ("000".equals(baseModel.responseCode)) {
                EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.ChangePassWord_SUCCESS_CODE.getCode(),baseModel.responseMsg,new Gson().toJson(baseModel));
                ToastUtil.show("重置密码成功");
                EvdeTraManager.currentActivity.finish();
            }else{
                FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.ModifiedPassWord_Frament_Param, null);
            }
        }
        else if (event.getType() == DataManager.ResultPayPwd4SMS) {//创建密码
            if ("000".equals(((ResultPayPwd4SMS) event.getData()).responseCode)) {
                ToastUtil.show("密码设置成功");
                UserCacheUtil.setIsSetPayPassword(true);
                // After creation, an entry from outside the SDK goes to withdrawal when a
                // withdrawal action is cached and otherwise closes. The pay-selection page goes on
                // to pay its order, and any other source returns to its own page.
                if(page_Source==EvdeTraManager.Out_Sdk_Param) {
                    if(UserCacheUtil.isWithdrawAction()) {
                        bundle.putInt("page_source_param",EvdeTraManager.Out_Sdk_Param);
                        FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.Withdraw_Fragment_Param,bundle);
                    }else{
                        EvdeTraManager.currentActivity.finish();
                    }
                }else if(page_Source==FragmentManagerFactory.New_SelectPay_Fragment_Parm){
                    if(EvdeTraManager.getInstance().getConfigBuilder() instanceof SelectPayConfig) {
                        ResultOrder resultOrder = ((SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder()).getResultOrder();
                        // The pay tool is read from the view at this point, and a value other than
                        // "balancePay" or "quickPay" sends nothing.
                        if("balancePay".equals(aginView.getPayTool())){
                            helper.balancePay(resultOrder.getOrderId(), psw,resultOrder.getOrderAmount() + "");
                        }else if("quickPay".equals(aginView.getPayTool())){
                            Card card = aginView.getCard();
                            helper.quickPay(card.getToolCode(), resultOrder.getOrderId(),resultOrder.getOrderAmount() + "",card.getId(),psw);
                            // These entries are saved after the request so that, if the quick-pay
                            // reply asks for an SMS code, the verify-code fragment gets the order
                            // and card data along with the reply.
                            bundle.putString("service", card.getToolCode());
                            orderId=resultOrder.getOrderId();
                            bundle.putInt("orderId", orderId);
                            bundle.putString("payAmount", resultOrder.getOrderAmount() + "");
                            bundle.putInt("cardId", card.getId());
                            bundle.putString("payPassword", psw);
                        }
                    }
                }else{
                    FragmentSwitchUtils.clearTopChangeFragment(page_Source,null);
                }
            }
        } else if (event.getType() == DataManager.ResetPwd_Result) {//重置密码
            // Only a passed verification shows the toast and returns to the source page; a failed
            // one does nothing here.
            if(((ResultPayPwd4SMS) event.getData()).isPassVerify()) {
                ToastUtil.show("重置密码成功");
                FragmentSwitchUtils.clearTopChangeFragment(page_Source, null);
            }
        }else if(event.getType() == DataManager.Pay_BalancePay_Order_Data){//付款验证密码
            // After a balance payment, the order status is queried by its id. The instanceof check
            // guards the cast of the config builder.
            if(EvdeTraManager.getInstance().getConfigBuilder() instanceof SelectPayConfig) {
                ResultOrder resultOrder = ((SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder()).getResultOrder();
                helper.queryMerge(resultOrder.getOrderId()+"");
            }
        }else if (event.getType() == DataManager.Pay_Result_Code){//订单详情
            if(EvdeTraManager.getInstance().getConfigBuilder() instanceof SelectPayConfig) {
                ResultOrder resultOrder = ((SelectPayConfig) EvdeTraManager.getInstance().getConfigBuilder()).getResultOrder();
                // The merge count is set to 3 before each queryPayFinishFlow call.
                PayControl.getInstance().setMergeCount(3);
                PayControl.getInstance().queryPayFinishFlow((RealResultPayOrder)event.getData(),resultOrder.getOrderId());
            }
        }else if(event.getType() == DataManager.Pay_Quick_Order_Data){//快捷支付
            ResultQuickPay resultQuickPay=(ResultQuickPay) event.getData();
            // Code "000" queries the order saved in orderId. "111" opens the SMS verification
            // fragment with this reply and the shared bundle, and any other code does nothing
            // here.
            if(resultQuickPay.responseCode.equals("000")) {
                helper.queryMerge(orderId+"");
            }else if(resultQuickPay.responseCode.equals("111")) {
                bundle.putInt("page_source_param",FragmentManagerFactory.Input_PayPsw_Fragment_Parm);
                bundle.putParcelable("resultQuickPay", resultQuickPay);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param,bundle);
            }
        }
    }

    /**
     * Checks run in order: empty password, then empty confirmation, then mismatch, and the first
     * failure shows its own toast and returns false. For example "123456" and "123465" pass the
     * first two checks and fail on the third.
     */
    private boolean verifyString(String psw,String affirmPsw){
        if(StringUtils.isNullString(psw)){
            ToastUtil.show(R.string.eju_set_paypwd_six);
            return false;
        }else if(StringUtils.isNullString(affirmPsw)){
            ToastUtil.show(R.string.eju_set_paypwd_six_agin);
            return false;
        }else if(!affirmPsw.equals(psw)){
            ToastUtil.show(R.string.eju_password_some_hint);
            return false;
        }else{
            return true;
        }
    }

    /**
     * Each override only calls the HttpCloseApi method. Redeclaring the protected methods in this
     * package lets the enclosing presenter call them.
     */
    class SetPassWordAginHelper extends HttpCloseApi{
        @Override
        protected void changePayPassword(String oldPwd, String newPwd) {
            super.changePayPassword(oldPwd, newPwd);
        }

        @Override
        protected void setPayPwd4SMS(String uuid, String verifyCode, String newPwd) {
            super.setPayPwd4SMS(uuid, verifyCode, newPwd);
        }

        @Override
        protected void resetPayPwd4SMS(String uuid, String verifyCode, String newPwd) {
            super.resetPayPwd4SMS(uuid, verifyCode, newPwd);
        }

        @Override
        protected void queryMerge(String orderId) {
            super.queryMerge(orderId);
        }

        @Override
        protected void balancePay(int orderId, String password, String amount) {
            super.balancePay(orderId, password, amount);
        }

        @Override
        protected void quickPay(String service, int orderId, String amount,int cardId,String password) {
            super.quickPay(service, orderId,amount,cardId,password);
        }
    }
}
