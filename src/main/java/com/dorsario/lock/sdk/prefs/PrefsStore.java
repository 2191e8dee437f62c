/*
 * Static accessors for the SDK's values in one private SharedPreferences file named
 * "terminus_sdk": the app key, access token, user phone and the cached authorization JSON. The
 * SharedPreferences object is fetched once and kept in a static field. Writes go through
 * SharedPreferencesCompat.apply, and each string getter returns null when its key was never
 * stored.
 */
package com.dorsario.lock.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorsario.lock.library.compat.SharedPreferencesCompat;

/**
 * Preference 存储器
 * <p/>
 * 封装对SharePreference的存取
 */
public class PrefsStore {
    /**
     * Set by the first getPrefs call and reused afterwards, so contexts passed later are not
     * consulted.
     */
    private static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            prefs = context.getSharedPreferences("terminus_sdk", 0);
        }
        return prefs;
    }

    private static final String APP_KEY = "app_key";

    public static void setAppKey(Context context, String appkey) {
        SharedPreferencesCompat.apply(getPrefs(context).edit().putString(APP_KEY, appkey));
    }

    public static String getAppKey(Context context) {
        return getPrefs(context).getString(APP_KEY, null);
    }

    private static final String ACCESS_TOKEN = "access_token";

    public static String getAccessToken(Context context) {
        return getPrefs(context).getString(ACCESS_TOKEN, null);
    }

    public static void setAccessToken(Context context,String accessToken) {
        SharedPreferencesCompat.apply(getPrefs(context).edit().putString(ACCESS_TOKEN, accessToken));
    }

    private static final String USER_PHONE = "user_phone";

    public static String getUserPhone(Context context) {
        return getPrefs(context).getString(USER_PHONE, null);
    }

  private static final String CHECK_JSON = "check_json";

  public static String getCheckJson(Context context) {
      return getPrefs(context).getString(CHECK_JSON, null);
    }

    public static void setCheckJson(Context context,String checkJson) {
      // Null or empty input is ignored, so this method can never clear the cached authorization
      // result.
      if (TextUtils.isEmpty(checkJson)) {
            return;
      }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(CHECK_JSON,checkJson);
        SharedPreferencesCompat.apply(editor);
    }

}
