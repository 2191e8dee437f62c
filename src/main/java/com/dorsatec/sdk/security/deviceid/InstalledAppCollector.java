/*
 * Lists the packages known to the PackageManager and builds an AppInfo for each one. Each AppInfo
 * holds the label, package name, install and update times, version name and the modification time
 * of the app's source file. Only apps that isSystemApp rejects are kept in the result. toJsonArray
 * turns such a list into a JSON array of AppInfo.toJson objects in list order. The constructor
 * takes the PackageManager from the given context once, and both methods reuse it.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dorsatec.sdk.security.base.util.Log2;

public class InstalledAppCollector {

    /**
     * Log tag taken from AppInfo's simple class name.
     */
    private static final String TAG = AppInfo.class.getSimpleName();
    private PackageManager packageManager;

    public InstalledAppCollector(Context context) {
        packageManager = context.getPackageManager();
    }

    /**
     * Retrieves the installed non-system apps on the device together with their properties.
     */
    public List<AppInfo> collectInstalledApps() {

        List<AppInfo> appInfos = new ArrayList<>();

        // Flags of zero request only the default package fields. The returned list has one entry
        // per package.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            AppInfo appInfo = new AppInfo();

            // Get data from PackageManager.
            String packageName = packageInfo.packageName;
            long installTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            String versionName = packageInfo.versionName;

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            String appName = applicationInfo.loadLabel(packageManager).toString();
            String sourceDir = applicationInfo.sourceDir;
            // File.lastModified gives 0 when the source file does not exist or cannot be read.
            long lastModified = new File(sourceDir).lastModified();

            // Collect data.
            appInfo.setPackageName(packageName);
            appInfo.setAppName(appName);
            appInfo.setInstallTime(installTime);
            appInfo.setLastUpdateTime(lastUpdateTime);
            appInfo.setLastModified(lastModified);
            appInfo.setVersionName(versionName);

            // System apps are built and flagged but not added, so the returned list holds only
            // non-system apps.
            if (isSystemApp(applicationInfo)) {
                appInfo.setSystemApp(true);
            } else {
                appInfo.setSystemApp(false);
                appInfos.add(appInfo);
            }
        }

        return appInfos;
    }

    /**
     * An updated system app counts as non-system and therefore appears in the collected list.
     * Example: flags FLAG_SYSTEM with FLAG_UPDATED_SYSTEM_APP give false, while FLAG_SYSTEM alone
     * gives true.
     */
    public boolean isSystemApp(ApplicationInfo info) {
        // The application has been upgraded and not part of the system image.
        if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return false;
        }
        return ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public JSONArray toJsonArray(List<AppInfo> appInfos) {
        JSONObject jsonObject;
        JSONArray jsonArray = new JSONArray();

        int count = appInfos.size();
        for (int i = 0; i < count; i++) {
            AppInfo appInfo = appInfos.get(i);
            jsonObject = appInfo.toJson();
            try {
                // Putting at index i keeps the array order equal to the list order. A failed put
                // is logged and that entry is skipped.
                jsonArray.put(i, jsonObject);
            } catch (JSONException e) {
                Log2.error(TAG, TAG, e);
            }
        }

        return jsonArray;
    }
}
