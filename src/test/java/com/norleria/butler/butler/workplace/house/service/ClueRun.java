package com.norleria.butler.butler.workplace.house.service;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.norleria.butler.AppRun;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.ApiUrls;
import com.norleria.butler.common.http.request.ButlerApi;
import com.norleria.butler.common.http.request.HttpManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import java.util.function.Predicate;

import standin.backend.Backend;

/** The clue and community tests' steps: a logged-in butler, screens, taps and stored records. */
public final class ClueRun {

    private ClueRun() {
    }

    /**
     * The back end from its seed and butler zhanglei signed in: the app's login request, its
     * answer kept as the session the way the login screen keeps it.
     */
    public static void loggedIn() throws Exception {
        AppRun.reset();
        // The back end came back on new ports: the app reads its addresses again, as at start.
        HttpManager.getInstance().init();
        ButlerApi api = new Retrofit.Builder().baseUrl(ApiUrls.housekeeperUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ButlerApi.class);
        ButlerUserBean user = api.getLoginInfo("zhanglei", "butler123").execute().body();
        AccountManager.getInstance().saveButlerUserInfo(new Gson().toJson(user.result));
        AccountManager.getInstance().setLogin(true);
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
