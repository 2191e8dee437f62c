/*
 * Computes calendar facts for a month grid: leap years, the number of days in a month, and the
 * weekday of the month's first day from Monday 1 to Sunday 7. The two getters also leave their
 * result in the public fields.
 */
package com.norleria.butler.butler.mine.workplan.widget;

import java.util.Calendar;

public class CalendarHelper {
    /**
     * 判断平闰年
     */
    public boolean isLeapYear(int year) {
        // Century years must divide by 400: 1900 gives false and 2000 gives true, while 2024 falls
        // to the %4 test and gives true.
        return year % 100 == 0 ? year % 400 == 0 : year % 4 == 0;
    }

    public int daysInMonth = 0; // 当月天数
    public int firstDayOfWeek = 0; // 当月第一天星期几

    /**
     * 得到每月天数
     */
    public int getDaysInMonth(boolean leapYear, int s_month) {
        // A month outside 1 to 12 matches no case and returns whatever an earlier call left in
        // daysInMonth.
        switch (s_month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                if (leapYear) {
                    daysInMonth = 29;
                } else {
                    daysInMonth = 28;
                }
        }
        return daysInMonth;
    }

    /**
     * 算该月第一天星期几
     */
    public int getFirstDayOfWeek(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, and month was shifted to Calendar's
        // 0-based form above. Subtracting one makes Monday 1, and Sunday's 0 becomes 7.
        firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (firstDayOfWeek == 0)
            firstDayOfWeek = 7;
        return firstDayOfWeek;
    }

}
