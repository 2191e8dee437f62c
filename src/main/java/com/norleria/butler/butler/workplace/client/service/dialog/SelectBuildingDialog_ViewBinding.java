/*
 * Binds SelectBuildingDialog's fields to views found in the given source view. Taps on the close
 * icon and the confirm button go through debouncing listeners to the dialog's onClick. The two
 * clickable views are kept so unbind can detach their listeners. unbind also clears the target's
 * fields and may run only once.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.wheelview.WheelView;

public class SelectBuildingDialog_ViewBinding implements Unbinder {
  private SelectBuildingDialog target;

  private View viewIvClose;

  private View viewBtnConfirm;

  public SelectBuildingDialog_ViewBinding(SelectBuildingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove this listener after the dialog's field has been nulled.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wvSelectBuilding = Utils.findRequiredViewAsType(source, R.id.wv_select_building, "field 'wvSelectBuilding'", WheelView.class);
    target.wvSelectUnit = Utils.findRequiredViewAsType(source, R.id.wv_select_unit, "field 'wvSelectUnit'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectBuildingDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call is caught by the check above.
    this.target = null;

    target.ivClose = null;
    target.wvSelectBuilding = null;
    target.wvSelectUnit = null;
    target.btnConfirm = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
