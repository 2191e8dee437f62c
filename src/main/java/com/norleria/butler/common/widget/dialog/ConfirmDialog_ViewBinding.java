/*
 * Binds the same five views into a ConfirmDialog from a given view and clears them in unbind.
 * ConfirmWhiteDialog_ViewBinding extends this class and calls both its constructor and its unbind.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
	private ConfirmDialog target;

	/**
	 * Every lookup is required, so any layout bound through this class, including the subclass's
	 * layout, must contain all five ids.
	 */
	public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
		this.target = target;

		target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
		target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
		target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
		target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
	}

	@Override
	public void unbind() {
		ConfirmDialog target = this.target;
		// Only the first unbind succeeds, and later calls throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDialogTitle = null;
		target.tvDialogContent = null;
		target.btnCancel = null;
		target.btnConfirm = null;
		target.viewDividerLine = null;
	}
}
