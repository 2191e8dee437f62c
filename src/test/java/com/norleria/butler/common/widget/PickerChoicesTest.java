package com.norleria.butler.common.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.common.widget.dialog.OptionsPickerView;
import com.norleria.butler.common.widget.dialog.PickerDialog;
import com.norleria.butler.common.widget.picker.builder.OptionsPickerBuilder;
import com.norleria.butler.common.widget.picker.builder.TimePickerBuilder;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;
import com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerChoicesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] chosen = new int[3];
    private final Date[] chosenDate = new Date[1];

    @Test
    public void linkedWheelsFollowTheFirstChoice() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, new OnOptionsConfirmListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                chosen[0] = options1;
                chosen[1] = options2;
                chosen[2] = options3;
            }
        }).setTitleText("building").setSelectOptions(1, 2).build();
        List<String> buildings = Arrays.asList("A", "B");
        List<List<String>> units = Arrays.asList(Arrays.asList("A1"), Arrays.asList("B1", "B2", "B3"));
        picker.setPicker(buildings, units);
        picker.show();
        WheelView first = picker.getDialog().findViewById(R.id.options1);
        WheelView second = picker.getDialog().findViewById(R.id.options2);
        assertEquals(3, second.getItemsCount());
        assertEquals(2, second.getCurrentItem());

        // Turning the first wheel to "A" leaves one unit, so the second wheel moves to it.
        first.scrollToItem(0);
        assertEquals(1, second.getItemsCount());
        assertEquals("A1", second.getAdapter().getItem(second.getCurrentItem()));
        picker.returnData();
        assertArrayEquals(new int[]{0, 0, 0}, chosen);
    }

    @Test
    public void timeWheelsStayInsideTheRange() {
        Calendar start = Calendar.getInstance();
        start.set(2019, Calendar.MARCH, 15, 0, 0, 0);
        Calendar end = Calendar.getInstance();
        end.set(2020, Calendar.FEBRUARY, 10, 0, 0, 0);
        Calendar date = Calendar.getInstance();
        date.set(2021, Calendar.JUNE, 1, 0, 0, 0);
        PickerDialog picker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selected, View v) {
                chosenDate[0] = selected;
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setRangeDate(start, end).setDate(date).build();

        // A start date after the range is moved to its end: February 2020.
        assertEquals(2020, picker.getSelectedDate().get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, picker.getSelectedDate().get(Calendar.MONTH));
        picker.returnData();
        Calendar result = Calendar.getInstance();
        result.setTime(chosenDate[0]);
        assertEquals(Calendar.FEBRUARY, result.get(Calendar.MONTH));
    }
}
