/*
 * Static helpers for reading notice JSON, waking the screen and reading the app channel. The JSON
 * helpers parse with org.json and, on malformed input, print the stack trace and return null or 0
 * instead of throwing. parseGroupEvent chains getBody into NoticeCard.parse.
 */
package com.norleria.butler.common.sdk.request;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.util.Log;

import com.norleria.butler.ButlerApplication;
import com.norleria.butler.common.sdk.event.NoticeCard;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeUtils {


    /**
     * Returns the "type" string, or null when it is missing or when content is not a JSON object.
     */
    public static String getType(String content) {
        String type = null;
        try {
            JSONObject object = new JSONObject(content);
            type = object.optString("type", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Acquiring a dim wake lock with ACQUIRE_CAUSES_WAKEUP turns the screen on; releasing it at
     * once leaves the screen to its normal timeout.
     */
    public static void wakeScreen(Context context) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        PowerManager mPowerManager = (PowerManager) context.getSystemService(
                Context.POWER_SERVICE);
        PowerManager.WakeLock mWakeLock = mPowerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        mWakeLock.acquire();
        mWakeLock.release();
    }

    /**
     * optInt gives 0 for a missing or non-numeric id and a parse failure also yields 0, so a real
     * id of 0 cannot be told apart from failure.
     */
    public static int getNoticeId(String content) {
        int id = 0;
        try {
            JSONObject object = new JSONObject(content);
            id = object.optInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * The body is expected as a JSON string inside the outer object, e.g.
     * {"body":"{\"type\":\"x\"}"}; a missing or non-JSON body makes the second parse fail and
     * returns null.
     */
    public static JSONObject getBody(String content) {
        JSONObject ret = null;
        try {
            JSONObject object = new JSONObject(content);
            String body = object.optString("body");
            ret = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null for null content; otherwise it returns whatever NoticeCard.parse makes of the
     * body, which is null when getBody failed.
     */
    public static NoticeCard parseGroupEvent(String content) {
        NoticeCard ret = null;
        if (content != null) {
            JSONObject obj = getBody(content);
            ret = NoticeCard.parse(obj);
        }
        return ret;
    }


    /**
     * Reads the CHANNEL meta-data from the manifest; any failure, including absent meta-data, is
     * logged and the default "000000" is returned.
     */
    public static String getChannel() {
        String channel = "000000";
        try {
            PackageManager packageManager = ButlerApplication.getInstance().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ButlerApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            Object obj = applicationInfo.metaData.get("CHANNEL");
            if (obj != null) {
                channel = obj.toString();
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

        return channel;
    }

}
