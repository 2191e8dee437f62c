/*
 * Shows the outcome of a payment query and hands it back to the SDK caller. updateIntent reads
 * "code" and "msg" from the bundle that PayControl.queryPayFinishFlow builds. initData then shows
 * the success layout and plays a one-shot frame animation for "000", or shows the failure layout
 * for anything else, including a null code. The success path reports PAY_SUCCESS_CODE when the
 * animation ends; the confirm button reports PAY_FAIL_CODE. Both then finish the current activity.
 */
package com.evdetra.sdk.act.fragment.pay;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.presenter.IPayResultPresenter;
import com.evdetra.sdk.presenter.impl.PayResultPresenterImpl;
import com.evdetra.sdk.presenter.iview.IPayResultView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.anim.EjuAnimationDrawable;

/**
 * <p>
 *     支付结果展示
 * </p>
 */
public class PayResultFragment extends BaseFragment<PayResultPresenterImpl> implements IPayResultView{

    //P层对象;
    private IPayResultPresenter presenter;
    //动画支付成功
    private ImageView iv_pay_success;
    //文字支付成功
    private TextView tv_pay_success;
    //支付失败;
    private RelativeLayout ll_pay_fail;
    //支付成功
    private RelativeLayout ll_pay_success;
    //失败返回的原因
    private TextView tv_error_message;
    //确定按钮按钮;
    private Button btn_confirm;
    //外部界面传递的参数;
    private String param_code,
                   param_msg;
    @Override
    public void onCreateBefore(){
        super.onCreateBefore();

        // Built here so setPresenter has an object to return.
        presenter = new PayResultPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_pay_result_fragment;
    }

    @Override
    public void initView() {
        iv_pay_success = (ImageView) currentView.findViewById(R.id.iv_pay_success);
        iv_pay_success.setImageResource(R.drawable.evdetra_pay_success_frame_anim);
        tv_pay_success = (TextView) currentView.findViewById(R.id.tv_pay_success);
        ll_pay_fail = (RelativeLayout) currentView.findViewById(R.id.ll_pay_fail);
        ll_pay_success = (RelativeLayout) currentView.findViewById(R.id.ll_pay_success);
        tv_error_message = (TextView) currentView.findViewById(R.id.tv_error_message);
        btn_confirm = (Button) currentView.findViewById(R.id.btn_confirm);
        // A separate copy of the frame animation is wrapped so its end can be caught. When it
        // ends, the success code, the message and the stored query JSON go to setEjuResult, and
        // the hosting activity closes.
        anim = new EjuAnimationDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.evdetra_pay_success_frame_anim)) {
            @Override
            public void onAnimationEnd() {
                EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.PAY_SUCCESS_CODE.getCode(), param_msg,
                        DataManager.getInstance().getQueryMergeJson());
                EvdeTraManager.currentActivity.finish();
            }
        };
        // Plays a single run instead of looping, so the end is reached once.
        anim.setOneShot(true);
        iv_pay_success.setBackgroundDrawable(anim);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Confirm always reports PAY_FAIL_CODE, whatever param_code holds, then closes the
        // activity.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.PAY_FAIL_CODE.getCode(), param_msg,
                DataManager.getInstance().getQueryMergeJson());
                EvdeTraManager.currentActivity.finish();
            }
        });
    }

    /**
     * Created in initView and started in initData, so initView must run first.
     */
    private EjuAnimationDrawable anim;
    @Override
    public void initData() {

        // Calling equals on the literal lets a null code pick the failure layout instead of
        // throwing.
        if("000".equals(param_code)){
            ll_pay_success.setVisibility(View.VISIBLE);
            anim.start();
        }else{
            ll_pay_fail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty, so this page adds no back handling of its own.
     */
    @Override
    public void onBackMethod() {

    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);

        // Without a bundle both values stay null, and the page shows failure.
        if(bundle != null){
            param_code = bundle.getString("code");
            param_msg = bundle.getString("msg");
        }
    }

    @Override
    public View getHeadView() {
        return null;
    }
}
