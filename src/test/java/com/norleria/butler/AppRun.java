package com.norleria.butler;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way a phone does, for the start command and the tests: the launcher activity
 * from the manifest, then each activity the app starts; the main looper runs while requests come
 * back from the stand-in servers.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Between tests (Robolectric keeps one process for them): the back end starts again from its
     * seed (before the next test's application reads its address).
     */
    public static void reset() throws Exception {
        Backend.stop();
        Backend.start();
    }

    /** A new process: what the app keeps in static fields is read again from this test's application. */
    private static void newProcess(Application app) throws Exception {
        set(AccountManager.class, "instance", null);
        set(HandlerHolder.class, "context", app);
        set(PreferenceStore.class, "appContext", app);
        // a tap of the last test may have left ButterKnife waiting for a looper that no longer runs
        set(DebouncingOnClickListener.class, "enabled", true);
        // the back end may have started again on other ports since the application read them
        set(HttpManager.class, "instance", null);
        HttpManager.getInstance().init();
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Grants what the splash asks for (the user taps "allow") and starts the launcher activity. */
    /** Adds the centre 203 with an empty community list to the stand-in, among the butler's centres. */
    public static void addCentreWithoutCommunities() {
        JsonObject centre = new JsonObject();
        centre.addProperty("mid", "203");
        centre.addProperty("departmentName", "酒仙桥服务中心");
        centre.add("groups", new JsonArray());
        Backend.store().insert("serviceCentres", centre);
        JsonObject member = new JsonObject();
        member.addProperty("mid", "203");
        Backend.store().get("users", "1001").getAsJsonArray("userMerchantVoList").add(member);
    }

    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main);
    }

    /**
     * Logs in as a user does from the launcher (one logged in before logs out first): the splash,
     * then the login screen with this account (a mobile) and password. Returns the intent of the
     * screen the app opens then (Main, or the phone check of an unverified user), not yet started.
     */
    public static Intent login(String account, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess(app);
        AccountManager.getInstance().logout(false);
        launch();
        Activity login = next(10000);
        submit(login, account, password);
        Intent after = await(15000, () -> shadowOf(app).getNextStartedActivity());
        if (after == null) {
            throw new AssertionError("no login as " + account + "\n" + screen(login));
        }
        return after;
    }

    /**
     * On the login screen: waits for its version check (as a user would), fills in account and
     * password, taps the button and returns the activity the app starts then (null if none).
     */
    public static Activity login(Activity login, String account, String password) throws Exception {
        submit(login, account, password);
        return next(15000);
    }

    /** Fills in the login screen and taps the button (after its version check came back). */
    public static void submit(Activity login, String account, String password) throws Exception {
        await(1000, () -> null);
        ((TextView) login.findViewById(R.id.edt_login_account)).setText(account);
        ((TextView) login.findViewById(R.id.edt_login_password)).setText(password);
        tap(login.findViewById(R.id.btn_login_in));
    }

    /** A tap: ButterKnife takes the next tap only after the main looper ran once more. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger's tap: scrolls the view into its window as a user would, then touches the middle of
     * its laid-out area there. A view that shows no area in the window can't be tapped.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("no place to tap: " + view
                    + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1]);
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the app starts another activity, and starts it; null after timeoutMillis. */
    public static Activity next(long timeoutMillis) throws Exception {
        Intent intent = await(timeoutMillis, () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return intent == null ? null : start(intent);
    }

    public interface Check<T> {
        T get() throws Exception;
    }

    /** Runs the main looper (and its clock) until check gives a non-null, non-false value. */
    public static <T> T await(long timeoutMillis, Check<T> check) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = check.get();
            if ((value != null && !Boolean.FALSE.equals(value)) || System.currentTimeMillis() > end) {
                return value;
            }
            Thread.sleep(20);
        }
    }

    /** The visible texts of a view tree, one a line; an empty field shows its hint in brackets. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                collect(((ViewGroup) view).getChildAt(k), out);
            }
        }
    }

    /** The screen: activity, its texts, the dialog over it and the latest toast. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("Activity: " + activity.getClass().getName() + "\n");
        for (String text : texts(activity.getWindow().getDecorView())) {
            out.append("  ").append(text).append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("Dialog:\n");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                out.append("  ").append(text).append('\n');
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }
}
