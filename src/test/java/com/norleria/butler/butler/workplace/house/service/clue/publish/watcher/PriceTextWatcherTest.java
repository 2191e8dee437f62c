package com.norleria.butler.butler.workplace.house.service.clue.publish.watcher;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The sale price of the publish step one: one decimal, no leading zeros, at most 999999999. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceTextWatcherTest {

    private final EditText price = new EditText(Robolectric.buildActivity(Activity.class).setup().get());

    private String typed(String text) {
        price.setText(text);
        return price.getText().toString();
    }

    @Test
    public void keepsAPriceToOneDecimalUnderTheCap() {
        price.addTextChangedListener(new PriceTextWatcher(price));
        assertEquals("320", typed("320"));
        assertEquals("12.3", typed("12.34"));
        assertEquals("0.", typed("."));
        assertEquals("0", typed("08"));
        assertEquals("999999999", typed("999999999"));
        // Over the cap the last accepted price comes back.
        assertEquals("999999999", typed("9999999991"));
        assertEquals("999999999", typed("999999999.5"));
    }
}
