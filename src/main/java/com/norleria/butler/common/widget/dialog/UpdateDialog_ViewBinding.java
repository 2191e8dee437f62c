/*
 * Attaches the text view, both buttons and the divider of an inflated UpdateDialog layout to its
 * fields. unbind nulls those four fields once and throws on any later call.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view is not of
    // the expected type.
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The divider is bound as a plain View, so only the presence of its id is checked.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // The null check turns a second unbind into an IllegalStateException, because the stored
    // target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.viewDividerLine = null;
  }
}
