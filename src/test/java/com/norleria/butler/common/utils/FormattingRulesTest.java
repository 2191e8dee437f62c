package com.norleria.butler.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormattingRulesTest {

    private static long millis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void datesFormatAndShift() {
        long time = millis(2019, 5, 2, 14, 30);
        assertEquals("2019-05-02 14:30", DateUtils.formatTimestampDefault(time));
        assertEquals("2019-05-02", DateUtils.formatDateMillis("yyyy-MM-dd", time));
        assertEquals("", DateUtils.formatTimestamp(0L, "yyyy-MM-dd"));
        assertEquals(time, DateUtils.parseDateTimeMillis("2019-05-02 14:30").longValue());
        assertEquals("20190301", DateUtils.shiftDateString("20190226", 3, null));
        assertEquals("03月01日", DateUtils.shiftDateString("20190226", 3, "MM月dd日"));
        assertEquals("2019年05月04", DateUtils.getDateAfterDays(time, 2));
        assertArrayEquals(new String[]{"25", "01", "05"}, DateUtils.formatDuration((25 * 3600 + 65) * 1000L));
        assertArrayEquals(new int[]{29, 11, 29}, DateUtils.getDateDiffParts(millis(1990, 5, 3, 0, 0), millis(2020, 5, 2, 0, 0)));
        assertEquals("白羊座", DateUtils.getZodiacSignText(2, 21));
        assertEquals("双鱼座", DateUtils.getZodiacSignText(2, 20));
        assertEquals("摩羯座", DateUtils.getZodiacSignText(0, 19));
    }

    @Test
    public void moneyAddsExactlyAndSharesInPercent() {
        assertEquals(0.3, BonusUtils.add(0.1, 0.2), 0);
        assertEquals(3.5, BonusUtils.calculateBonus(1.5, 2), 0);
        assertEquals("33", BonusUtils.divide(1, 3, 2));
        assertEquals("67", BonusUtils.divide(2, 3, 2));
        assertEquals("0", BonusUtils.divide(5, 0, 2));
        assertEquals("1,234,567.50", PriceFormatter.formatPriceDecimals("1234567.5", true));
        assertEquals("33.42", PriceFormatter.formatPrice("33.427"));
        assertEquals("3.00", PriceFormatter.formatPrice("3"));
        assertEquals("2.35", PriceFormatter.roundPrice("2.345", 2));
        assertEquals("\u00A51,234.50", PriceFormatter.formatPriceSpannable("1234.5", true, 2, true, null, 0,
                PriceFormatter.CURRENCY_PREFIX, 0, 0, ".").toString());
    }
}
