package com.prilania.cysdk.util;

import android.text.Html;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Whitespace runs become one space; null stays null. */
    public static String clean(String s) {
        return s == null ? null : s.replaceAll("\\s+", " ").trim();
    }

    /** The URL without its query and fragment. */
    public static String formatUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        for (char c : new char[]{'?', '#'}) {
            int i = url.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return url.substring(0, end);
    }

    /** Undoes HTML escapes (&amp;amp; and the like) in text sent by a web page. */
    public static String unescape(String s) {
        return s == null ? null : Html.fromHtml(s).toString();
    }
}
