package com.prilania.cysdk.utils;

import android.provider.Settings;

import com.prilania.cysdk.collection.AppContext;

public class DeviceUtils {

    /** The device's ANDROID_ID, or "" before the SDK has a context. */
    public static String getDeviceId() {
        AppContext app = AppContext.getInstance();
        if (app == null || app.getContext() == null) {
            return "";
        }
        String id = Settings.Secure.getString(app.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
