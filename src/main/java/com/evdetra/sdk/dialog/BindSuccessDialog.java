/*
 * Shows a centred success dialog whose single button returns to a fragment chosen from
 * VerifyPayCodeFragment.page_Source. showDialog toggles: it dismisses a visible dialog, or builds
 * and shows a new one. setPageSource stores an int that the button passes on in the bundle.
 */
package com.evdetra.sdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.evdetra.sdk.EvdeTraManager;
import com.evdetra.sdk.R;
import com.evdetra.sdk.act.fragment.pay.VerifyPayCodeFragment;
import com.evdetra.sdk.common.ColorConfig;
import com.evdetra.sdk.common.FragmentManagerFactory;
import com.evdetra.sdk.utils.FragmentSwitchUtils;
import com.evdetra.sdk.utils.TextViewColorUtil;

/**
 * Shared dialog tied to EvdeTraManager.currentActivity. getInstance makes a new instance when that
 * activity changes, so the dialog is built on the current activity.
 */
public class BindSuccessDialog {
    private AlertDialog dialog;
    private static BindSuccessDialog instance;
    /**
     * Static, so all instances share it, and each constructor call overwrites it with the current
     * activity.
     */
    private static Activity mActivity;//上下文

    /**
     * Stays -1 unless setPageSource is called, and is sent as page_source_param.
     */
    private int pageSource = -1;

    public BindSuccessDialog() {
        mActivity = EvdeTraManager.currentActivity;
    }

    public static synchronized BindSuccessDialog getInstance() {
        if (instance == null || mActivity != EvdeTraManager.currentActivity) {
            instance = new BindSuccessDialog();
        }
        return instance;
    }

    private void creatView() {
        View outerView = LayoutInflater.from(mActivity).inflate(R.layout.evdetra_dialog_bind_success, null);

        // setContentView runs after show because AlertDialog installs its own layout when it is
        // first created, which would replace a view set earlier.
        dialog = new AlertDialog.Builder(mActivity, R.style.dateDialogTheme).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(outerView);
        TextView mTvHint = (TextView) outerView.findViewById(R.id.tv_success_hint);
        // Recolours the fixed range from index 7 to 12 of the layout's hint text, so the range
        // depends on that text's length and wording.
        mTvHint.setText(TextViewColorUtil.changeTextColor(mTvHint.getText().toString(), EvdeTraManager.getInstance().getBuilder().getStyleColor(), 7, 12));

        Button mBtnBindiKnow = (Button) outerView.findViewById(R.id.btn_bind_iknow);
        mBtnBindiKnow.setBackground(ColorConfig.getInstance().getStyleColorCornerDrawable());
        mBtnBindiKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int fragment;
                Bundle bundle = new Bundle();
                bundle.putInt("page_source_param", pageSource);
                // 根据来源页面决定返回的页面
                if (VerifyPayCodeFragment.page_Source == EvdeTraManager.Out_Sdk_Param || VerifyPayCodeFragment.page_Source == EvdeTraManager.Recharge_Fragment_Param) {
                    fragment = EvdeTraManager.SelectPay_Fragment_Param;
                } else {
                    if (VerifyPayCodeFragment.page_Source == FragmentManagerFactory.Select_PayTools_Fragment_Parm) {
                        fragment = FragmentManagerFactory.New_SelectPay_Fragment_Parm;
                    } else fragment = VerifyPayCodeFragment.page_Source;
                }
                FragmentSwitchUtils.clearTopChangeFragment(fragment, bundle);
                dialog.dismiss();
            }
        });
    }

    public void showDialog() {
        // Calling showDialog while the dialog is visible closes it instead of showing it twice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else creatView();
    }

    public BindSuccessDialog setPageSource(int pageSource) {
        this.pageSource = pageSource;
        // Returns the shared instance rather than this, so the call can chain into showDialog.
        return instance;
    }
}
