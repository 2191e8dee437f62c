package com.evdetra.sdk.utils;

import android.util.Log;

/**
 * SDK日志，isDebug为false时不输出
 */
public class LogUtil {
    public static boolean isDebug = true;

    public static void e(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.e(tag, msg);
        }
    }
}
