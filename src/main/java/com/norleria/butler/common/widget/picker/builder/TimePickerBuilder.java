package com.norleria.butler.common.widget.picker.builder;

import android.content.Context;

import com.norleria.butler.common.widget.dialog.PickerDialog;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds the time picker.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private OnDialogViewListener layoutListener;
    private String title;
    private boolean[] type;
    private Calendar date;
    private Calendar start;
    private Calendar end;
    private String[] labels;
    private boolean centerLabel = true;
    private boolean outsideCancelable = true;
    private boolean dialogMode;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, OnDialogViewListener listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    /**
     * Which of year, month, day, hour, minute and second get a wheel.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * The date the wheels start on.
     */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialogMode) {
        this.dialogMode = dialogMode;
        return this;
    }

    public PickerDialog build() {
        return new PickerDialog(context, layoutRes, layoutListener, title, outsideCancelable, dialogMode, listener,
                type, date, start, end, labels, centerLabel);
    }
}
