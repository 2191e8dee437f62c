package com.norleria.butler.common.widget.dialog;

import android.content.Context;

import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.common.widget.picker.adapter.ArrayWheelAdapter;
import com.norleria.butler.common.widget.contrarywind.listener.OnItemSelectedListener;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The time picker: a wheel for each shown field of year, month, day, hour, minute and second,
 * kept inside the range. Confirming hands the date to the select listener.
 */
public class PickerDialog extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener selectListener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheels = new WheelView[6];
    /**
     * The values each wheel offers, e.g. {2018, 2019} for the year.
     */
    private final List<List<Integer>> values = new ArrayList<>();
    /**
     * The chosen date; the fields without a wheel keep the start date's value.
     */
    private final Calendar selected = Calendar.getInstance();

    public PickerDialog(Context context, int layoutRes, OnDialogViewListener layoutListener, String title,
                        boolean outsideCancelable, boolean dialogMode, OnTimeSelectListener selectListener,
                        boolean[] type, Calendar date, Calendar start, Calendar end, String[] labels, boolean centerLabel) {
        super(context, layoutRes, layoutListener, title, outsideCancelable, dialogMode);
        this.selectListener = selectListener;
        this.type = type == null ? new boolean[]{true, true, true, false, false, false} : type;
        this.start = start != null ? start : yearsFromNow(-10);
        this.end = end != null ? end : yearsFromNow(10);
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<Integer>());
        }
        selected.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        selected.set(Calendar.MILLISECOND, 0);
        clampSelected();
        for (int i = 0; i < 6; i++) {
            if (this.type[i]) {
                final int field = i;
                wheels[i] = addWheel(0);
                wheels[i].setCyclic(false);
                wheels[i].setCenterLabel(centerLabel);
                if (labels != null && labels.length > i) {
                    wheels[i].setLabel(labels[i]);
                }
                wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        setField(field, values.get(field).get(index));
                        refreshWheels();
                    }
                });
            }
        }
        refreshWheels();
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    private void clampSelected() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Sets one field, keeping the day inside the new month.
     */
    private void setField(int index, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampSelected();
    }

    /**
     * Fills each wheel with the values the range allows under the fields above it and shows the
     * chosen one.
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = i == 0 ? start.get(Calendar.YEAR) : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2 ? selected.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
            if (i > 0 && atStart) {
                min = Math.max(min, valueOf(start, i));
            }
            if (i > 0 && atEnd) {
                max = Math.min(max, valueOf(end, i));
            }
            List<Integer> list = values.get(i);
            list.clear();
            for (int v = min; v <= max; v++) {
                list.add(v);
            }
            int current = valueOf(selected, i);
            atStart = atStart && current == valueOf(start, i);
            atEnd = atEnd && current == valueOf(end, i);
            if (wheels[i] != null) {
                wheels[i].setAdapter(new ArrayWheelAdapter<>(list));
                wheels[i].setCurrentItem(Math.max(0, list.indexOf(current)));
            }
        }
    }

    private static int valueOf(Calendar calendar, int index) {
        int value = calendar.get(FIELDS[index]);
        return index == 1 ? value + 1 : value;
    }

    /**
     * The date the wheels show now.
     */
    public Calendar getSelectedDate() {
        Calendar copy = Calendar.getInstance();
        copy.setTimeInMillis(selected.getTimeInMillis());
        return copy;
    }

    @Override
    public void returnData() {
        if (selectListener != null) {
            selectListener.onTimeSelect(selected.getTime(), getClickView());
        }
    }
}
