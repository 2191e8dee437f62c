/*
 * Drives the pay-method selection screen for an order. initPayTools turns the order's tools, cards
 * and balance into one list of entries, usable ones first; positions chosen in the view index into
 * that list for updateReturn, confirmPay and skipSelectPayToolsFragment. confirmPay routes balance
 * and card payments to password or verification screens and sends Alipay, WeChat and offline
 * payments through SelectPayHelper requests. onRefresh reacts to typed events: a created order
 * rebuilds the list and preselects the first card, SDK order data launches the Alipay or WeChat
 * SDK, and sync and offline results continue the flow.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.dialog.BindCardTipDialog;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.BasePayToolBean;
import com.evdetra.sdk.model.Brand;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.OfflinePayResult;
import com.evdetra.sdk.model.PayResult.AlipayResult;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.Tool;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultAlipay;
import com.evdetra.sdk.model.orderpay.ResultWeixin;
import com.evdetra.sdk.presenter.INewSelectPayPresenter;
import com.evdetra.sdk.presenter.iview.INewSelectPayView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;
import com.evdetra.sdk.utils.net.HttpUrl;
import com.evdetra.sdk.utils.payutils.AlipayUtil;
import com.evdetra.sdk.utils.payutils.WeixinpayUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewSelectPayPresenterImpl  extends BasePresenterImpl implements INewSelectPayPresenter, AlipayUtil.PayBack {
    INewSelectPayView view;
    /**
     * Entries shown to the user, with enabled entries in tool order followed by disabled ones; it
     * stays null until initPayTools runs.
     */
    private ArrayList<BasePayToolBean> basePayToolBeans;
    /**
     * Bundle shared across calls: skipSelectPayToolsFragment clears it, while the card branch of
     * confirmPay adds keys to it without clearing.
     */
    private Bundle bundle;
    private SelectPayHelper helper;
    /**
     * Order last passed to initPayTools; onRefresh reads its id and amount, and updateReturn reads
     * its payer balance.
     */
    private ResultOrder resultOrder;
    private String currentToolCode;
    /**
     * Disabled entries gathered during initPayTools, then appended to the end of basePayToolBeans.
     */
    private ArrayList<BasePayToolBean>basePayToolBeansNoUse;
    public NewSelectPayPresenterImpl(INewSelectPayView view){
        this.view = view;
        bundle = new Bundle();
        helper = new SelectPayHelper();
    }

    @Override
    public void shiplimitExplian() {
        // Opens the agreement screen showing the bank limit page under a limits title.
        Bundle bundle = new Bundle();
        bundle.putString("agreement_url_param",HttpUrl.Bank_Limit);
        bundle.putString("agreement_title_param","限额说明");
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Agreement_Frament_Param,bundle);
    }

    /**
     * 选择其他支付方式
     */
    @Override
    public void skipSelectPayToolsFragment(int position,ResultOrder order) {
        // Cleared first so that keys left by earlier calls do not reach this screen's arguments.
        bundle.clear();
        bundle.putParcelableArrayList("basePayTools",basePayToolBeans);
        bundle.putInt("select_paytools_param",position);
        // The order amount goes under the "blance" key as a double, e.g. an amount of 12.50
        // becomes 12.5.
        bundle.putDouble("blance",order.getOrderAmount().doubleValue());
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Select_PayTools_Fragment_Parm,bundle);
    }

    @Override
    public void skipInputPwdFragment() {
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Input_PayPsw_Fragment_Parm,null);
    }

    @Override
    public void confirmPay(int position,ResultOrder order) {

        // Nothing happens unless the tool list is non-empty, an order exists and its id is not -1;
        // position must be a valid index into basePayToolBeans.
        if(basePayToolBeans != null && basePayToolBeans.size()>0 && order!=null && order.getOrderId()!= -1){
            BasePayToolBean basePayToolBean = basePayToolBeans.get(position);
            currentToolCode  = basePayToolBean.getType();
            // Disabled entries, which initPayTools places after the enabled ones, cannot be used
            // to pay.
            if(basePayToolBean == null || !basePayToolBean.isEnable()){
                return;
            }
            if("pay_balance_param".equals(basePayToolBean.getType())){
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param",FragmentManagerFactory.New_SelectPay_Fragment_Parm);
                // With no payment password set, the user goes to the verify status screen instead
                // of password entry.
                if(!UserCacheUtil.isSetPayPassword()){
                    bundle.putInt("page_source_param",FragmentManagerFactory.New_SelectPay_Fragment_Parm);
                    bundle.putString("payTools","balancePay");
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm,bundle);
                    return;
                }
                bundle.putParcelable("verify_order_param",order);
                // Only an exactly zero balance is stopped here; initPayTools already enables the
                // balance entry only when the balance exceeds the order amount.
                if(order.getPayerBalance().signum() == 0){
                    ToastUtil.show("账户余额不足");
                    return;
                }
                bundle.putString("payTools","balancePay");
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Input_PayPsw_Fragment_Parm,bundle);
            }else if("pay_card_param".equals(basePayToolBean.getType())){
                // Card entries carry their Card as data, as built by initPayTools.
                Card card = (Card) basePayToolBean.getData();

                //判断是否有支付密码
                bundle.putInt("page_source_param",FragmentManagerFactory.New_SelectPay_Fragment_Parm);
                if(!UserCacheUtil.isSetPayPassword()){
                    bundle.putString("payTools","quickPay");
                    bundle.putParcelable("select_card_param",card);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm,bundle);
                    return;
                }

                //跳转绑卡
                if(card.getStatus().equals("cash80")){
                    new BindCardTipDialog(new BindCardTipDialog.ComfirmCallBack(){
                        @Override
                        public void comfirm() {
                            bundle.putInt("cardId",card.getId());
                            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param,bundle);
                        }
                    }).showDialog();
                    return;
                }
                //支付
                bundle.putParcelable("verify_order_param",order);
                bundle.putParcelable("select_card_param",card);
                bundle.putString("payTools","quickPay");
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Input_PayPsw_Fragment_Parm,bundle);
            }else if("pay_tool_param".equals(basePayToolBean.getType())){
                Tool paytool = (Tool) basePayToolBean.getData();

                // Each SDK tool passes its code, the order id and the order amount as text;
                // offline pay passes the amount and the order id as text; any other tool code does
                // nothing.
                if("alipaySDKPay".equals(paytool.getCode())){
                    helper.alipaySDKPay(paytool.getCode(),order.getOrderId(),order.getOrderAmount().toString());
                }else if("weixinSDKPay".equals(paytool.getCode())){
                    helper.weixinSDKPay(paytool.getCode(),order.getOrderId(),order.getOrderAmount().toString());
                }else if("offlinePay".equals(paytool.getCode())){
                    helper.offlinePay(order.getOrderAmount().toString(),order.getOrderId()+"");
                }
            }
        }
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> data) {
        // A new order rebuilds the list and preselects the first card entry, updating both the
        // label and the view's position; with no card entry nothing is preselected.
        if(data.getType()==DataManager.Create_PayOrder_Data){
            resultOrder = (ResultOrder) data.getData();
            initPayTools(resultOrder);
            for (int i=0;i<basePayToolBeans.size()  ;i++  ){
                if(basePayToolBeans.get(i).getData()instanceof Card){
                    updateReturn(i);
                    view.updateCurrentPosition(i);
                    return;
                }
            }
        }else if(data.getType()==DataManager.Pay_Weixin_Order_Data){
            ResultWeixin resultWeixin = (ResultWeixin) data.getData();
            // Starts the WeChat SDK payment with the reply data on the current activity.
            WeixinpayUtil.getInstance().pay(resultWeixin, EvdeTraManager.currentActivity);
        }else if(data.getType()==DataManager.Pay_Alipay_Order_Data){
            ResultAlipay resultalipay =(ResultAlipay) data.getData();
            // Passes this presenter as the callback, so the Alipay SDK result comes back through
            // aliPayReturn.
            AlipayUtil.getInstance().pay(resultalipay.getUrlParam(),EvdeTraManager.currentActivity,this,resultalipay.getInteractId());
        }else if(data.getType()==DataManager.Pay_Result_Code){
            RealResultPayOrder realResultPayOrder = (RealResultPayOrder) data.getData();
            // Hands the pay result and the current order id to PayControl to finish the flow.
            PayControl.getInstance().queryPayFinishFlow(realResultPayOrder,resultOrder.getOrderId());
        }else if(data.getType()==DataManager.ReceiveSync_Result){
            // The merge status of the current order is queried in both cases; only the merge count
            // given to PayControl differs, 3 for "000" and 4 otherwise.
            if(data.getData().responseCode.equals("000")){
                PayControl.getInstance().setMergeCount(3);
                helper.queryMerge(resultOrder.getOrderId()+"");
            }else {
                PayControl.getInstance().setMergeCount(4);
                helper.queryMerge(resultOrder.getOrderId()+"");
            }
        }else if(data.getType()==DataManager.OfflinePay_Result){
            OfflinePayResult result = (OfflinePayResult) data.getData();
            // Only replies whose code contains "111" open the offline pay screen; all others are
            // ignored here.
            if(result.responseCode.contains("111")){
                Bundle bundle = new Bundle();
                bundle.putParcelable("offlinePayresult",result);
                // The amount is cut to two decimals toward zero, e.g. 12.349 becomes "12.34".
                bundle.putString("amount",resultOrder.getOrderAmount().setScale(2, BigDecimal.ROUND_DOWN)+"");
                bundle.putString("interactId",result.getInteractId());
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Offline_PayFragment_Parm,bundle);
            }
        }
    }

    @Override
    public void initPayTools(ResultOrder order) {
        ArrayList<Tool> tools = (ArrayList<Tool>) order.getTools();
        // Both lists are rebuilt on every call, so a later order replaces the earlier entries
        // instead of adding to them.
        basePayToolBeans  = new ArrayList<>();
        basePayToolBeansNoUse  = new ArrayList<>();
        resultOrder = order;
        // With no tools the list stays empty, and onRefresh then preselects nothing.
        if(tools==null){
            return;
        }

        for (Tool tool:tools  ){

            // Quick pay adds one entry per card, then the quick pay tool itself as an enabled
            // entry after the enabled cards.
            if("quickPay".equals(tool.getCode())){
                List<Card> cards = order.getCards();
                if(cards!=null){
                    for (Card card: cards){
                        // CMB cards are disabled for orders of 1 or less, e.g. an amount of 0.80
                        // moves such a card to the disabled group.
                        if(card.getBankCode().equals("CMB") && order.getOrderAmount().doubleValue()<=1){
                            card.setEnable(false);
                        }
                        if(card.isEnable()){
                            basePayToolBeans.add(new BasePayToolBean("pay_card_param",card,card.isEnable()));
                        }else {
                            basePayToolBeansNoUse.add(new BasePayToolBean("pay_card_param",card,card.isEnable()));
                        }
                    }
                }
                basePayToolBeans.add(new BasePayToolBean("pay_tool_param",tool,true));
            }else if("balancePay".equals(tool.getCode())){
                // The balance is usable only when strictly greater than the order amount: amount
                // 100 with balance 100 goes to the disabled group, with balance 100.01 it is
                // enabled.
                if(order.getOrderAmount().compareTo(order.getPayerBalance())<0){
                    basePayToolBeans.add(new BasePayToolBean("pay_balance_param",order.getPayerBalance(),true));
                }else {
                    basePayToolBeansNoUse.add(new BasePayToolBean("pay_balance_param",order.getPayerBalance(),false));
                }
            }else if("alipaySDKPay".equals(tool.getCode())){
                // Only the first brand decides whether an SDK tool is enabled, so each such tool
                // needs at least one brand.
                Brand brand = tool.getBrands().get(0);
                if(brand.isEnable()){
                    basePayToolBeans.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }else {
                    basePayToolBeansNoUse.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }
            }else if("weixinSDKPay".equals(tool.getCode())){
                Brand brand = tool.getBrands().get(0);
                if(brand.isEnable()){
                    basePayToolBeans.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }else {
                    basePayToolBeansNoUse.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }
            }else if("offlinePay".equals(tool.getCode())){
                Brand brand = tool.getBrands().get(0);
                if(brand.isEnable()){
                    basePayToolBeans.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }else {
                    basePayToolBeansNoUse.add(new BasePayToolBean("pay_tool_param",tool,brand.isEnable()));
                }
            }
        }

        // Disabled entries go last, e.g. tools balancePay then quickPay with amount 100, balance
        // 50 and one enabled card give card, quickPay tool, balance.
        basePayToolBeans.addAll(basePayToolBeansNoUse);
    }

    /**
     * 更新选择控件信息
     */
    @Override
    public void updateReturn(int position) {
       // There is nothing to describe before initPayTools has run.
       if(basePayToolBeans == null){
           return;
       }

        String info = null;
        // Builds an HTML label with a dark title line and a small grey detail line: the offline
        // tool shows its name, other tools show the first brand's bank name, cards show bank,
        // formatted number and per-payment limit in 万, and balance shows the payer balance.
        if(basePayToolBeans.get(position).getData()instanceof Tool){
            Tool tool = (Tool) basePayToolBeans.get(position).getData();
            if(tool.getCode().equals("offlinePay")){
                info = "<font color='#333333'>" + tool.getName() + "</font><br><font color='#bdbdbd'><small>银行转账 网银转账</small></font>";
                view.setPayWay(info);
            }else {
                Brand brands = tool.getBrands().get(0);
                info = "<font color='#333333'>" + brands.getBankName() + "支付</font><br><font color='#bdbdbd'><small>单笔限额0.5~5万</small></font>";
                view.setPayWay(info);
            }
        }else  if(basePayToolBeans.get(position).getData()instanceof Card){
            Card card = (Card) basePayToolBeans.get(position).getData();
            info = "<font color='#333333'>" + card.getBankName() + "(尾号" + StringUtils.formatCardNumber(card.getCardNum()) + ")" + "</font><br><font color='#bdbdbd'><small>单笔限额"+card.getOnceLimit()+"万</small></font>";
            view.setPayWay(info);
        }else  if(basePayToolBeans.get(position).getType().equals("pay_balance_param")){
            info = "<font color='#333333'>余额支付</font><br><font color='#bdbdbd'><small>账户余额¥ " + resultOrder.getPayerBalance() + "</small></font>";
            view.setPayWay(info);
        }
    }

    @Override
    public void createPayOrder(String interactId,String payCode) {
        // Only sends the request through the helper; onRefresh builds the pay list when a
        // Create_PayOrder_Data event arrives.
        helper.createPayOrder(interactId,payCode);
    }


    /**
     * Pass-through subclass of HttpCloseApi: each override only calls super, so the presenter can
     * reach these request methods through helper.
     */
    class  SelectPayHelper extends HttpCloseApi {

        @Override
        protected void createPayOrder(String interactId,String payCode){
            super.createPayOrder(interactId,payCode);
        }

        @Override
        protected void createRechargeOrder(String payCode){
            super.createRechargeOrder(payCode);
        }

        @Override
        protected void barcodePay(String authCode,int type,String orderId){
            super.barcodePay(authCode,type,orderId);
        }

        @Override
        protected void weixinSDKPay(String code,int orderId,String interactId){
            super.weixinSDKPay(code,orderId,interactId);
        }

        @Override
        protected void alipaySDKPay(String code,int orderId,String interactId){
            super.alipaySDKPay(code,orderId,interactId);
        }

        @Override
        protected void queryMerge(String orderId) {
            super.queryMerge(orderId);
        }

        @Override
        public void receiveSyncResult(String interactId,String json) {
            super.receiveSyncResult(interactId,json);
        }

        @Override
        protected void offlinePay(String amount, String paymentId) {
            super.offlinePay(amount, paymentId);
        }
    }

    @Override
    public void queryPayment() {
    }


    /**
     * 支付宝同步通知
     * @param json
     * @param interactId
     */
    @Override
    public void aliPayReturn(String json,String interactId) {
        // A result status of "6001" only shows the cancellation toast; any other status shows a
        // progress dialog and sends the result, as JSON with the interact id, through
        // receiveSyncResult.
        AlipayResult alipayResult = new AlipayResult(json);
        if(alipayResult.getResultStatus().equals("6001")){
            ToastUtil.show("支付宝支付取消");
        }else {
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).showDialog();
            helper.receiveSyncResult(interactId,new Gson().toJson(alipayResult));
        }

    }
}
