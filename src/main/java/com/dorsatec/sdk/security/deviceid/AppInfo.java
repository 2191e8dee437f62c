/*
 * Holds the properties of one installed app and turns them into a JSON object. The package-visible
 * setters are filled in one by one by InstalledAppCollector, and toJson then copies the fields
 * into a new JSONObject under the static key strings. The systemApp flag is stored but toJson does
 * not write it.
 */
package com.dorsatec.sdk.security.deviceid;

import org.json.JSONException;
import org.json.JSONObject;

import com.dorsatec.sdk.security.base.util.Log2;

public class AppInfo {

    private static final String TAG = "";

    private String appName;
    private String packageName;
    private boolean systemApp;
    /**
     * installTime and lastUpdateTime come from the package manager, and lastModified is the
     * modification time of the app's source file; all are millisecond values as returned by those
     * calls.
     */
    private long installTime;
    private long lastUpdateTime;
    private long lastModified;
    private String versionName;

    /**
     * Keys used by toJson. They are static and not final, so changing one changes the output of
     * every later toJson call.
     */
    private static String packageNameKey = "app-package-name";
    private static String appNameKey = "app-name";
    private static String installTimeKey = "install-time";
    private static String lastUpdateTimeKey = "";
    private static String lastModifiedKey = "last-modified-time";
    private static String versionNameKey = "app-version-name";

    protected void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    protected void setAppName(String appName) {
        this.appName = appName;
    }

    protected void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    protected void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    protected void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    protected void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public AppInfo() {}

    /**
     * Builds a fresh object on each call. If a put throws, the error is logged and the partly
     * filled object is still returned. Passing a null appName or versionName to put removes that
     * key instead of storing null.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(appNameKey, appName);
            jsonObject.put(packageNameKey, packageName);
            jsonObject.put(installTimeKey, installTime);
            jsonObject.put(lastUpdateTimeKey, lastUpdateTime);
            jsonObject.put(lastModifiedKey, lastModified);
            jsonObject.put(versionNameKey, versionName);
        } catch (JSONException e) {
            Log2.error(TAG, TAG, e);
        }

        return jsonObject;
    }
}
