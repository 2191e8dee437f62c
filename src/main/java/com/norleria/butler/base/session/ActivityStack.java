package com.norleria.butler.base.session;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in start order: BaseActivity pushes itself in onCreate and pops itself
 * in onDestroy, so the last entry is the one on top.
 */
public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The top activity, or null when none is alive.
     */
    public static synchronized Activity peekActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static synchronized void finishTop() {
        Activity top = peekActivity();
        if (top != null) {
            top.finish();
            activities.remove(top);
        }
    }

    public static synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public static boolean isSameClass(Class<?> a, Class<?> b) {
        return a != null && a.equals(b);
    }
}
