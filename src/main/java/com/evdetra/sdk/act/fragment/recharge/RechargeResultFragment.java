/*
 * Shows the outcome of a recharge: the amount passed in through updateIntent, a title and a finish
 * button. updateIntent stores the amount from the bundle, and initData prefixes it with the
 * currency string and styles the button. Leaving through the finish button calls onBackMethod.
 * That method reports a recharge-success code with the merged query JSON from DataManager, then
 * finishes the current activity.
 */
package com.evdetra.sdk.act.fragment.recharge;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.ColorConfig;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.control.EvdeTraManagerControl;
import com.evdetra.sdk.presenter.IRechargeResultPresenter;
import com.evdetra.sdk.presenter.impl.RechargeResultPresenterImpl;
import com.evdetra.sdk.presenter.iview.IRechargeResultView;
import com.evdetra.sdk.service.EvdeTraResultCode;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;

public class RechargeResultFragment extends BaseFragment<RechargeResultPresenterImpl> implements IRechargeResultView {
    /**
     * Built in onCreateBefore and returned by setPresenter.
     */
    private IRechargeResultPresenter rechargeResultPresenter;
    private Button btn_recharge_finish;
    private TextView head_title;
    private LinearLayout ll_head;
    private TextView tv_recharge_amount;
    private TextView tv_recharge_state;
    private TextView tv_recharge_amountnum;
    /**
     * Set by updateIntent from recharge_amount_param. It is empty when the key is absent and stays
     * null if no bundle arrives.
     */
    private String amount;

    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        rechargeResultPresenter = new  RechargeResultPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return rechargeResultPresenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_recharge_result_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }


    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        tv_recharge_amountnum = (TextView) currentView.findViewById(R.id.tv_recharge_amountnum);
        tv_recharge_state = (TextView) currentView.findViewById(R.id.tv_recharge_state);
        tv_recharge_amount = (TextView) currentView.findViewById(R.id.tv_recharge_amount);
        btn_recharge_finish = (Button) currentView.findViewById(R.id.btn_recharge_finish);
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
    }


    @Override
    public void initListener() {
        super.initListener();
        btn_recharge_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackMethod();
            }
        });
    }

    @Override
    public void initData() {
        head_title.setText(R.string.eju_recharge_detail);
        // The amount appears only if updateIntent stored a value that StringUtils.isNotNullString
        // accepts. For "100.00" the text becomes the eju_rmb string followed by 100.00.
        if(StringUtils.isNotNullString(amount)){
            tv_recharge_amountnum.setText(EvdeTraManager.currentActivity.getResources().getString(R.string.eju_rmb)+amount);
        }

        int version = Build.VERSION.SDK_INT;
        // View.setBackground exists from API 16, but this branch uses it only above JELLY_BEAN
        // (API 17 and up) for the style-color drawable. Devices at API 16 or lower get the fixed
        // red rounded resource.
        if(version > Build.VERSION_CODES.JELLY_BEAN){
            btn_recharge_finish.setBackground(ColorConfig.getInstance().getStyleColorCornerDrawable());
        }else{
            btn_recharge_finish.setBackgroundResource(R.drawable.evdetra_bg_red_corners_10);
        }

    }

    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if(bundle!=null){
            amount = bundle.getString("recharge_amount_param", "");
        }
    }

    @Override
    public void onBackMethod() {
        // Every call reports RECHARGE_SUCCESS_CODE with an empty message and the merged query
        // JSON, then finishes the whole host activity.
        EvdeTraManagerControl.getInstance().setEjuResult(EvdeTraResultCode.RECHARGE_SUCCESS_CODE.getCode(), "", DataManager.getInstance().getQueryMergeJson());
        EvdeTraManager.currentActivity.finish();
    }


}
