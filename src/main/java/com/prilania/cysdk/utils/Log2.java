package com.prilania.cysdk.utils;

import android.util.Log;

import com.prilania.cysdk.collection.SdkConfig;

/**
 * The statistics SDK's log; d and i print only with SdkConfig.debug on.
 */
public class Log2 {
    private static final String TAG = "cysdk";

    public static void d(String tag, Object msg) {
        if (SdkConfig.debug) Log.d(TAG, tag + " " + msg);
    }

    public static void i(String tag, Object msg) {
        if (SdkConfig.debug) Log.i(TAG, tag + " " + msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(TAG, tag + " " + msg);
    }
}
