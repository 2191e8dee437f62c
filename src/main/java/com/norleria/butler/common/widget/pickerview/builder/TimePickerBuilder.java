package com.norleria.butler.common.widget.pickerview.builder;

import android.content.Context;

import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;

/**
 * The name some pages give to {@link com.norleria.butler.common.widget.picker.builder.TimePickerBuilder}.
 */
public class TimePickerBuilder extends com.norleria.butler.common.widget.picker.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }
}
