/*
 * SMS code step of real-name authentication: the phone number comes from the SDK's
 * RealNameAuthConfig, the user requests a code for it and then submits that code. Sending the code
 * and checking it both go through the presenter. The view interface exposes setTimeCount so the
 * resend countdown can be started from the presenter side. The countdown is owned by this fragment
 * and cancelled in onDestroy.
 */
package com.evdetra.sdk.act.fragment.realname;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.RealNameAuthConfig;
import com.evdetra.sdk.presenter.IRealNameCheckVerifyCodePresenter;
import com.evdetra.sdk.presenter.impl.RealNameCheckVerifyCodePresenterImpl;
import com.evdetra.sdk.presenter.iview.IRealNameCheckVerifyCodeView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.TimeCount;
import com.evdetra.sdk.utils.ToastUtil;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.EdiTextWithDel;

public class RealNameCheckVerifyCodeFragment extends BaseFragment<RealNameCheckVerifyCodePresenterImpl> implements IRealNameCheckVerifyCodeView {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;
    private TextView et_verify_phone_number;
    private EdiTextWithDel et_get_verify_code;
    private TextView tv_get_verify_code;
    private Button btn_real_name;
    private IRealNameCheckVerifyCodePresenter presenter;
    private TextView tv_mp_tip;
    /**
     * Created in initView and left null if the views were never built, which is why onDestroy
     * checks it.
     */
    private TimeCount timeCount;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new RealNameCheckVerifyCodePresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_real_name_check_verify_code_fragment;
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
        et_verify_phone_number = currentView.findViewById(R.id.et_verify_phone_number);
        et_get_verify_code = currentView.findViewById(R.id.et_get_verify_code);
        tv_get_verify_code = currentView.findViewById(R.id.tv_get_verify_code);
        btn_real_name = currentView.findViewById(R.id.btn_real_name);
        tv_mp_tip = currentView.findViewById(R.id.tv_mp_tip);
        // The button is handed to ButtonUtils together with both the phone number view and the
        // code field.
        ButtonUtils.getInstance().setButtonEnable(btn_real_name, et_verify_phone_number, et_get_verify_code);
        // 60000 ms in 1000 ms steps gives a 60-second countdown of 60 one-second ticks, bound to
        // tv_get_verify_code.
        timeCount  = new TimeCount(60000L, 1000L, tv_get_verify_code, getContext());
    }

    @Override
    public void initData() {
        head_title.setText(getString(R.string.eju_real_name));
        // If the current config is of another type, the phone view keeps whatever the layout gave
        // it, and that text is what the code request sends.
        if (EvdeTraManager.getInstance().getConfigBuilder() instanceof RealNameAuthConfig) {
            RealNameAuthConfig config = (RealNameAuthConfig) EvdeTraManager.getInstance().getConfigBuilder();
            et_verify_phone_number.setText(config.getPhoneNum());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customFinish();
            }
        });
        tv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the phone view at click time, so it is the value copied
                // from the config.
                presenter.realNameSendbindCode(et_verify_phone_number.getText().toString());
            }
        });
        btn_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entered code is passed; the phone number is not sent again with it.
                presenter.realNameCheckVerifyCode(et_get_verify_code.getText().toString());
            }
        });

        tv_mp_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip only shows a toast; no request is made.
                ToastUtil.show(getString(R.string.eju_realname_mp_error_tip));
            }
        });

    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        presenter.onRefresh(event);
    }

    @Override
    public void setTimeCount() {
        // The countdown starts only when this view method is called, not on the click itself.
        timeCount.start();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, so the countdown stops updating tv_get_verify_code
        // once the fragment is torn down.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

}
