package com.norleria.butler.common.utils;

public class CountFormatUtils {

    /**
     * The number in text; 0 when there is none.
     */
    public static int parseInt(String text) {
        return ParseUtils.parseInt(text == null ? null : text.trim());
    }

    public static String formatCount(int count) {
        return String.valueOf(count);
    }
}
