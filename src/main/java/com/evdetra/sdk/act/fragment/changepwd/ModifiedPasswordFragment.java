package com.evdetra.sdk.act.fragment.changepwd;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BasePresenterImpl;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.UserCacheUtil;

/**
 * 修改支付密码：记得原密码(1414)，或忘记原密码走身份验证
 */
public class ModifiedPasswordFragment extends BaseFragment<BasePresenterImpl> {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private TextView tv_remember_pwd;
    private TextView tv_forget_pwd;

    @Override
    public IBasePresenter setPresenter() {
        return new BasePresenterImpl() {
        };
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_modified_password_fragment;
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
        tv_remember_pwd = currentView.findViewById(R.id.tv_remember_pwd);
        tv_forget_pwd = currentView.findViewById(R.id.tv_forget_pwd);
    }

    @Override
    public void initData() {
        head_title.setText("修改支付密码");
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
        tv_remember_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentSwitchUtils.switchFragment(FragmentManagerFactory.RememberVerify_Frament_Param, null);
            }
        });
        tv_forget_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", EvdeTraManager.ModifiedPassWord_Frament_Param);
                FragmentSwitchUtils.switchFragment(UserCacheUtil.isIdCertification() ? FragmentManagerFactory.RealNameAuth_Fragment_Parm : FragmentManagerFactory.VeriyPayCode_Frament_Param, bundle);
            }
        });
    }
}
