package com.norleria.butler.common.utils;

public class ValueOfUtils {

    public static int parseInt(String text, int defaultValue) {
        return ParseUtils.parseInt(text, defaultValue);
    }

    /**
     * "" for null, else the value's text.
     */
    public static String stringValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
