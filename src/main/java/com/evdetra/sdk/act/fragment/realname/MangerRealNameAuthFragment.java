/*
 * Real-name authentication form in which the name is filled in from the SDK's configuration and
 * the user supplies an ID card number. initData copies the configured name into a plain TextView.
 * The submit button passes both texts to the presenter's onNext, and the presenter also receives
 * every refresh event the fragment gets.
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
import com.evdetra.sdk.common.RealNameAuthConfig;
import com.evdetra.sdk.presenter.IMangerRealNameAuthPresenter;
import com.evdetra.sdk.presenter.impl.MangerRealNameAuthPresenterImpl;
import com.evdetra.sdk.presenter.iview.IMangerRealNameAuthView;
import com.evdetra.sdk.utils.ButtonUtils;
import com.evdetra.sdk.utils.event.ClassEvent;
import com.evdetra.sdk.utils.view.EdiTextWithDel;

public class MangerRealNameAuthFragment extends BaseFragment<MangerRealNameAuthPresenterImpl> implements IMangerRealNameAuthView {
    private LinearLayout ll_head;
    private TextView et_name;
    private EdiTextWithDel et_idcard;
    private TextView head_title;
    private Button btn_real_name;
    private RelativeLayout head_back_relative;
    /**
     * Package-private; it is created in onCreateBefore and returned by setPresenter, so
     * setPresenter returns null until onCreateBefore has run.
     */
    IMangerRealNameAuthPresenter presenter;
    private int page_source;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new MangerRealNameAuthPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.enjupay_manger_realname_auth_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
        // Back only closes this screen through customFinish; the presenter is not called.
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

    }

    @Override
    public void initData() {
        head_title.setText("实名认证");
        // The instanceof check leaves the name field as it is when the current config is of
        // another type, instead of failing on the cast.
        if (EvdeTraManager.getInstance().getConfigBuilder() instanceof RealNameAuthConfig) {
            RealNameAuthConfig config = (RealNameAuthConfig) EvdeTraManager.getInstance().getConfigBuilder();
            et_name.setText(config.getReaName());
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
                // Both texts are read at click time and sent unchanged; no check on the ID number
                // is made here.
                presenter.onNext(et_name.getText().toString(), et_idcard.getText().toString());
            }
        });
        ButtonUtils.getInstance().setButtonEnable(btn_real_name, et_name, et_idcard);
    }

    @Override
    public void onRefreshEvent(ClassEvent<BaseModel> event) {
        super.onRefreshEvent(event);
        presenter.onRefresh(event);
    }

    @Override
    public void updateIntent(Bundle data) {
        super.updateIntent(data);
        if (data != null) {
            // getInt without a default gives 0 when the key is missing.
            page_source = data.getInt("page_source_param");
        }
    }

}
