package com.norleria.butler.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;


public class DeviceUtils {
    public static String getDeviceId() {
        String s = ((TelephonyManager) HandlerHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // A null or empty id is replaced by fixed text, so callers never get null.
        if (s == null || "".equals(s)) {
            s =  "unknown android device";
        }
        return s;
    }
}
