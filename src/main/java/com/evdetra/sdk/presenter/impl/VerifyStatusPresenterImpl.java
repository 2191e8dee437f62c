package com.evdetra.sdk.presenter.impl;

import android.os.Bundle;

import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.model.Card;
import com.evdetra.sdk.model.ResultPayPwd4SMS;
import com.evdetra.sdk.model.ResultSetPsw;
import com.evdetra.sdk.presenter.IVerifyStatusPresenter;
import com.evdetra.sdk.presenter.iview.IVerifyStatusView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.net.HttpCloseApi;

/**
 * 设置支付密码前的身份验证：向手机发验证码，验证通过后去设置密码(1616)
 */
public class VerifyStatusPresenterImpl extends BasePresenterImpl implements IVerifyStatusPresenter {
    private IVerifyStatusView view;
    private VerifyStatusHelper helper = new VerifyStatusHelper();
    private String uuid;
    private String verifyCode;
    private Bundle bundle = new Bundle();

    public VerifyStatusPresenterImpl(IVerifyStatusView view) {
        this.view = view;
    }

    @Override
    public void setPayPassword(String mobile) {
        if (StringUtils.isNullString(mobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        helper.setPayPassword(mobile);
    }

    @Override
    public void verifyPayPwd4SMS(String verifyCode, int page_Source, String btn_action, String payTool, Card card) {
        if (uuid == null) {
            ToastUtil.show("请先获取验证码");
            return;
        }
        this.verifyCode = verifyCode;
        bundle.putInt("page_source_param", page_Source);
        bundle.putString("btn_action", btn_action);
        bundle.putString("payTools", payTool);
        bundle.putParcelable("select_card_param", card);
        helper.verifyPayPwd4SMS(verifyCode, uuid);
    }

    @Override
    public void onRefresh(ClassEvent<BaseModel> data) {
        if (data.getType() == DataManager.ResultSetPsw) {
            ResultSetPsw result = (ResultSetPsw) data.getData();
            if ("000".equals(result.responseCode)) {
                uuid = result.getUuid();
                view.setTimeCount();
            }
        } else if (data.getType() == DataManager.VerifyPayPwd4SMS_Result) {
            if (((ResultPayPwd4SMS) data.getData()).isPassVerify()) {
                bundle.putString("uuid", uuid);
                bundle.putString("verifyCode", verifyCode);
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.SetPassWord_Frament_Param, bundle);
            } else {
                ToastUtil.show("验证码错误");
            }
        }
    }

    class VerifyStatusHelper extends HttpCloseApi {
        @Override
        protected void verifyPayPwd4SMS(String verifyCode, String uuid) {
            super.verifyPayPwd4SMS(verifyCode, uuid);
        }
    }
}
