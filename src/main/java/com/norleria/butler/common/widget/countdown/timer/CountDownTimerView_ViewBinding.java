/*
 * Looks up eight TextViews by resource id in a source view and stores them in the package-visible
 * fields of a CountDownTimerView, and unbind clears those fields again. Each lookup uses
 * ButterKnife's Utils.findRequiredViewAsType, which throws when the id is absent or the view has
 * another type, so the layout must contain all eight ids.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CountDownTimerView_ViewBinding implements Unbinder {
	private CountDownTimerView target;

	/**
	 * The target is passed as its own source view, so the ids are searched in the target's own
	 * hierarchy.
	 */
	public CountDownTimerView_ViewBinding(CountDownTimerView target) {
		this(target, target);
	}

	public CountDownTimerView_ViewBinding(CountDownTimerView target, View source) {
		this.target = target;

		target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
		target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
		target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
		target.tvTxtHour = Utils.findRequiredViewAsType(source, R.id.tv_txt_hour, "field 'tvTxtHour'", TextView.class);
		target.tvTxtMinutes = Utils.findRequiredViewAsType(source, R.id.tv_txt_minutes, "field 'tvTxtMinutes'", TextView.class);
		target.tvTxtSecond = Utils.findRequiredViewAsType(source, R.id.tv_txt_second, "field 'tvTxtSecond'", TextView.class);
		target.tvTxtHourColon = Utils.findRequiredViewAsType(source, R.id.tv_txt_hour_colon, "field 'tvTxtHourColon'", TextView.class);
		target.tvTxtMinutesColon = Utils.findRequiredViewAsType(source, R.id.tv_txt_minutes_colon, "field 'tvTxtMinutesColon'", TextView.class);
	}

	@Override
	public void unbind() {
		CountDownTimerView target = this.target;
		// A second unbind call throws here because the first call nulled the field.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHour = null;
		target.tvMinute = null;
		target.tvSecond = null;
		target.tvTxtHour = null;
		target.tvTxtMinutes = null;
		target.tvTxtSecond = null;
		target.tvTxtHourColon = null;
		target.tvTxtMinutesColon = null;
	}
}
