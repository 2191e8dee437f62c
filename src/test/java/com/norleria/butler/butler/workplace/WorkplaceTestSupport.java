package com.norleria.butler.butler.workplace;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.base.session.SettingManager;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.http.request.HttpManager;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgetting the last test's singletons, screens and clicking for the workplace tests. */
public final class WorkplaceTestSupport {

    private WorkplaceTestSupport() {
    }

    /**
     * Each test has a new application, so the app's singletons that keep the last one's context
     * (or the back end's last address) start afresh; tests call this when they end too.
     */
    public static void forget() {
        try {
            for (Field f : new Field[]{field(HandlerHolder.class, "context"), field(HandlerHolder.class, "instance"),
                    field(AccountManager.class, "instance"), field(SettingManager.class, "instance"),
                    field(ToastUtils.class, "toast"), field(HttpManager.class, "instance")}) {
                f.set(null, null);
            }
            // the last test's activities are forgotten, not finished: finishing them now would
            // cancel this test's requests under the same tags
            ((List<?>) field(ActivityStack.class, "activities").get(null)).clear();
            // a click's re-enabling is posted to the last test's looper, which never ran it
            field(DebouncingOnClickListener.class, "enabled").set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The activity the caller started, created and shown. */
    public static <T extends Activity> T next(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays out a view outside an activity's window (a popup's or dialog's content). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A click, then what it posted (ButterKnife takes the next click only after this). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the nearest clickable view holding the text. */
    public static void clickText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Clicks the row of a list that shows the text. */
    public static void clickRow(ViewGroup list, String text) {
        View v = withText(list, text);
        assertNotNull("no row shows " + text, v);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        click(v);
    }
}
