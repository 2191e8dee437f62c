/*
 * Assigns the two TextView fields of AiExpressHouseOpenDoorCountDownView by id from a source view
 * and clears them again in unbind.
 */
package com.norleria.butler.common.widget.countdown.timer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class AiExpressHouseOpenDoorCountDownView_ViewBinding implements Unbinder {
    private AiExpressHouseOpenDoorCountDownView target;

    public AiExpressHouseOpenDoorCountDownView_ViewBinding(AiExpressHouseOpenDoorCountDownView target) {
        // The view itself serves as the source to search.
        this(target, target);
    }

    public AiExpressHouseOpenDoorCountDownView_ViewBinding(AiExpressHouseOpenDoorCountDownView target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and be a TextView; the quoted text names the field
        // in the resulting error.
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    }

    @Override
    public void unbind() {
        AiExpressHouseOpenDoorCountDownView target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSecond = null;
        target.tvMinute = null;
    }
}
