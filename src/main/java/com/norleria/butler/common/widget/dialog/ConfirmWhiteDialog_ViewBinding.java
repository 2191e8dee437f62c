/*
 * Adds the icon and content container lookups on top of ConfirmDialog_ViewBinding for a
 * ConfirmWhiteDialog.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ConfirmWhiteDialog_ViewBinding extends ConfirmDialog_ViewBinding {
	private ConfirmWhiteDialog target;

	public ConfirmWhiteDialog_ViewBinding(ConfirmWhiteDialog target, View source) {
		// The parent binds its five shared views first, and it keeps its own target field,
		// separate from this one.
		super(target, source);

		this.target = target;

		target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		ConfirmWhiteDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivIcon = null;
		target.llContent = null;

		// Clears the parent's fields after this class's own, and the parent runs its own
		// double-unbind check.
		super.unbind();
	}
}
