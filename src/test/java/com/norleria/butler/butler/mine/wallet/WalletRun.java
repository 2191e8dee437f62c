package com.norleria.butler.butler.mine.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;
import com.norleria.butler.butler.mine.wallet.ui.WalletActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Predicate;

import standin.backend.Backend;

import static org.junit.Assert.assertNotNull;

/** The wallet tests' steps: screens, taps and stored records. */
public final class WalletRun {

    private WalletRun() {
    }

    /** The weekdays (1 Monday … 7 Sunday, comma separated) on which the back end lets a butler withdraw. */
    public static void withdrawDays(String days) {
        JsonObject change = new JsonObject();
        change.addProperty("weekDays", days);
        Backend.store().update("withdrawRules", "1", change);
    }

    /**
     * The wallet as the Mine tab's wallet row opens it, on a touch screen (out of touch mode a list
     * keeps its load-more footer selected and scrolls to it).
     */
    public static Activity openWallet() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        WalletActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        return next();
    }

    /** The activity the app starts next (fails when none comes). */
    public static Activity next() throws Exception {
        Activity next = AppRun.next(10000);
        assertNotNull("no activity started", next);
        return next;
    }

    public static void tap(Activity screen, int id) throws Exception {
        tap(screen.findViewById(id));
    }

    /** Taps and lets the main looper run (ButterKnife takes no second tap before that). */
    public static void tap(View view) throws Exception {
        view.performClick();
        AppRun.await(300, () -> null);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the app until the screen (or the dialog or toast over it) shows the text. */
    public static boolean shows(Activity screen, String text) throws Exception {
        boolean shown = AppRun.await(10000, () -> AppRun.screen(screen).contains(text));
        if (!shown) {
            System.out.println("Not shown: " + text + "\n" + AppRun.screen(screen));
        }
        return shown;
    }

    /** Runs the app until the view with this id is on the screen. */
    public static View await(Activity screen, int id) throws Exception {
        return AppRun.await(10000, () -> screen.findViewById(id));
    }

    /** The view of the latest dialog with this id, once that dialog shows the text. */
    public static View inDialog(String text, int id) throws Exception {
        Dialog dialog = AppRun.await(10000, () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && AppRun.texts(latest.getWindow().getDecorView()).toString().contains(text) ? latest : null;
        });
        assertNotNull("no dialog shows " + text, dialog);
        return dialog.findViewById(id);
    }

    /** The view on the screen that shows this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                View found = find(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static List<JsonObject> stored(String table, Predicate<JsonObject> test) {
        return Backend.store().find(table, test);
    }
}
