/*
 * Runs the pay-method selection screen. createPayOrder or createRechargeOrder sends an order
 * request, and onRefresh turns the returned order into an ordered list of BasePayToolBean rows
 * that it hands to the view. itemClick records the chosen row and payOrder reads it to open a
 * password, card or bind-card fragment or to send a wallet-app or barcode request through the
 * helper. Payment data returned as events starts the Weixin or Alipay utility; the Alipay callback
 * posts a sync request, and the sync reply triggers a merged order query whose result goes to
 * PayControl with the row type saved at pay time.
 */
package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.pay.PayControl;
import com.evdetra.sdk.act.fragment.pay.SelectPayFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.dialog.BindCardTipDialog;
import com.evdetra.sdk.dialog.DialogProgressUtils;
import com.evdetra.sdk.model.BasePayToolBean;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.PayResult.AlipayResult;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.Tool;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultAlipay;
import com.evdetra.sdk.model.orderpay.ResultBarcodePay;
import com.evdetra.sdk.model.orderpay.ResultWeixin;
import com.evdetra.sdk.presenter.ISelectPayPresenter;
import com.evdetra.sdk.presenter.iview.ISelectPayView;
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

import java.util.LinkedList;
import java.util.List;

public class SelectPayPresenterImpl extends BasePresenterImpl implements ISelectPayPresenter, AlipayUtil.PayBack {

    private SelectPayHelper helper;
    private ISelectPayView selectPayView;

    /**
     * Row chosen by itemClick, starting at 0; payOrder uses it directly as an index into
     * basePayToolBeans, so it must refer to the list last sent to the view.
     */
    private int currentIndex = 0;
    /**
     * Latest order from a create result; payOrder does nothing while it is null or its id is -1.
     */
    private ResultOrder resultOrder;
    /**
     * Rebuilt on every create result in a fixed type order that matches the rows the view shows.
     */
    private LinkedList<BasePayToolBean> basePayToolBeans;
    /**
     * Holds the row type such as pay_tool_param, not the tool code, and is passed to PayControl
     * when the merged query returns.
     */
    private String currentToolCode;//当前的支付类型，因为点击查询，获取不到，故记录下来

    /**
     * Field bundle reused by the saved-card branch of payOrder and its dialog callback; keys put
     * by an earlier click stay in it. The other branches build local bundles.
     */
    private Bundle bundle;

