package com.prilania.cysdk.collection;

import android.app.Activity;
import android.content.Context;

import com.prilania.cysdk.utils.ViewUtils;

/**
 * The app the SDK collects for: its context, the app id it reports under and its channel. Set up
 * first, with the event store.
 */
public class AppContext {
    private static AppContext instance;
    private final Context context;
    private final String appId;

    private AppContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new AppContext(context.getApplicationContext(), appId);
        DBAdapter.init(instance.context);
    }

    /** Null before init. */
    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    /** The app's meta-data "CHANNEL", "000000" without one. */
    public String getChannel() {
        Object channel = ViewUtils.getAppMetaData(context).get("CHANNEL");
        return channel == null ? "000000" : channel.toString();
    }

    public String getPageName(Activity activity) {
        return activity.getClass().getName();
    }

    /** The current activity's page name, null when there is none. */
    public String getActivityName() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        Activity activity = tracker == null ? null : tracker.getCurrentActivity();
        return activity == null ? null : getPageName(activity);
    }
}
