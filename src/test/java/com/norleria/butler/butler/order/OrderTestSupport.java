package com.norleria.butler.butler.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Screens, taps and the stand-in's records for the order tests. */
public final class OrderTestSupport {

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private OrderTestSupport() {
    }

    public static JsonObject record(String table, String field, String value) {
        return Backend.store().first(table, field, value);
    }

    /** Taps a view as a user would: after the screen settled (a bound button takes one tap at a time). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps a button of a list row, as the list's touch listener sees a finger on it. */
    public static void tapInList(RecyclerView list, View button) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        int[] origin = new int[2];
        button.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + button.getWidth() / 2f, y = at[1] - origin[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A screen of the app to start others from, as the workplace or a list is. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the activity the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(screen);
        return screen.get();
    }

    /** Closes the screens a test opened, so none of them still hears the app's events in the next. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> screen : OPEN) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }
}