    public SelectPayPresenterImpl(ISelectPayView selectPayView) {
        this.selectPayView = selectPayView;
        helper = new SelectPayHelper();
        bundle = new Bundle();
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> classEvent) {
        if (classEvent.getType() == DataManager.Create_PayOrder_Data || classEvent.getType() == DataManager.Create_RechargeOrder_Data) {
            //创建充值或者支付订单生成结果
            resultOrder = (ResultOrder) classEvent.getData();
            if (resultOrder != null) {
                //带着orderid，后面用
                SelectPayFragment.orderId = resultOrder.getOrderId();
                // A new list replaces the old one each time, so rows from an earlier order never
                // carry over.
                basePayToolBeans = new LinkedList<>();
                List<Tool> toolList = resultOrder.getTools();
                if (toolList != null) {
                    // The tools are scanned once per type so the rows always come in the order
                    // balance, Weixin SDK, Alipay SDK, Weixin barcode, then cards; tool codes not
                    // named in these loops get no row.
                    for (Tool tool : toolList) {
                        if ("balancePay".equals(tool.getCode())) {
                            basePayToolBeans.add(new BasePayToolBean("pay_balance_param", resultOrder.getPayerBalance(), true));
                            // A balance below the order amount asks the view to preselect row 1,
                            // e.g. 5.00 against 20.00; currentIndex is not changed here.
                            if (resultOrder.getPayerBalance().doubleValue() < resultOrder.getOrderAmount().doubleValue()) {
                                selectPayView.setCheckIndex(1);
                            }
                        }
                    }

                    for (Tool tool : toolList) {
                        if ("weixinSDKPay".equals(tool.getCode())) {
                            basePayToolBeans.add(new BasePayToolBean("pay_tool_param", tool, true));
                        }
                    }

                    for (Tool tool : toolList) {
                        if ("alipaySDKPay".equals(tool.getCode())) {
                            basePayToolBeans.add(new BasePayToolBean("pay_tool_param", tool, true));
                        }
                    }

                    for (Tool tool : toolList) {
                        if ("weixinBarcodePay".equals(tool.getCode())) {
                            basePayToolBeans.add(new BasePayToolBean("pay_tool_param", tool, true));
                        }
                    }

                    for (Tool tool : toolList) {
                        // Either card tool code adds every returned card, disabled ones with their
                        // enable flag false, then the tool itself as a final row for a new card.
                        if ("quickPay".equals(tool.getCode()) || "baoFuStandardQuickPay".equals(tool.getCode())) {
                            List<Card> cards = resultOrder.getCards();
                            if (cards != null) {
                                for (Card card : cards) {
                                    basePayToolBeans.add(new BasePayToolBean("pay_card_param", card, card.isEnable()));
                                }
                            }
                            basePayToolBeans.add(new BasePayToolBean("pay_tool_param", tool, true));
                        }
                    }
                }

                // Reached only with a non-null order; a null create result leaves the old list and
                // view as they were.
                refreshView();
            }
        } else if (classEvent.getType() == DataManager.Pay_Barcode_Order_Data) {//条码支付

            ResultBarcodePay payResult = (ResultBarcodePay) classEvent.getData();

        } else if (classEvent.getType() == DataManager.Pay_Weixin_Order_Data) {
            //拉起微信
            ResultWeixin payResult = (ResultWeixin) classEvent.getData();
            WeixinpayUtil.getInstance().pay(payResult, EvdeTraManager.currentActivity);
        } else if (classEvent.getType() == DataManager.Pay_Alipay_Order_Data) {
            ResultAlipay payResult = (ResultAlipay) classEvent.getData();
            // This presenter is passed as the PayBack listener, so the outcome arrives in
            // aliPayReturn.
            AlipayUtil.getInstance().pay(payResult.getUrlParam(), EvdeTraManager.currentActivity, this, payResult.getInteractId());
        } else if (classEvent.getType() == DataManager.Pay_Result_Code) {//合并查询
            // The merge count is set to 4 on each merged result before PayControl gets the result
            // and the row type recorded in payOrder.
            PayControl.getInstance().setMergeCount(4);
            RealResultPayOrder realResultPayOrder = (RealResultPayOrder) classEvent.getData();
            PayControl.getInstance().queryFinishFlow(realResultPayOrder, currentToolCode);
        } else if (classEvent.getType() == DataManager.ReceiveSync_Result) {
            // Both branches query the merged result for the stored order id, so the sync response
            // code does not change the next step.
            if (classEvent.getData().responseCode.equals("000")) {
                helper.queryMerge("" + SelectPayFragment.orderId);

            } else {
                //支付结果有问题
                helper.queryMerge("" + SelectPayFragment.orderId);
            }
        }
    }


    /**
     * Only called after a non-null order has been parsed, so the view gets both the summary and
     * the fresh list.
     */
    private void refreshView() {
        if (resultOrder != null) {
            selectPayView.refreshView(resultOrder);
        }
        selectPayView.changeListViewData(basePayToolBeans);
    }


    @Override
    public void createPayOrder(String outTradeNo, String tktAmount) {
        // Both values are checked with StringUtils.isNullString; a failing one shows the
        // create-order toast and sends no request.
        if (StringUtils.isNullString(outTradeNo) || StringUtils.isNullString(tktAmount)) {
            ToastUtil.show(R.string.eju_create_order_null);
            return;
        }
        helper.createPayOrder(outTradeNo, tktAmount);
    }

    @Override
    public void createRechargeOrder(String payAmount) {
        if (StringUtils.isNullString(payAmount)) {
            ToastUtil.show(R.string.eju_create_order_null);
            return;
        }
        helper.createRechargeOrder(payAmount);
    }


