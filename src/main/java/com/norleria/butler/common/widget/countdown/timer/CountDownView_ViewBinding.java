/*
 * Binds the three time TextViews and two label TextViews of a CountDownView through ButterKnife's
 * required lookups, which throw when an id is absent or of the wrong type, and nulls them again in
 * unbind.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CountDownView_ViewBinding implements Unbinder {
	private CountDownView target;

	/**
	 * The target is searched as its own source view.
	 */
	public CountDownView_ViewBinding(CountDownView target) {
		this(target, target);
	}

	public CountDownView_ViewBinding(CountDownView target, View source) {
		this.target = target;

		target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
		target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
		target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
		target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
		target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
	}

	@Override
	public void unbind() {
		CountDownView target = this.target;
		// Unbinding twice throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHour = null;
		target.tvMinute = null;
		target.tvSecond = null;
		target.hour = null;
		target.minute = null;
	}
}
