/*
 * Connects the three buttons of the express success dialog to its single onClick, which tells them
 * apart by view id, and removes those click listeners in unbind. Each button must be present in
 * the layout.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressSuccessDialog_ViewBinding implements Unbinder {
  private ExpressSuccessDialog target;

  private View viewBtnCancel;

  private View viewBtnSuccess;

  private View viewBtnSelfLifting;

  public ExpressSuccessDialog_ViewBinding(final ExpressSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_cancel is absent, and the message names onClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    // The listener is debounced, so a quick second tap is dropped and onClick and its dismiss run
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_success, "method 'onClick'");
    viewBtnSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_self_lifting, "method 'onClick'");
    viewBtnSelfLifting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressSuccessDialog target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops these views from calling back into the dialog after unbinding.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSuccess.setOnClickListener(null);
    viewBtnSuccess = null;
    viewBtnSelfLifting.setOnClickListener(null);
    viewBtnSelfLifting = null;
  }
}
