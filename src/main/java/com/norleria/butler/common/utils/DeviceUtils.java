/*
 * Returns the telephony device id, or a fixed label when the id is null or empty.
 */
package com.norleria.butler.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;


public class DeviceUtils {
    public static String getDeviceId() {
        String deviceId = ((TelephonyManager) HandlerHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        if (deviceId == null || "".equals(deviceId)) {
            deviceId =  "unknown android device";
        }
        return deviceId;
    }
}
