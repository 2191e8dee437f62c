package com.norleria.butler.common.widget.wheelview.adapters;

import android.content.Context;

import java.util.List;

/**
 * The name some dialogs give to {@link com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter}.
 */
public class ArrayWheelAdapter<T> extends com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
