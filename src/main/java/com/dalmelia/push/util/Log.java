package com.dalmelia.push.util;

/**
 * The push SDK's log; prints only while logFlag is on (set from the connect call's log switch).
 */
public class Log {
    private static final String TAG = "DalmeliaPush";
    public static boolean logFlag = false;

    public static void v(Object msg) {
        if (logFlag) android.util.Log.v(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (logFlag) android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        if (logFlag) android.util.Log.w(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (logFlag) android.util.Log.e(TAG, String.valueOf(msg));
    }
}
