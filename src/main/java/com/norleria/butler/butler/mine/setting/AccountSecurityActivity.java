/*
 * Shows the account-and-security screen with a fixed title, where the back arrow closes the screen
 * and the change-password row opens ChangePasswordActivity; start launches it from any Context.
 */
package com.norleria.butler.butler.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acount_security;
    }

    @Override
    protected void initView(Bundle state) {
        // The title is a literal string here, not a string resource.
        titleBarName.setText("账号与安全");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onBackArrowClick() {
        finish();
    }

    @OnClick(R.id.change_password)
    public void onChangePasswordClick() {
        ChangePasswordActivity.start(this);
    }

    /**
     * Builds a plain explicit Intent with no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

}
