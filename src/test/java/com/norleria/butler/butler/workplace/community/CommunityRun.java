package com.norleria.butler.butler.workplace.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.butler.AppRun;
import com.norleria.butler.base.session.AccountManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the community, recommendation and customer-level tests. */
public final class CommunityRun {

    private CommunityRun() {
    }

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** A plain screen to start the jobs from, as a tile or a row does. */
    public static Activity host() {
        return open(Activity.class, null);
    }

    /** Starts the screen the activity started last; fails when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens a test opened, so that they hear no more events, and forgets the session
     * object, as a new process would.
     */
    public static void closeAll() throws Exception {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            try {
                OPEN.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        OPEN.clear();
        java.lang.reflect.Field instance = AccountManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps a view of a list's row with a finger (down and up on it), for lists that listen to touches. */
    public static void tap(RecyclerView list, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks as a user does a moment after the last click: ButterKnife takes a click only once the
     * re-enabling it posts after the previous one has run, which a test's looper may have dropped.
     */
    public static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the app until the screen (or the dialog over it) shows the text. */
    public static boolean shows(Activity screen, String text) throws Exception {
        boolean shown = AppRun.await(8000, () -> AppRun.screen(screen).contains(text));
        if (!shown) {
            System.out.println("Not shown: " + text + "\n" + AppRun.screen(screen));
        }
        return shown;
    }

    /** Texts of the shown rows of a list, read from one view of each row. */
    public static List<String> rows(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textViewId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list whose view shows the text. */
    public static View row(RecyclerView list, int textViewId, String text) throws Exception {
        AppRun.await(8000, () -> rows(list, textViewId).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textViewId);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list, textViewId));
    }

    public static Dialog dialog() throws Exception {
        AppRun.await(3000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The views of a type in a view tree, in order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The shown text view with this text, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
