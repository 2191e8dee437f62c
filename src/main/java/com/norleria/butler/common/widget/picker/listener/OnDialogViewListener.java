package com.norleria.butler.common.widget.picker.listener;

import android.view.View;

/**
 * Lets a page wire its own picker layout (given with setLayoutRes) once it is inflated. Override
 * either method: the picker calls bindView, which hands on to customLayout.
 */
public interface OnDialogViewListener {

    default void customLayout(View v) {
    }

    default void bindView(View v) {
        customLayout(v);
    }
}
