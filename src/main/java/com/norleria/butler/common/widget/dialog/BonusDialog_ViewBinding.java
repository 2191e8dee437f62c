/*
 * Binds the close ImageView and the more Button of a BonusDialog from a given view, throwing when
 * an id is absent or of another type, and nulls both in unbind.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BonusDialog_ViewBinding implements Unbinder {
	private BonusDialog target;

	public BonusDialog_ViewBinding(BonusDialog target, View source) {
		this.target = target;

		target.bonusCancelIv = Utils.findRequiredViewAsType(source, R.id.bonus_cancel_iv, "field 'bonusCancelIv'", ImageView.class);
		target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
	}

	@Override
	public void unbind() {
		BonusDialog target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bonusCancelIv = null;
		target.btnMore = null;
	}
}
