/*
 * Identity screen with two modes, chosen by the page source in the incoming Bundle. For the four
 * sources that come from password flows, it asks the presenter for the existing certification,
 * shows a verification tip and sends only the ID card number. For any other source, it acts as
 * first-time real-name authentication and sends the name, the ID number, the page source and the
 * button action. setName lets the presenter fill the name field with a masked value and lock it.
 */
package com.evdetra.sdk.act.fragment.realname;

import android.os.Bundle;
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
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.presenter.IRealNameAuthPresenter;
import com.evdetra.sdk.presenter.impl.RealNameAuthPresenterImpl;
import com.evdetra.sdk.presenter.iview.IRealNameAuthView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.EdiTextWithDel;

public class RealNameAuthFragment extends BaseFragment<RealNameAuthPresenterImpl> implements IRealNameAuthView {
    private LinearLayout ll_head;
    private EdiTextWithDel et_name;
    private EdiTextWithDel et_idcard;
    private TextView head_title;
    private Button btn_real_name;
    private RelativeLayout head_back_relative;
    private TextView tv_verify_tip;
    IRealNameAuthPresenter realNameAuthPresenter;
    private int page_source;
    private TextView tv_real_name_tip;
    /**
     * Free-form action string from the Bundle's "btn_action" entry, null when absent, passed to
     * the presenter only in first-time authentication mode.
     */
    private String btn_action;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        realNameAuthPresenter = new RealNameAuthPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return realNameAuthPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.enjupay_realname_auth_fragment;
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
        et_name = currentView.findViewById(R.id.et_open_account_name);
        et_idcard = currentView.findViewById(R.id.et_idcard);
        head_title = currentView.findViewById(R.id.head_title);
        btn_real_name = currentView.findViewById(R.id.btn_real_name);
        head_back_relative = currentView.findViewById(R.id.head_back_relative);
        tv_verify_tip = currentView.findViewById(R.id.tv_verify_tip);
        tv_real_name_tip = currentView.findViewById(R.id.tv_real_name_tip);

    }

    @Override
    public void initData() {
        // These page sources only verify the identity of an already certified user
        if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_source || FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_source ||
                FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_source || FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_source) {
            // The query goes out before the title and focus are set; its result can come back
            // through setName, which masks and locks the name so only the ID number is entered
            // here.
            realNameAuthPresenter.queryIdCertification();
            head_title.setText("身份验证");
            // Focus goes to the ID field, the only one the user fills in this mode.
            et_idcard.requestFocus();
            tv_verify_tip.setVisibility(View.VISIBLE);
        } else {
            head_title.setText("实名认证");
            tv_real_name_tip.setVisibility(View.VISIBLE);
        }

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

        btn_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This four-source test repeats the one in initData; the two must list the same
                // sources, or the screen would show one mode and submit in the other.
                if (EvdeTraManager.ModifiedPassWord_Frament_Param == page_source || FragmentManagerFactory.Input_PayPsw_Fragment_Parm == page_source
                        || FragmentManagerFactory.VerifyPayPassWord_Fragment_Param == page_source || FragmentManagerFactory.Verify_PayPwd_fragment_Parm == page_source) {
                    // Verification mode sends only the ID number and page source; the masked name
                    // shown on screen is not sent.
                    realNameAuthPresenter.onNext(et_idcard.getText().toString(), page_source);
                } else {
                    realNameAuthPresenter.onNext(et_name.getText().toString(), et_idcard.getText().toString(), page_source, btn_action);
                }

            }
        });
        KeyBoardManager.openKeyBoard(EvdeTraManager.currentActivity);
        ButtonUtils.getInstance().setButtonEnable(btn_real_name, et_name, et_idcard);
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        realNameAuthPresenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle data) {
        super.updateIntent(data);
        if (data != null) {
            // getInt without a default gives 0 for a missing key, and btn_action becomes null the
            // same way.
            page_source = data.getInt("page_source_param");
            btn_action = data.getString("btn_action");
        }
    }

    @Override
    public void setName(String name) {
        // The masked name is shown, the delete icon is removed, and the field is made
        // non-focusable and disabled, so the user cannot change a name that came from the
        // certification query.
        et_name.setText(StringUtils.maskcertName(name));
        et_name.setDeleIconloss();
        et_name.setFocusable(false);
        et_name.setEnabled(false);
    }

}
