package com.norleria.butler.butler.workplace.house.service;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The area field of the publish step two: at most two decimals, no leading zeros. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputWatcherTest {

    private final EditText area = new EditText(Robolectric.buildActivity(Activity.class).setup().get());

    private String typed(String text) {
        area.setText(text);
        return area.getText().toString();
    }

    @Test
    public void keepsAnAreaToTwoDecimalsWithoutLeadingZeros() {
        area.addTextChangedListener(new DecimalInputWatcher(area));
        assertEquals("89.5", typed("89.5"));
        assertEquals("12.34", typed("12.345"));
        assertEquals("0.", typed("."));
        assertEquals("0", typed("05"));
        assertEquals("0.75", typed("0.75"));
    }
}
