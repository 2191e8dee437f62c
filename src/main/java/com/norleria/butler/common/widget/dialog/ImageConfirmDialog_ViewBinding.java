/*
 * Attaches the views of an inflated ImageConfirmDialog layout to the dialog's six @BindView fields
 * and later detaches them. The constructor looks up each id inside the given source view. unbind
 * clears the binding's own reference first and then nulls the same fields, so each binding can be
 * unbound once.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ImageConfirmDialog_ViewBinding implements Unbinder {
  private ImageConfirmDialog target;

  public ImageConfirmDialog_ViewBinding(ImageConfirmDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.imgDialogIcon = Utils.findRequiredViewAsType(source, R.id.img_dialog_icon, "field 'imgDialogIcon'", ImageView.class);
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The divider field is a plain View, so this lookup checks only that the id exists.
    target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageConfirmDialog target = this.target;
    // Calling unbind a second time throws instead of returning quietly, because the reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDialogIcon = null;
    target.tvDialogContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.viewDividerLine = null;
    target.llConfirm = null;
  }
}
