package com.evdetra.sdk.act.fragment.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.common.HeadFragment;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.view.AmountEditText;

import java.math.BigDecimal;

/**
 * 充值：输入金额后去收银台(1003)选择支付方式
 */
public class RechargeFragment extends HeadFragment {
    private AmountEditText et_recharge_amount;

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_recharge_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        et_recharge_amount = find(R.id.et_recharge_amount);
    }

    @Override
    public void initData() {
        head_title.setText("充值");
    }

    @Override
    public void initListener() {
        super.initListener();
        Button next = find(R.id.btn_recharge_next);
        ButtonUtils.getInstance().setButtonEnable(next, et_recharge_amount);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = et_recharge_amount.getText().toString();
                if (new BigDecimal(amount).compareTo(new BigDecimal("0.01")) < 0) {
                    ToastUtil.show("充值金额须大于0");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", EvdeTraManager.Recharge_Fragment_Param);
                bundle.putString("recharge_amount_param", amount);
                FragmentSwitchUtils.switchFragment(EvdeTraManager.SelectPay_Fragment_Param, bundle);
            }
        });
    }
}
