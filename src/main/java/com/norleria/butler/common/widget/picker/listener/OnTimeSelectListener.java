package com.norleria.butler.common.widget.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * The user confirmed the time picker's date.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
