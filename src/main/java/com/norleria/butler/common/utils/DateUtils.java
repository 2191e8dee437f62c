package com.norleria.butler.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times. Timestamps are milliseconds; an unset timestamp (0 or less) formats as "".
 */
public class DateUtils {

    public static final String dateTimePattern = "yyyy-MM-dd HH:mm";
    public static final String shortDateTimePattern = "MM-dd HH:mm";
    private static final String DAY_PATTERN = "yyyyMMdd";
    private static final String CHINESE_DAY_PATTERN = "yyyy年MM月dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static final String[] ZODIAC_SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * First day of the next sign in each month: 20 January starts Aquarius.
     */
    private static final int[] ZODIAC_EDGES = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return currentTimeMillis();
    }

    /**
     * millis in the given pattern; "" for an unset timestamp.
     */
    public static String formatTimestamp(long millis, String pattern) {
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTimestamp(Long millis, String pattern) {
        return millis == null ? "" : formatTimestamp(millis.longValue(), pattern);
    }

    public static String formatTimestamp(String pattern, long millis) {
        return formatTimestamp(millis, pattern);
    }

    public static String formatDateMillis(String pattern, long millis) {
        return formatTimestamp(millis, pattern);
    }

    public static String format(String pattern, long millis) {
        return formatTimestamp(millis, pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return formatTimestamp(millis, pattern);
    }

    /**
     * Same as parseDate's other form: a timestamp formatted in the pattern.
     */
    public static String parseDate(String pattern, long millis) {
        return formatTimestamp(millis, pattern);
    }

    /**
     * A timestamp given as text; "" when the text is no number.
     */
    public static String formatMillisString(String millis, String pattern) {
        return formatTimestamp(ParseUtils.parseLong(millis), pattern);
    }

    public static String formatTimestampDefault(long millis) {
        return formatTimestamp(millis, dateTimePattern);
    }

    public static String formatTimestampDefault(Long millis) {
        return formatTimestamp(millis, dateTimePattern);
    }

    public static String formatTimestampDefault(String millis) {
        return formatMillisString(millis, dateTimePattern);
    }

    /**
     * Time of a list item, e.g. "2019-05-02 14:30".
     */
    public static String formatTime(long millis) {
        return formatTimestamp(millis, dateTimePattern);
    }

    /**
     * The text as a timestamp; 0 when it does not match the pattern.
     */
    public static long parseDate(String pattern, String date) {
        if (date == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static long parseTimeMillis(String date, String pattern) {
        return parseDate(pattern, date);
    }

    public static long parseToMillis(String date, String pattern) {
        return parseDate(pattern, date);
    }

    /**
     * A date and time in dateTimePattern as a timestamp.
     */
    public static Long parseDateTimeMillis(String dateTime) {
        return parseDate(dateTimePattern, dateTime);
    }

    /**
     * A yyyyMMdd date moved by days, in pattern (yyyyMMdd when pattern is null); null when the date
     * does not parse.
     */
    public static String shiftDateString(String date, int days, String pattern) {
        long millis = parseDate(DAY_PATTERN, date);
        if (millis == 0L) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatTimestamp(calendar.getTimeInMillis(), pattern == null ? DAY_PATTERN : pattern);
    }

    /**
     * The day days after millis, as "yyyy年MM月dd".
     */
    public static String shiftDateFormatted(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatTimestamp(calendar.getTimeInMillis(), CHINESE_DAY_PATTERN);
    }

    public static String getDateAfterDays(long millis, int days) {
        return shiftDateFormatted(millis, days);
    }

    public static long daysFromNowMillis(int days) {
        return currentTimeMillis() + days * DAY_MILLIS;
    }

    /**
     * Whole {years, months, days} from one timestamp to a later one; {0, 0, 0} when to is not
     * later.
     */
    public static int[] getDateDiffParts(long from, long to) {
        if (to <= from) {
            return new int[]{0, 0, 0};
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(from);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int months = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar previous = (Calendar) end.clone();
            previous.add(Calendar.MONTH, -1);
            days += previous.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }

    /**
     * Hours, minutes and seconds of a duration, two digits each; a negative duration counts as 0.
     */
    public static String[] formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return new String[]{pad(seconds / 3600), pad(seconds / 60 % 60), pad(seconds % 60)};
    }

    private static String pad(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * "yyyy-MM" or "yyyyMM" as "yyyy年MM月"; other text unchanged.
     */
    public static String formatYearMonth(String month) {
        if (month == null) {
            return "";
        }
        long millis = parseDate(month.contains("-") ? "yyyy-MM" : "yyyyMM", month);
        return millis == 0L ? month : formatTimestamp(millis, "yyyy年MM月");
    }

    private static int dayDiff(Calendar from, Calendar to) {
        Calendar a = startOfDay(from.getTimeInMillis());
        Calendar b = startOfDay(to.getTimeInMillis());
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static Calendar startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A message time as the chat shows it: "14:30" today, "昨天 14:30", "05-02 14:30" this year,
     * else "2018-05-02 14:30".
     */
    public static String formatRelativeDateTime(Calendar now, Calendar time) {
        int days = dayDiff(time, now);
        long millis = time.getTimeInMillis();
        if (days == 0) {
            return formatTimestamp(millis, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + formatTimestamp(millis, "HH:mm");
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return formatTimestamp(millis, shortDateTimePattern);
        }
        return formatTimestamp(millis, dateTimePattern);
    }

    /**
     * A coming day: "今天", "明天", "后天", else its weekday.
     */
    public static String formatRelativeYear(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTimeMillis());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        switch (dayDiff(now, day)) {
            case 0:
                return "今天";
            case 1:
                return "明天";
            case 2:
                return "后天";
            default:
                return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
        }
    }

    /**
     * A past day: "今天", "昨天", "3天前" within a month, else the date.
     */
    public static String formatRelativeDay(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTimeMillis());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        int days = dayDiff(day, now);
        if (days <= 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days < 30) {
            return days + "天前";
        }
        return formatTimestamp(millis, "yyyy-MM-dd");
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTimeMillis());
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return dayDiff(now, day) == 0;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getNextYear() {
        return getCurrentYear() + 1;
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The star sign of a birthday; month counts from 0 as Calendar's does.
     */
    public static String getZodiacSignText(int month, int day) {
        if (month < 0 || month > 11) {
            return "";
        }
        return day < ZODIAC_EDGES[month] ? ZODIAC_SIGNS[month] : ZODIAC_SIGNS[(month + 1) % 12];
    }

    public static String getZodiacSign(Context context, int month, int day) {
        return getZodiacSignText(month, day);
    }
}
