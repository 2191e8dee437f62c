package com.dorsatec.sdk.security.base.util;

import android.util.Log;

/**
 * The device-id SDK's log.
 */
public class Log2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
