/*
 * Binds the title, content, cancel and confirm views and the divider of a ConfirmDialogWithBgWhite
 * from a given view, and nulls them in unbind.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ConfirmDialogWithBgWhite_ViewBinding implements Unbinder {
	private ConfirmDialogWithBgWhite target;

	/**
	 * Each lookup throws when the id is missing from the source view, and the four text views must
	 * also be TextViews or Buttons as their fields are typed.
	 */
	public ConfirmDialogWithBgWhite_ViewBinding(ConfirmDialogWithBgWhite target, View source) {
		this.target = target;

		target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
		target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
		target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
		// Plain findRequiredView is used because the divider is held as a View, so no type check
		// applies.
		target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
	}

	@Override
	public void unbind() {
		ConfirmDialogWithBgWhite target = this.target;
		// Throws on a second call, because target was nulled on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDialogTitle = null;
		target.tvDialogContent = null;
		target.btnCancel = null;
		target.btnConfirm = null;
		target.viewDividerLine = null;
	}
}
