/*
 * Attaches QrErrorDialog's five view fields to the inflated layout by id, and clears them again in
 * unbind.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class QrErrorDialog_ViewBinding implements Unbinder {
  private QrErrorDialog target;

  public QrErrorDialog_ViewBinding(QrErrorDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The divider is looked up as a plain View, because the dialog only shows or hides it.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
  }

  @Override
  public void unbind() {
    QrErrorDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.viewDividerLine = null;
  }
}
