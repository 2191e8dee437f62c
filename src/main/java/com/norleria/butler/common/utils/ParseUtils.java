/*
 * Converts between strings and numbers without throwing. Null, empty or unparsable input yields
 * the default, which is 0 unless one is given. The one-argument forms pass 0 or "" as the default.
 * The ToString methods wrap String.valueOf in the same try pattern.
 */
package com.norleria.butler.common.utils;

public class ParseUtils {
    public static long parseLong(String v) {
        return parseLong(v, 0);
    }

    /**
     * Long.valueOf rejects spaces and decimals, so " 5" or "5.0" give the default.
     */
    public static long parseLong(String v, long defaultValue) {
        if (v == null || v.length() == 0) {
            return defaultValue;
        }

        long r = defaultValue;
        try {
            r = Long.valueOf(v).longValue();
        } catch (Exception e) {
        }

        return r;
    }

    public static float parseFloat(String v) {
        return parseFloat(v, 0);
    }

    /**
     * Float.valueOf accepts surrounding whitespace and exponent forms, so "1e3" gives 1000.
     */
    public static float parseFloat(String v, float defaultValue) {
        if (v == null || v.length() == 0) {
            return defaultValue;
        }

        float r = defaultValue;
        try {
            r = Float.valueOf(v).floatValue();
        } catch (Exception e) {
        }

        return r;
    }

    public static double parseDouble(String v) {
        return parseDouble(v, 0.0);
    }

    public static double parseDouble(String v, double defaultValue) {
        if (v == null || v.length() == 0) {
            return defaultValue;
        }

        double r = defaultValue;
        try {
            r = Double.valueOf(v).doubleValue();
        } catch (Exception e) {
        }

        return r;
    }

    public static int parseInt(String v) {
        return parseInt(v, 0);
    }

    /**
     * Values outside the int range, such as "3000000000", fall back to the default instead of
     * wrapping.
     */
    public static int parseInt(String v, int defaultValue) {
        if (v == null || v.length() == 0) {
            return defaultValue;
        }

        int r = defaultValue;
        try {
            r = Integer.valueOf(v).intValue();
        } catch (Exception e) {
        }

        return r;
    }

    public static String intToString(int v) {
        return intToString(v, "");
    }

    /**
     * String.valueOf on a primitive does not throw, so the result is always the digits.
     */
    public static String intToString(int v, String defaultValue) {
        String r = defaultValue;
        try {
            r = String.valueOf(v);
        } catch (Exception e) {
        }

        return r;
    }

    public static String longToString(long v) {
        return longToString(v, "");
    }

    public static String longToString(long v, String defaultValue) {
        String r = defaultValue;
        try {
            r = String.valueOf(v);
        } catch (Exception e) {
        }

        return r;
    }

    public static String doubleToString(double v) {
        return doubleToString(v, "");
    }

    public static String doubleToString(double v, String defaultValue) {
        String r = defaultValue;
        try {
            r = String.valueOf(v);
        } catch (Exception e) {
        }

        return r;
    }

    public static String stringOrEmpty(String v) {
        return stringOrDefault(v, "");
    }

    /**
     * Unlike the number parsers, any non-empty string is returned as is; only null and "" give the
     * default.
     */
    public static String stringOrDefault(String v, String defaultValue) {
        if (v == null || v.length() == 0) {
            return defaultValue;
        }

        String r = defaultValue;
        try {
            r = String.valueOf(v);
        } catch (Exception e) {
        }

        return r;
    }
}
