package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Both methods use the private "payegis" preferences file. getMac returns an empty string until a
 * MAC has been saved.
 */
public class DeviceIdPrefs {
    public static String getMac(Context context) {
        SharedPreferences sp = context.getSharedPreferences("payegis", Context.MODE_PRIVATE);
        return sp.getString("mac", "");
    }

    public static void saveMac(String mac, Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("payegis", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("mac", mac);
        edit.commit();
    }
}
