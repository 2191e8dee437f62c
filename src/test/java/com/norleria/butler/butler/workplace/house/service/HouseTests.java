package com.norleria.butler.butler.workplace.house.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norleria.butler.R;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.login.login.bean.ButlerUserBean;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the house tests: the stand-ins, a logged-in butler, waiting for replies. */
public final class HouseTests {

    private HouseTests() {
    }

    /** Logs zhanglei in through the app's own API, as the login does (the stand-ins run already). */
    public static void logIn() throws Exception {
        HttpManager.getInstance().init();
        ButlerUserBean user = HttpManager.getInstance().getButlerApi().getLoginInfo("zhanglei", "butler123").execute().body();
        AccountManager.getInstance().saveButlerUserInfo(new Gson().toJson(user.result));
        AccountManager.getInstance().setLogin(true);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A plain screen to start the job's screen from, as the tab, tile or list does. */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent the last opened screen was started with. */
    public static Intent lastIntent;

    /** The activity the caller's last start(...) asked for, built from the intent it made. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        lastIntent = intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Like open, once the caller's reply has come and it has started the screen. */
    public static <T extends Activity> T openWhenStarted(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(from, type);
    }

    /** Taps the view and lets the main thread run (ButterKnife takes one tap per frame). */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound row view of the list at the position. */
    public static View rowView(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a bound row of the list. */
    public static void tapRow(RecyclerView list, int position) {
        layOut(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Turns the open picker's wheels to the given rows and confirms, as the user does. */
    public static void pick(int... rows) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        int[] wheels = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < rows.length; i++) {
            ((WheelView) root.findViewById(wheels[i])).scrollToItem(rows[i]);
        }
        tap(withText(root, root.getContext().getString(android.R.string.ok)));
        assertTrue(!dialog.isShowing());
    }

    /** The first view under root showing the text. */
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

    /** The texts of the text views of a list's bound rows, row by row. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }
}
