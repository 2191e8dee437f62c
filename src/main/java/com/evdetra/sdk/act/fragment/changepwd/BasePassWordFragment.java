package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.UserCacheUtil;
import com.evdetra.sdk.utils.view.PasswordInputView;

/**
 * 输入6位支付密码的页面：原密码、新密码、确认新密码、支付/解绑时验证密码
 */
public abstract class BasePassWordFragment<T extends BasePresenterImpl> extends BaseFragment<T> {
    private LinearLayout ll_head;
    protected TextView head_title;
    private RelativeLayout head_back_relative;
    protected TextView tv_password_tip;
    protected PasswordInputView piv_password;
    protected TextView tv_forget_password;
    protected Button btn_password_confirm;
    /** 打开本页时的参数，继续传给下一页 */
    protected Bundle intent = new Bundle();
    protected int page_Source = -1;

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_password_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        customFinish();
    }

    @Override
    public void initView() {
        ll_head = currentView.findViewById(R.id.ll_head);
        head_title = currentView.findViewById(R.id.head_title);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        tv_password_tip = currentView.findViewById(R.id.tv_password_tip);
        piv_password = currentView.findViewById(R.id.piv_password);
        tv_forget_password = currentView.findViewById(R.id.tv_forget_password);
        btn_password_confirm = currentView.findViewById(R.id.btn_password_confirm);
        KeyBoardManager.openKeyBoard(EvdeTraManager.currentActivity);
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
        btn_password_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(piv_password.getContent());
            }
        });
        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassWord();
            }
        });
        ButtonUtils.getInstance().setButtonEnable(btn_password_confirm, piv_password);
    }

    protected abstract void confirm(String password);

    /** 忘记密码：已实名先验证身份(1618)，否则直接短信验证(1617) */
    protected void forgetPassWord() {
        Bundle bundle = new Bundle();
        bundle.putInt("page_source_param", page_Source);
        FragmentSwitchUtils.switchFragment(UserCacheUtil.isIdCertification() ? FragmentManagerFactory.RealNameAuth_Fragment_Parm : FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
    }

    public void cleanPassWord() {
        piv_password.cleanPassWord();
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            intent = new Bundle(bundle);
            page_Source = bundle.getInt("page_source_param", -1);
        }
    }
}
