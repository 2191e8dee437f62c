package com.norleria.butler.common.utils;

import android.util.Log;

public class LogUtils {

    public static void debugWithTag(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
