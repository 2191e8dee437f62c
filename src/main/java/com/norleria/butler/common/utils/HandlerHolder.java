package com.norleria.butler.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

/**
 * Holds what the whole app shares: the application context, a main-thread handler, the
 * application's start-up task and the app's version.
 */
public class HandlerHolder {

    private static HandlerHolder instance;
    private static Context context;
    private static String heldId;

    /**
     * Posts to the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;
    /**
     * The application's start-up task; the application hands it over in onCreate.
     */
    public AsyncTask<Void, Void, String> cacheTask;
    /**
     * Version of the contact database.
     */
    public int dbVersion = 1;

    public static synchronized HandlerHolder getInstance() {
        if (instance == null) {
            instance = new HandlerHolder();
        }
        return instance;
    }

    /**
     * The application context.
     */
    public static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application yet", e);
            }
        }
        return context;
    }

    private static PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version name sent to the server with each request.
     */
    public static String getAppVersion() {
        return getVersionName();
    }

    /**
     * True when one of the app's processes is in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        return isAppForeground(context);
    }

    public static boolean isForeground(Context context) {
        return context != null && isAppForeground(context);
    }

    /**
     * Keeps the id of the item a detail page shows.
     */
    public static void hold(String id) {
        heldId = id;
    }

    public static void handle(String id) {
        hold(id);
    }

    public static String getHeldId() {
        return heldId;
    }

    /**
     * Opens the system installer for a downloaded apk.
     */
    public static void installApk(String path, Context context) {
        File apk = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file uri: the application lifts the VM policy that would refuse it.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
