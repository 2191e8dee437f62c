package com.norleria.butler.butler.workplace.house.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.AppRun;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the house tests: screens, taps, rows and pickers. */
public final class HouseTests {

    private HouseTests() {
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
    public static <T extends Activity> T openWhenStarted(Activity from, Class<T> type) throws Exception {
        assertTrue(AppRun.await(10000, () -> shadowOf(from).peekNextStartedActivity() != null));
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
    public static void pick(int... rows) throws Exception {
        assertTrue(AppRun.await(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null));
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
