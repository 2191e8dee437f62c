/*
 * Shows a failure screen. updateIntent picks its title, message and error-code text from the
 * "page_source_param" value and, for payment flows, from a response model cached in DataManager.
 * initData copies those three strings into the views through StringUtils.formatNullString. The
 * back button branches on the same page_Source. Withdraw and recharge sources clear back to their
 * own fragment through FragmentSwitchUtils, and every other source finishes the current activity.
 */
package com.evdetra.sdk.act.fragment.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.base.BaseFragment;
import com.evdetra.sdk.base.BaseModel;
import com.evdetra.sdk.base.IBasePresenter;
import com.evdetra.sdk.common.ColorConfig;
import com.evdetra.sdk.common.DataManager;
import com.evdetra.sdk.model.ResultTradeCode;
import com.evdetra.sdk.presenter.IErrorPresenter;
import com.evdetra.sdk.presenter.impl.ErrorPresenterImpl;
import com.evdetra.sdk.presenter.iview.IErrorView;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.KeyBoardManager;
import com.evdetra.sdk.utils.StringUtils;

/**
 * 错误页面
 */
public class ErrorFragment extends BaseFragment<ErrorPresenterImpl> implements IErrorView {
    private LinearLayout ll_head;

    private TextView head_title;
    private RelativeLayout head_back_relative;
    private ImageView iv_fail_icon;
    private TextView tv_fail_result;
    private TextView tv_fail_cause;
    private Button btn_error_back;


    private IErrorPresenter presenter;


    @Override
    public void onCreateBefore() {
        super.onCreateBefore();
        presenter = new ErrorPresenterImpl(this);
    }

    @Override
    public IBasePresenter setPresenter() {
        return presenter;
    }

    @Override
    public int setContentViewId() {
        return R.layout.evdetra_error_fragment;
    }

    @Override
    public View getHeadView() {
        return ll_head;
    }

    @Override
    public void onBackMethod() {
    }


    @Override
    public void initView() {
        ll_head = (LinearLayout) currentView.findViewById(R.id.ll_head);
        head_title = (TextView) currentView.findViewById(R.id.head_title);
        head_back_relative = (RelativeLayout) currentView.findViewById(R.id.head_back_relative);

        iv_fail_icon = (ImageView) currentView.findViewById(R.id.iv_fail_icon);
        tv_fail_result = (TextView) currentView.findViewById(R.id.tv_fail_result);
        tv_fail_cause = (TextView) currentView.findViewById(R.id.tv_fail_cause);
        btn_error_back = (Button) currentView.findViewById(R.id.btn_error_back);
        // The keyboard is closed as soon as the views are bound, since nothing on this page takes
        // input.
        KeyBoardManager.closeKeyBoard(EvdeTraManager.currentActivity);
    }


    /**
     * These three are set only in updateIntent. They stay null for sources it does not handle, and
     * errorState stays null whenever no cached model was found.
     */
    private String title;
    private String errorContent;
    private String errorState;


    @Override
    public void initData() {
        head_title.setText(StringUtils.formatNullString(title));
        tv_fail_result.setText(StringUtils.formatNullString(errorContent));
        tv_fail_cause.setText(StringUtils.formatNullString(errorState));

        // setBackground(Drawable) needs API 16; the check is strictly greater than JELLY_BEAN, so
        // API 16 devices also keep the layout's own background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            btn_error_back.setBackground(ColorConfig.getInstance().getStyleColorCornerDrawable());
        }

    }


    /**
     * Holds -1 when a bundle lacked the key and 0 if no bundle arrived. A value matching no branch
     * in the click handler finishes the activity.
     */
    private int page_Source;


    @Override
    public void initListener() {
        super.initListener();
        btn_error_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelectPay and the final else both finish the activity. Out_Sdk_Param has no
                // branch here, so it also finishes.
                if (page_Source == EvdeTraManager.Withdraw_Fragment_Param) {
                    FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.Withdraw_Fragment_Param, null);
                } else if (page_Source == EvdeTraManager.SelectPay_Fragment_Param) {
                    EvdeTraManager.currentActivity.finish();
                } else if (page_Source == EvdeTraManager.Recharge_Fragment_Param) {
                    FragmentSwitchUtils.clearTopChangeFragment(EvdeTraManager.Recharge_Fragment_Param, null);
                } else {
                    EvdeTraManager.currentActivity.finish();
                }
            }
        });
    }


    @Override
    public void updateIntent(Bundle bundle) {
        super.updateIntent(bundle);
        if (bundle != null) {
            // A -1 default matches none of the source constants, so title and texts stay null.
            page_Source = bundle.getInt("page_source_param", -1);
            if (page_Source == EvdeTraManager.Withdraw_Fragment_Param) {
                // Withdraw failure: the message and "error code + responseCode" come from the
                // cached withdraw result. Without a cached result, a generic withdraw message is
                // used and errorState stays null.
                title = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_withdraw_fail);
                ResultTradeCode resultTransfer = DataManager.getInstance().getWithdrawCash();
                if (resultTransfer != null) {
                    errorContent = resultTransfer.responseMsg;
                    errorState = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_error_code) + resultTransfer.responseCode;
                } else {
                    errorContent = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_withdraw_error_content);
                }
            } else if (page_Source == EvdeTraManager.Out_Sdk_Param || page_Source == EvdeTraManager.Recharge_Fragment_Param) {
                title = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_pay_fail);
                // "pay_error_param" chooses the cached model: "balancePay", "query_pay_param" or
                // "quickPay". Any other or missing value leaves baseModel null and falls to the
                // generic text.
                String current_page = bundle.getString("pay_error_param");
                BaseModel baseModel = null;
                if ("balancePay".equals(current_page)) {
                    baseModel = DataManager.getInstance().getBalancePay();
                } else if ("query_pay_param".equals(current_page)) {
                    baseModel = DataManager.getInstance().getQueryPayment();
                } else if ("quickPay".equals(current_page)) {
                    baseModel = DataManager.getInstance().getCheckQulcklyCode();
                }
                if (baseModel != null) {
                    errorContent = baseModel.responseMsg;
                    // The displayed state is the eju_error_code string with the raw responseCode
                    // appended directly, with no separator added.
                    errorState = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_error_code) + baseModel.responseCode;
                } else {
                    // Fallback message chosen by source; errorState is left null, so only the
                    // message line gets generic text.
                    if (page_Source == EvdeTraManager.Out_Sdk_Param) {
                        errorContent = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_pay_error_content);
                    } else if (page_Source == EvdeTraManager.Recharge_Fragment_Param) {
                        errorContent = EvdeTraManager.currentActivity.getResources().getString(R.string.eju_recharge_error_content);
                    }
                }
            }
        }
    }


}
