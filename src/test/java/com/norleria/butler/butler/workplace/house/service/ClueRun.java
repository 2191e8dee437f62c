package com.norleria.butler.butler.workplace.house.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norleria.butler.AppRun;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import java.util.function.Predicate;

import standin.backend.Backend;

/** The clue and community tests' steps: screens, taps and stored records. */
public final class ClueRun {

    private ClueRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        return AppRun.start(new Intent(extras).setClass(app(), screen));
    }

    /** Runs the app until the screen (or the dialog over it) shows the text. */
    public static boolean shows(Activity screen, String text) throws Exception {
        boolean shown = AppRun.await(8000, () -> AppRun.screen(screen).contains(text));
        if (!shown) {
            System.out.println("Not shown: " + text + "\n" + AppRun.screen(screen));
        }
        return shown;
    }

    /** Taps the view with this text in the dialog shown last. */
    public static void tapInDialog(String text) throws Exception {
        AppRun.await(5000, () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), text).performClick();
        AppRun.await(300, () -> null);
    }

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

    /** The list row (the RecyclerView's child) that holds the view with this text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        AppRun.await(300, () -> null);
    }

    public static List<JsonObject> stored(String table, Predicate<JsonObject> test) {
        return Backend.store().find(table, test);
    }
}
