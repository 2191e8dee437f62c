/*
 * Assigns the ten TextView fields of CountDownTimerViewOnGoodGroupDetail by id from a source view,
 * including the day value and day caption, and sets all ten back to null in unbind, which may run
 * only once per binding.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class CountDownTimerViewOnGoodGroupDetail_ViewBinding implements Unbinder {
    private CountDownTimerViewOnGoodGroupDetail target;

    public CountDownTimerViewOnGoodGroupDetail_ViewBinding(CountDownTimerViewOnGoodGroupDetail target) {
        // Searches the view itself for the ids.
        this(target, target);
    }

    public CountDownTimerViewOnGoodGroupDetail_ViewBinding(CountDownTimerViewOnGoodGroupDetail target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in the source and to be a TextView; the quoted text
        // names the field in the resulting error.
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvTxtHour = Utils.findRequiredViewAsType(source, R.id.tv_txt_hour, "field 'tvTxtHour'", TextView.class);
        target.tvTxtHourColon = Utils.findRequiredViewAsType(source, R.id.tv_txt_hour_colon, "field 'tvTxtHourColon'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvTxtMinutes = Utils.findRequiredViewAsType(source, R.id.tv_txt_minutes, "field 'tvTxtMinutes'", TextView.class);
        target.tvTxtMinutesColon = Utils.findRequiredViewAsType(source, R.id.tv_txt_minutes_colon, "field 'tvTxtMinutesColon'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvTxtSecond = Utils.findRequiredViewAsType(source, R.id.tv_txt_second, "field 'tvTxtSecond'", TextView.class);
        // The day fields are bound last, so the layout must also hold tv_day and tv_txt_day.
        target.tvDay = Utils.findRequiredViewAsType(source,R.id.tv_day,"field 'tvDay'",TextView.class);
        target.tvTxtDay = Utils.findRequiredViewAsType(source,R.id.tv_txt_day,"field 'tvTxtDay'",TextView.class);
    }

    @Override
    public void unbind() {
        CountDownTimerViewOnGoodGroupDetail target = this.target;
        // A second unbind throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view's references to its child TextViews.
        target.tvHour = null;
        target.tvTxtHour = null;
        target.tvTxtHourColon = null;
        target.tvMinute = null;
        target.tvTxtMinutes = null;
        target.tvTxtMinutesColon = null;
        target.tvSecond = null;
        target.tvTxtSecond = null;
        target.tvDay = null;
        target.tvTxtDay = null;
    }
}
