/*
 * Wires the cancel and confirm buttons of the submit-success dialog to its onClick and detaches
 * them again in unbind. It binds no fields, only click handlers.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ExpressInfoPostSuccessDialog_ViewBinding implements Unbinder {
  private ExpressInfoPostSuccessDialog target;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  public ExpressInfoPostSuccessDialog_ViewBinding(final ExpressInfoPostSuccessDialog target,
      View source) {
    this.target = target;

    View view;
    // Each button must exist in the layout or the lookup throws, and the message names onClick as
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    // The listener is debounced, so a fast double tap produces one onClick call and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressInfoPostSuccessDialog target = this.target;
    // Calling unbind twice throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
