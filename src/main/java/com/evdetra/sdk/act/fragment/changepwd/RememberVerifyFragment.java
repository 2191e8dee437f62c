package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;

import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.view.PasswordInputView;

/**
 * 修改支付密码：先输入原密码，再去设置新密码(1616)
 */
public class RememberVerifyFragment extends BasePassWordFragment<BasePresenterImpl> {
    /** 原支付密码，确认新密码时与新密码一起提交 */
    public static String oldPwd;

    @Override
    public void initData() {
        head_title.setText("修改支付密码");
        tv_password_tip.setText("请输入原支付密码");
    }

    @Override
    protected void confirm(String password) {
        if (password.length() != PasswordInputView.PASSWORD_LENGTH) {
            ToastUtil.show("请输入6位支付密码");
            return;
        }
        oldPwd = password;
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", FragmentManagerFactory.RememberVerify_Frament_Param);
        FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SetPassWord_Frament_Param, bundle);
    }
}
