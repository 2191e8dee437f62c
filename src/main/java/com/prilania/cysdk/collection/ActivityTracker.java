package com.prilania.cysdk.collection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.prilania.cysdk.callback.PageCallback;
import com.prilania.cysdk.constant.Constants;
import com.prilania.cysdk.event.PageEvent;
import com.prilania.cysdk.report.EventReporter;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities: knows the current one and, with page collection on, reports a
 * page event each time one is resumed. Its handler thread builds the custom events.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final boolean collectPages;
    private final Handler handler;
    private WeakReference<Activity> current = new WeakReference<>(null);
    private PageCallback callback;

    private ActivityTracker(boolean collectPages) {
        this.collectPages = collectPages;
        HandlerThread thread = new HandlerThread("cysdk-events");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized void init(Context context, boolean collectPages) {
        if (instance == null) {
            instance = new ActivityTracker(collectPages);
        }
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public Handler getHandler() {
        return handler;
    }

    /** Run once after the next activity page is reported; null clears it. */
    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Constants.isCreatePage = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        Constants.currentActivity = activity;
        if (collectPages) {
            String page = AppContext.getInstance().getPageName(activity);
            EventReporter.report(new PageEvent(activity, page, System.currentTimeMillis()));
            SdkConfig.lastPage = page;
            PageCallback pending = callback;
            callback = null;
            if (pending != null) {
                pending.onCallback();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Constants.currentActivity = null;
        Constants.isCreatePage = false;
        SdkConfig.getInstance().setLastTime(System.currentTimeMillis());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
