package com.evdetra.sdk.act.fragment.bindcard;

import android.os.Bundle;

import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.ParamsSendBindCode;

/**
 * 绑定提现银行卡（已实名会员，卡须为本人）：绑卡成功后带着2002回到提现或选卡页
 */
public class WithDrawBindCardFragment extends BindCardFragment {

    @Override
    public void initData() {
        super.initData();
        head_title.setText("添加提现银行卡");
    }

    @Override
    protected void sendBindCode(ParamsSendBindCode p) {
        helper.sendBindCode(p.getBrandId(), p.getCardNum(), p.getMobile());
    }

    @Override
    protected int verifyPageSource() {
        return FragmentManagerFactory.WithDraw_BindCard_Fragment_Parm;
    }

    @Override
    public void updateReturn(Bundle bundle) {
        super.updateReturn(bundle);
        if (bundle != null && bundle.getInt("page_source_param", -1) == FragmentManagerFactory.BindCard_Fragment_Param) {
            setResultFinsh(bundle);
        }
    }
}
