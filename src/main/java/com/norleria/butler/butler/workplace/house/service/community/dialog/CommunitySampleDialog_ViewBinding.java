/*
 * Connects CommunitySampleDialog's confirm button to its onClick method and removes that link on
 * unbind; the constructor needs the button inside the given view, and unbind may run only once.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CommunitySampleDialog_ViewBinding implements Unbinder {
  private CommunitySampleDialog target;

  private View btnConfirmView;

  public CommunitySampleDialog_ViewBinding(CommunitySampleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // The debouncing listener ignores a click that arrives while it is still disabled from the
    // previous one, which guards against repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