    @Override
    public void payOrder() {
        // No parsed order, an empty list or order id -1 means no action.
        if (basePayToolBeans == null || basePayToolBeans.size() <= 0 || resultOrder == null || resultOrder.getOrderId() == -1) {
            return;
        }
        BasePayToolBean basePayToolBean = basePayToolBeans.get(currentIndex);
        // The type is recorded before the enable check, so selecting a disabled row still
        // overwrites it.
        currentToolCode = basePayToolBean.getType();
        if (basePayToolBean != null && basePayToolBean.isEnable()) {
            //可用
            if ("pay_balance_param".equals(basePayToolBean.getType())) {
                //钱包
                Bundle bundle = new Bundle();
                // Balance row: without a pay password the user goes to the verify-status screen;
                // otherwise only an exactly zero balance is refused, so 3.00 against a 10.00 order
                // still opens the pay-password screen.
                bundle.putInt("page_source_param", EvdeTraManager.SelectPay_Fragment_Param);
                if (!UserCacheUtil.isSetPayPassword()) {
                    //未设置支付密码
                    bundle.putInt("page_source_param", EvdeTraManager.SelectPay_Fragment_Param);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm, bundle);
                } else {
                    bundle.putParcelable("verify_order_param", resultOrder);
                    if(resultOrder.getPayerBalance().doubleValue() == 0){
                        ToastUtil.show("账户余额不足");
                        return;
                    }
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VerifyPayPassWord_Fragment_Param, bundle);
                }
            } else if ("pay_card_param".equals(basePayToolBean.getType())) {
                //银行卡
                final Card card = (Card) basePayToolBean.getData();
                // Cards with bank code CMB need an amount above 1: an order of 1.00 is refused,
                // 1.01 goes on.
                if (card.getBankCode().equals("CMB") && resultOrder.getOrderAmount().doubleValue() <= 1) {
                    ToastUtil.show("招行卡支付金额需大于1元");
                    return;
                }
                bundle.putInt("page_source_param", SelectPayFragment.page_source);
                if (!UserCacheUtil.isSetPayPassword()) {
                    //未设置支付密码
                    bundle.putInt("page_source_param", EvdeTraManager.SelectPay_Fragment_Param);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm, bundle);
                } else {
                    // On confirm, the card id and SelectPay source go into the shared bundle
                    // before the pay-code screen opens; the payment itself does not proceed from
                    // this branch.
                    if (card.getStatus().equals("cash80")) {
                        //cash80状态的卡不能直接支付，提示重新绑卡
                        new BindCardTipDialog(new BindCardTipDialog.ComfirmCallBack() {
                            @Override
                            public void comfirm() {
                                bundle.putInt("cardId", card.getId());
                                bundle.putInt("page_source_param", EvdeTraManager.SelectPay_Fragment_Param);
                                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
                            }
                        }).showDialog();
                        return;
                    }
                    // Order and card travel as parcelables to the card payment verification
                    // fragment.
                    bundle.putParcelable("verify_order_param", resultOrder);
                    bundle.putParcelable("select_card_param", card);
                    FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VerifyPay_Fragment_Param, bundle);
                }

            } else if ("pay_tool_param".equals(basePayToolBean.getType())) {
                //支付方式
                Tool tool = (Tool) basePayToolBean.getData();
                // Tool rows dispatch on the tool code: card codes open binding for a new card, and
                // the Alipay and Weixin SDK and barcode codes send tool code, order id and amount
                // text to the helper; other codes do nothing.
                if ("quickPay".equals(tool.getCode()) || "baoFuStandardQuickPay".equals(tool.getCode())) {
                    //新银行卡支付
                    Bundle bundle = new Bundle();
                    bundle.putInt("page_source_param", SelectPayFragment.page_source);
                    if (UserCacheUtil.isSetPayPassword()) {
                        //已设置支付密码
                        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.BindCard_Fragment_Param, bundle);
                    } else {
                        //没有支付密码就跳到设置支付密码的界面
                        bundle.putInt("page_source_param", EvdeTraManager.SelectPay_Fragment_Param);
                        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Verify_Status_Fragment_Parm, bundle);
                    }

                } else if ("alipaySDKPay".equals(tool.getCode())) {
                    //支付宝
                    helper.alipaySDKPay(tool.getCode(), resultOrder.getOrderId(), resultOrder.getOrderAmount().toString());
                } else if ("alipayBarcodePay".equals(tool.getCode())) {
                    //支付宝条码
                    helper.barcodePay(tool.getCode(), resultOrder.getOrderId(), resultOrder.getOrderAmount().toString());
                } else if ("weixinSDKPay".equals(tool.getCode())) {
                    //微信
                    helper.weixinSDKPay(tool.getCode(), resultOrder.getOrderId(), resultOrder.getOrderAmount().toString());
                } else if ("weixinBarcodePay".equals(tool.getCode())) {
                    //微信条码
                    helper.barcodePay(tool.getCode(), resultOrder.getOrderId(), resultOrder.getOrderAmount().toString());
                }
            }
        }
    }

    @Override
    public void itemClick(int curIndex) {
        // Only records the index; nothing is sent until payOrder reads it.
        currentIndex = curIndex;
    }

    @Override
    public void skipAgreement() {
        //电子协议
        if (resultOrder != null) {
            // Opens only once an order exists, with a fixed agreement address; the limit page
            // below takes its address from HttpUrl instead.
            Bundle bundle = new Bundle();
            bundle.putString("agreement_url_param",
                        "https://www.payhost.example/help/sdk/user-agreement.html");
            bundle.putString("agreement_title_param", "电子劳务协议");
            FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Agreement_Frament_Param, bundle);
        }
    }

    @Override
    public void skipLimit() {
        //限额说明
        Bundle bundle = new Bundle();
        bundle.putString("agreement_url_param", HttpUrl.Bank_Limit);
        bundle.putString("agreement_title_param", "限额说明");
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Agreement_Frament_Param, bundle);
    }

    @Override
    public void aliPayReturn(String result, String orderNo) {
        AlipayResult alipayResult = new AlipayResult(result);
        // Only status 6001 is handled, as a cancel toast; any other status shows the progress
        // dialog and posts the whole parsed result as JSON for the order number.
        if (alipayResult.getResultStatus().equals("6001")) {
            ToastUtil.show("支付宝支付取消");
        } else {
            DialogProgressUtils.getInstance(EvdeTraManager.currentActivity).showDialog();
            helper.receiveSyncResult(orderNo, new Gson().toJson(alipayResult));
        }
    }

    @Override
    public void baofooDeviceFingerPrint(String tokenId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void queryPayment() {

    }

    /**
     * Each override only calls the HttpCloseApi version of the same request.
     */
    class SelectPayHelper extends HttpCloseApi {
        @Override
        protected void createPayOrder(String outTradeNo, String tktAmount) {
            super.createPayOrder(outTradeNo, tktAmount);
        }

        @Override
        protected void createRechargeOrder(String payAmount) {
            super.createRechargeOrder(payAmount);
        }

        @Override
        protected void barcodePay(String payToolCode, int orderId, String payAmount) {
            super.barcodePay(payToolCode, orderId, payAmount);
        }

        @Override
        protected void weixinSDKPay(String payToolCode, int orderId, String payAmount) {
            super.weixinSDKPay(payToolCode, orderId, payAmount);
        }

        @Override
        protected void alipaySDKPay(String payToolCode, int orderId, String payAmount) {
            super.alipaySDKPay(payToolCode, orderId, payAmount);
        }

        @Override
        protected void queryMerge(String orderId) {
            super.queryMerge(orderId);
        }

        @Override
        public void receiveSyncResult(String orderNo, String resultCode) {
            super.receiveSyncResult(orderNo, resultCode);
        }
    }

}
