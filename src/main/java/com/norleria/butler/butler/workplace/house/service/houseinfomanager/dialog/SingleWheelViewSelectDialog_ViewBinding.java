/*
 * Connects the single-wheel dialog to its inflated layout. The constructor finds the wheel,
 * content area, title and confirm button by id and stores them in the dialog's fields. It fails
 * immediately if a required view is missing or has the wrong type. The confirm button and the
 * close icon both get debounced listeners that route to onViewClicked. unbind undoes all of this.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SingleWheelViewSelectDialog_ViewBinding implements Unbinder {
  private SingleWheelViewSelectDialog target;

  /**
   * Kept only so unbind can detach the confirm listener; the dialog's own btnConfirm field is
   * cleared separately.
   */
  private View viewBtnConfirm;

  /**
   * The close icon has no field in the dialog, so this reference is the only handle unbind has on
   * it.
   */
  private View viewIvClose;

  public SingleWheelViewSelectDialog_ViewBinding(final SingleWheelViewSelectDialog target, View source) {
    this.target = target;

    View view;
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.rlContextArea = Utils.findRequiredViewAsType(source, R.id.rl_content_area, "field 'rlContextArea'", RelativeLayout.class);
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // Debouncing drops a click that arrives while a previous one is still being handled, so a
    // quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleWheelViewSelectDialog target = this.target;
    // A second unbind throws rather than passing silently. target is cleared before the fields, so
    // every later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelView = null;
    target.rlContextArea = null;
    target.tvDialogTitle = null;
    target.btnConfirm = null;

    // Detaching the listeners stops them from keeping the dialog reachable after unbinding.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
