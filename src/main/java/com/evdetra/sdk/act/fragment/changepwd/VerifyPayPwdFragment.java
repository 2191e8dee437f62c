package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;
import android.view.View;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 解绑银行卡前验证支付密码，成功后回到银行卡列表(1619)
 */
public class VerifyPayPwdFragment extends BasePassWordFragment<BasePresenterImpl> {
    private final HttpCloseApi helper = new HttpCloseApi() {
    };

    @Override
    public void initData() {
        head_title.setText("验证支付密码");
        tv_password_tip.setText("请输入支付密码，以验证身份");
        btn_password_confirm.setText("确认");
        tv_forget_password.setVisibility(View.VISIBLE);
    }

    @Override
    protected void confirm(String password) {
        Card card = intent.getParcelable("select_card_param");
        if (card != null) {
            helper.unBindCard(card.getId() + "", password);
        }
    }

    @Override
    protected void forgetPassWord() {
        page_Source = FragmentManagerFactory.Verify_PayPwd_fragment_Parm;
        super.forgetPassWord();
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        if (event.getType() == DataManager.UnBind_Card_Result) {
            BaseModel model = event.getData();
            if ("000".equals(model.responseCode)) {
                ToastUtil.show("解绑成功");
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", FragmentManagerFactory.BindCard_Fragment_Param);
                FragmentSwitchUtils.clearTopChangeFragment(FragmentManagerFactory.Card_Fragment_Parm, bundle);
            } else {
                cleanPassWord();
            }
        }
    }
}
