/*
 * Shows the outcome of a deposit payment from three bundle strings read in updateIntent: "code",
 * "pay_amount" and "pay_return". Only the code "000" counts as success. It decides which of two
 * panes becomes visible and sets the status text, its color and the button label. The confirm
 * button reports success or failure through EvdeTraManagerControl.setEjuResult and then finishes
 * the current activity. The header back button only calls customFinish and reports no result.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.presenter.IDepositResultPresenter;
import com.evdetra.sdk.presenter.impl.DepositResultPresenterImpl;
import com.evdetra.sdk.presenter.iview.IDepositResultView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.ToastUtil;

/**
 * 支付结果页面
 */
public class DepositResultFragment extends BaseFragment<DepositResultPresenterImpl> implements IDepositResultView {
    private LinearLayout ll_head;
    private TextView head_title;
    private RelativeLayout head_back_relative;

    private TextView tv_pay_status;
    private TextView tv_deposit_amount;
    private Button btn_confirm;
    private LinearLayout ll_pay_todo, ll_pay_done;



    /**
     * "000" means success; null or any other value is treated as failure both in initData and in
     * the click handler.
     */
    private String status_code;
    private String pay_amount;
    private String pay_return;



    private IDepositResultPresenter presenter;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new DepositResultPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_deposit_result_fragment;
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

        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);

        tv_pay_status = (TextView)currentView.findViewById(R.id.tv_pay_status);
        tv_deposit_amount = (TextView) currentView.findViewById(R.id.tv_deposit_amount);
        btn_confirm = (Button) currentView.findViewById(R.id.btn_confirm);

        ll_pay_done = (LinearLayout) currentView.findViewById(R.id.ll_pay_done);
        ll_pay_todo = (LinearLayout) currentView.findViewById(R.id.ll_pay_todo);

    }

    @Override
    public void initData() {
        // The amount is shown as received, prefixed with the currency sign. Null if "pay_amount" was not in the bundle.
        tv_deposit_amount.setText(pay_amount == null ? null : "\u00a5" + pay_amount);
        head_title.setText(getString(R.string.eju_deposit_amount));
        // Calling equals on the literal makes a null status_code take the failure branch instead
        // of throwing.
        if("000".equals(status_code)){
            ll_pay_done.setVisibility(View.VISIBLE);
            btn_confirm.setText(getString(R.string.eju_confirm_finish));
            tv_pay_status.setText("支付完成");
            tv_pay_status.setTextColor(getResources().getColor(R.color.blue_2f9f00));
        }else{
            ll_pay_todo.setVisibility(View.VISIBLE);
            btn_confirm.setText(getString(R.string.eju_pay_again));
            tv_pay_status.setText("支付失败");
            tv_pay_status.setTextColor(getResources().getColor(R.color.gray_999999));
        }
        // The back listener is attached in initData, not initListener. It ends the page through
        // customFinish and passes nothing to EvdeTraManagerControl.
        head_back_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customFinish();
            }
        });
    }


    @Override
    public void initListener() {
        super.initListener();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("000".equals(status_code)){
                    // The result is handed to EvdeTraManagerControl before the activity finishes.
                    // pay_return is passed through unchanged in both cases.
                    EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.PAY_SUCCESS_CODE.getCode(), "", pay_return);
                    EvdeTraManager.currentActivity.finish();
                }else{
                    EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.PAY_FAIL_CODE.getCode(), "", pay_return);
                    // On failure the user sees a toast before the activity closes; the result was
                    // already reported on the line above.
                    ToastUtil.show("网络异常请稍后支付");
                    EvdeTraManager.currentActivity.finish();
                }
            }
        });
    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            // Missing keys give null; a null pay_return is still forwarded to setEjuResult
            // unchanged.
            pay_return = bundle.getString("pay_return");
            pay_amount =  bundle.getString("pay_amount");
            status_code = bundle.getString("code");
        }
    }



}
