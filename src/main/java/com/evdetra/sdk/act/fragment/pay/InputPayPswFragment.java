package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.view.View;

import com.evdetra.sdk.act.fragment.changepwd.BasePassWordFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultOrder;
import com.evdetra.sdk.model.orderpay.RealResultPayOrder;
import com.evdetra.sdk.model.orderpay.ResultQuickPay;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 收银台(1624)输入支付密码：余额支付或已绑卡快捷支付，受理后查询订单结果
 */
public class InputPayPswFragment extends BasePassWordFragment<BasePresenterImpl> {
    private final PayHelper helper = new PayHelper();
    private ResultOrder order;

    class PayHelper extends HttpCloseApi {
        @Override
        protected void balancePay(int orderId, String password, String amount) {
            super.balancePay(orderId, password, amount);
        }

        @Override
        protected void quickPay(String service, int orderId, String amount, int cardId, String password) {
            super.quickPay(service, orderId, amount, cardId, password);
        }

        @Override
        protected void queryMerge(String orderId) {
            super.queryMerge(orderId);
        }
    }

    @Override
    public void initData() {
        head_title.setText("输入支付密码");
        order = intent.getParcelable("verify_order_param");
        tv_password_tip.setText(order == null ? "" : "支付金额 ¥" + order.getOrderAmount());
        btn_password_confirm.setText("确认支付");
        tv_forget_password.setVisibility(View.VISIBLE);
    }

    @Override
    protected void confirm(String password) {
        if (order == null) {
            return;
        }
        Card card = intent.getParcelable("select_card_param");
        if ("quickPay".equals(intent.getString("payTools")) && card != null) {
            intent.putString("payPassword", password);
            helper.quickPay(card.getToolCode(), order.getOrderId(), order.getOrderAmount() + "", card.getId(), password);
        } else {
            helper.balancePay(order.getOrderId(), password, order.getOrderAmount() + "");
        }
    }

    @Override
    protected void forgetPassWord() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", FragmentManagerFactory.Input_PayPsw_Fragment_Parm);
        bundle.putString("forget_Pwd", "forget_Pwd");
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.Pay_BalancePay_Order_Data || event.getType() == DataManager.Pay_Quick_Order_Data) {
            BaseModel result = event.getData();
            if ("mb04".equals(result.responseCode)) {
                cleanPassWord();
            } else if ("000".equals(result.responseCode)) {
                helper.queryMerge(order.getOrderId() + "");
            } else if ("111".equals(result.responseCode) && event.getType() == DataManager.Pay_Quick_Order_Data) {
                Bundle bundle = new Bundle(intent);
                bundle.putInt("page_source_param", FragmentManagerFactory.Input_PayPsw_Fragment_Parm);
                bundle.putParcelable("resultQuickPay", (ResultQuickPay) result);
                bundle.putInt("orderId", order.getOrderId());
                Card card = intent.getParcelable("select_card_param");
                bundle.putInt("cardId", card == null ? -1 : card.getId());
                bundle.putString("payAmount", order.getOrderAmount() + "");
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("code", result.responseCode);
                bundle.putString("msg", result.responseMsg);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.Pay_Result_Fragment_Parm, bundle);
            }
        } else if (event.getType() == DataManager.Pay_Result_Code) {
            PayControl.getInstance().queryPayFinishFlow((RealResultPayOrder) event.getData(), order.getOrderId());
        }
    }
}
