/*
 * Connects the repair dialog's two wheel fields and its cancel and confirm handlers to views
 * looked up by id under a root view, and unbind releases them. If any of the four ids is missing,
 * the lookup throws during binding.
 */
package com.norleria.butler.butler.order.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class RepairDateChooseDialog_ViewBinding implements Unbinder {
  private RepairDateChooseDialog target;

  private View cancelView;

  private View confirmView;

  public RepairDateChooseDialog_ViewBinding(RepairDateChooseDialog target) {
    // Takes the window's decor view as root, which finds the views only once the dialog's content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairDateChooseDialog_ViewBinding(final RepairDateChooseDialog target, View source) {
    this.target = target;

    View view;
    target.wlStartOne = Utils.findRequiredViewAsType(source, R.id.wl_start_one, "field 'wlStartOne'", WheelView.class);
    target.wlStartTwo = Utils.findRequiredViewAsType(source, R.id.wl_start_two, "field 'wlStartTwo'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'cancelOnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do, "method 'finishOnClick'");
    confirmView = view;
    // Confirm taps go through a debouncing listener, so a quick double tap triggers finishOnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    RepairDateChooseDialog target = this.target;
    // Guards against unbinding twice; target is set to null next, so the check throws on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlStartOne = null;
    target.wlStartTwo = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
