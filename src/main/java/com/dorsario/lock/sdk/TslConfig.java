/*
 * Holds the application context and a few settings for the whole process. The access token and app
 * key are read from PrefsStore on each call, enabled lives only in memory, and the SDK version is
 * a fixed string. TerminusOpenSDK takes its context from here and sets enabled to false during
 * init.
 */
package com.dorsario.lock.sdk;

import android.content.Context;

import com.dorsario.lock.library.TslBluetoothManager;
import com.dorsario.lock.sdk.prefs.PrefsStore;

/**
 * 配置管理类
 */

public class TslConfig {

    private static volatile TslConfig sInstance;

    private final Context mContext;
    /**
     * Starts true and is not stored anywhere, so it resets with the process.
     */
    private boolean enabled = true;

    private TslConfig(Context context) {
        mContext = context.getApplicationContext();
    }

    public static TslConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TslBluetoothManager.class) {
                if (sInstance == null) {
                    sInstance = new TslConfig(context);
                }
            }
        }

        return sInstance;
    }

    public Context getApplicationContext() {
        return mContext;
    }

    public String getAccessToken() {
        return PrefsStore.getAccessToken(mContext);
    }

    public String getAppKey() {
        return PrefsStore.getAppKey(mContext);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSdkVersion() {
        return "2.0.0";
    }
}
