package com.norleria.butler.butler.workplace.community.manager.widget;

import com.norleria.butler.common.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Labels of the time and date wheels: each is a number followed by one unit character, from now
 * until the end of next year (a notice is never set in the past).
 */
public class DateWheelData {

    public static ArrayList<String> getYears() {
        return range(DateUtils.getCurrentYear(), DateUtils.getNextYear(), "%d年");
    }

    /**
     * The current year starts at the current month, later years at January.
     */
    public static ArrayList<String> getMonths(int year) {
        return range(year == DateUtils.getCurrentYear() ? DateUtils.getCurrentMonth() : 1, 12, "%d月");
    }

    /**
     * Every day of the month in the current year, e.g. 1日 to 30日 for month 4.
     */
    public static ArrayList<String> getDays(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%d日");
    }

    public static ArrayList<String> getHours() {
        return range(0, 23, "%02d时");
    }

    public static ArrayList<String> getMinutes() {
        return range(0, 59, "%02d分");
    }

    public static ArrayList<String> getSeconds() {
        return range(0, 59, "%02d秒");
    }

    private static ArrayList<String> range(int from, int to, String format) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            labels.add(String.format(format, i));
        }
        return labels;
    }
}
