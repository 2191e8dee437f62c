/*
 * Binds TelePhoneAuthActivity's views to its fields and sends clicks on four views to its single
 * onClick(View) method, then undoes this in unbind. Five views become activity fields. The back
 * arrow and the change-phone text are looked up only to attach listeners, so they live in private
 * fields here and not on the activity. Each clickable view is kept so unbind can remove its
 * listener.
 */
package com.norleria.butler.butler.login.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class TelePhoneAuthActivity_ViewBinding implements Unbinder {
  private TelePhoneAuthActivity target;

  private View btnAuthView;

  private View tvTelephoneDisableView;

  private View tvGetAuthCodeBtnView;

  private View titleBarBackArrowView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public TelePhoneAuthActivity_ViewBinding(TelePhoneAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelePhoneAuthActivity_ViewBinding(final TelePhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", CleanEditText.class);
    // A missing id or a view of the wrong type makes the Butter Knife lookup throw, naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code_btn, "field 'tvGetAuthCodeBtn' and method 'onClick'");
    target.tvGetAuthCodeBtn = Utils.castView(view, R.id.tv_get_auth_code_btn, "field 'tvGetAuthCodeBtn'", TextView.class);
    tvGetAuthCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "field 'btnAuth' and method 'onClick'");
    target.btnAuth = Utils.castView(view, R.id.btn_auth, "field 'btnAuth'", Button.class);
    btnAuthView = view;
    // The activity's onClick switches on view id, so every listener here passes the clicked view
    // through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    titleBarBackArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone_disable, "method 'onClick'");
    tvTelephoneDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TelePhoneAuthActivity target = this.target;
    // A second unbind throws here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvTelephone = null;
    target.edtAuthCode = null;
    target.tvGetAuthCodeBtn = null;
    target.btnAuth = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    tvGetAuthCodeBtnView.setOnClickListener(null);
    tvGetAuthCodeBtnView = null;
    btnAuthView.setOnClickListener(null);
    btnAuthView = null;
    titleBarBackArrowView.setOnClickListener(null);
    titleBarBackArrowView = null;
    tvTelephoneDisableView.setOnClickListener(null);
    tvTelephoneDisableView = null;
  }
}
