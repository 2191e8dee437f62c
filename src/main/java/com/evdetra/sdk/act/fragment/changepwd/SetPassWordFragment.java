package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.view.PasswordInputView;

/**
 * 输入新支付密码，带着原参数去确认页(1515)
 */
public class SetPassWordFragment extends BasePassWordFragment<BasePresenterImpl> {

    @Override
    public void initData() {
        head_title.setText("设置支付密码");
        tv_password_tip.setText("请设置6位数字支付密码");
    }

    @Override
    protected void confirm(String password) {
        if (password.length() != PasswordInputView.PASSWORD_LENGTH) {
            ToastUtil.show("请输入6位支付密码");
            return;
        }
        Bundle bundle = new Bundle(intent);
        bundle.putString("frist_password_param", password);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SetPassWordAgin_Frament_Param, bundle);
    }
}
