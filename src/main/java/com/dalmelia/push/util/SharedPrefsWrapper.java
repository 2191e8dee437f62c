package com.dalmelia.push.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push host and log switch, so that a restarted service can connect again.
 */
public class SharedPrefsWrapper {
    private final SharedPreferences prefs;

    public SharedPrefsWrapper(Context context) {
        prefs = context.getSharedPreferences("dalmelia_push", Context.MODE_PRIVATE);
    }

    public String getPushServerHost() {
        return prefs.getString("pushServerHost", null);
    }

    public void setPushServerHost(String host) {
        prefs.edit().putString("pushServerHost", host).apply();
    }

    public boolean getLogEnable() {
        return prefs.getBoolean("isLogEnable", false);
    }

    public void setLogEnable(boolean enable) {
        prefs.edit().putBoolean("isLogEnable", enable).apply();
    }
}
