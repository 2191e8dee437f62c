package com.norleria.butler.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.norleria.butler.ButlerApplication;

public class DeviceUtils {
    public static String getDeviceId2() {
        String s = ((TelephonyManager) ButlerApplication.show().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // A null or empty id is replaced by fixed text, so callers never get null.
        if (s == null || "".equals(s)) {
            s =  "unknown android device";
        }
        return s;
    }
}
