package com.norleria.butler.common.widget.picker.listener;

import android.view.View;

/**
 * The user confirmed the options picker's choice: one index per wheel (0 for a hidden wheel).
 */
public interface OnOptionsConfirmListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
