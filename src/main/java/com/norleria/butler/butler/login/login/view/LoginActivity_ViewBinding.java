/*
 * Binds the views of LoginActivity's layout to its fields and sends clicks on four of them to its
 * handler methods, then undoes all of it in unbind. The constructor looks up each required view
 * under source and stores it in the activity field. For clickable views it also keeps the view in
 * a private field, so unbind can later remove the listener. The hello text calls onLogoClick and
 * the login button calls onLoginBtnClick. The auth-code and forgot-password views both call
 * onClick(v), which must tell them apart by view id.
 */
package com.norleria.butler.butler.login.login.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  private LoginActivity target;

  private View btnLoginInView;

  private View tvHelloView;

  private View tvForgetPwdView;

  private View tvGetAuthCodeBtnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an exception naming this field and method if the id
    // is absent from source, so a field is never left null.
    view = Utils.findRequiredView(source, R.id.tv_hello, "field 'tvHello' and method 'onLogoClick'");
    target.tvHello = Utils.castView(view, R.id.tv_hello, "field 'tvHello'", TextView.class);
    tvHelloView = view;
    // The debouncing listener ignores taps that follow too quickly, so rapid repeat taps do not
    // each reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick();
      }
    });
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", CleanEditText.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code_btn, "field 'tvGetAuthCodeBtn' and method 'onClick'");
    target.tvGetAuthCodeBtn = Utils.castView(view, R.id.tv_get_auth_code_btn, "field 'tvGetAuthCodeBtn'", TextView.class);
    tvGetAuthCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", CleanEditText.class);
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    view = Utils.findRequiredView(source, R.id.btn_login_in, "field 'btnLoginIn' and method 'onLoginBtnClick'");
    target.btnLoginIn = Utils.castView(view, R.id.btn_login_in, "field 'btnLoginIn'", TextView.class);
    btnLoginInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a second unbind hits the check above instead of nulling
    // fields again.
    this.target = null;

    target.tvHello = null;
    target.tvWelcome = null;
    target.edtLoginAccount = null;
    target.viewLine1 = null;
    target.edtLoginPassword = null;
    target.tvGetAuthCodeBtn = null;
    target.viewLine2 = null;
    target.edtNewPassword = null;
    target.viewLine3 = null;
    target.btnLoginIn = null;
    target.tvForgetPwd = null;
    target.mRootView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity after unbind.
    tvHelloView.setOnClickListener(null);
    tvHelloView = null;
    tvGetAuthCodeBtnView.setOnClickListener(null);
    tvGetAuthCodeBtnView = null;
    btnLoginInView.setOnClickListener(null);
    btnLoginInView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
