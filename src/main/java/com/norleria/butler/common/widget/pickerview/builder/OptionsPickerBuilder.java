package com.norleria.butler.common.widget.pickerview.builder;

import android.content.Context;

import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;

/**
 * The name some pages give to {@link com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder}.
 */
public class OptionsPickerBuilder extends com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder {

    public OptionsPickerBuilder(Context context, OnOptionsConfirmListener listener) {
        super(context, listener);
    }
}
