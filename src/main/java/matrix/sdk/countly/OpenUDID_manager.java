package matrix.sdk.countly;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The device's open UDID: the ANDROID_ID (or a random 64-bit hex number where there is none),
 * kept in preferences so it stays the same. Null until sync has run.
 */
public class OpenUDID_manager {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static volatile String openUDID;

    public static synchronized void sync(Context context) {
        if (openUDID != null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = new BigInteger(64, new SecureRandom()).toString(16);
            }
            prefs.edit().putString(KEY, id).apply();
        }
        openUDID = id;
    }

    public static boolean isInitialized() {
        return openUDID != null;
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}
