/*
 * Builds a full-width action sheet anchored to the bottom of the screen, with one tappable text
 * row per item. The call order is fixed: construct it, call create() to inflate the layout and
 * build the Dialog, optionally set cancel behaviour and items, then call show(). show() rebuilds
 * every row from the stored items each time. Tapping a row passes the row's text and 1-based
 * position to that item's listener and then dismisses the sheet, while the cancel view only
 * dismisses.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.ResourceHelper;

import java.util.List;

public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private TextView cancelView;
    private TextView titleView;
    private LinearLayout contentLayout;
    private Display display;
    private ScrollView scrollView;
    private boolean bottomMode = false;
    private List<SheetItem> items;

    /**
     * Caches the default display. Its width becomes the sheet's minimum width, and its height caps
     * the scroll area when there are many items.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    public ActionSheetDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);

        // Without this the inflated view would size to its content rather than spanning the
        // screen.
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);

        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);

        // Cancel only dismisses the dialog. No item listener is called.
        cancelView.setOnClickListener(this::onCancelClicked);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Left plus bottom gravity with x and y set to 0 pins the window to the bottom-left
        // corner, so a full-width sheet sits flush along the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    private void onCancelClicked(View v) {
        dialog.dismiss();
    }

    /**
     * Needs create() to have run first, because dialog is null until then. The same holds for
     * setCanceledOnTouchOutside and show().
     */
    public ActionSheetDialog setCancelable(boolean show) {
        dialog.setCancelable(show);

        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);

        return this;
    }

    public ActionSheetDialog setItems(List<SheetItem> items) {
        this.items = items;

        return this;
    }

    /**
     * Adds a row for each item to contentLayout, choosing rounded backgrounds and dividers from
     * the row's place in the list. It returns early on a null or empty list, leaving only the
     * title and cancel views.
     */
    private void addItemViews() {
        if (items == null || items.size() <= 0) {
            return;
        }
        final int size = items.size();

        // With 7 or more items the scroll view's height is fixed at half the display height, so
        // the rows scroll inside it. Fewer items keep the layout's own height.
        if (size >= 7) {
            LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // The index runs from 1 to size, so the position handed to listeners is 1-based.
        for (int index = 1; index <= size; index++) {
            boolean shouldAddDivider;

            SheetItem sheetItem = items.get(index - 1);
            final String strItem = sheetItem.text;
            int color = sheetItem.textColor;
            final OnSheetItemClickListener listener = sheetItem.listener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.color.white);

            // A single row gets all corners rounded, or only the bottom corners in bottomMode, and
            // no divider.
            if (size == 1) {
                shouldAddDivider = false;
                if (bottomMode) {
                    textView.setBackgroundResource(R.drawable.bg_white_bottom_r10);
                } else {
                    textView.setBackgroundResource(R.drawable.bg_white_r10);
                }
            } else {
                if (bottomMode) {
                    if (index >= 1 && index < size) {
                        shouldAddDivider = true;
                    } else {
                        shouldAddDivider = false;
                        textView.setBackgroundResource(R.drawable.bg_white_bottom_r10);
                    }
                } else {
                    // Example with 3 items: row 1 is top-rounded with a divider, row 2 is plain
                    // white with a divider, and row 3 is bottom-rounded with no divider.
                    if (index == 1) {
                        shouldAddDivider = true;
                        textView.setBackgroundResource(R.drawable.bg_white_top_r10);
                    } else if (index < size) {
                        shouldAddDivider = true;
                    } else {
                        shouldAddDivider = false;
                        textView.setBackgroundResource(R.drawable.bg_white_bottom_r10);
                    }
                }
            }

            // textColor is a color resource id, and 0 means none was given, so the highlight color
            // is used instead.
            if (color == 0) {
                color = R.color.color_highlight;
            }

            textView.setTextColor(ResourceHelper.getColor(color));

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(56));
            textView.setLayoutParams(params);

            // Copies the loop index into a local variable, because the lambda can only capture an
            // effectively final value.
            int itemIndex = index;
            textView.setOnClickListener(v -> {
                // The item's listener is called without a null check, so each SheetItem needs a
                // non-null listener.
                listener.onClickItem(strItem, itemIndex);
                dialog.dismiss();
            });

            contentLayout.addView(textView);

            if (shouldAddDivider) {
                addDivider(contentLayout);
            }
        }
    }

    private void addDivider(LinearLayout linearLayout) {
        View view = new View(context);

        view.setBackgroundResource(R.color.color_divider_line);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f));
        view.setLayoutParams(params);

        linearLayout.addView(view);
    }

    public void show() {
        // Clears the rows from any earlier show() first, so showing the sheet again does not
        // duplicate them.
        contentLayout.removeAllViews();
        addItemViews();

        dialog.show();
    }

    public interface OnSheetItemClickListener {
        public void onClickItem(String item, int position);
    }

    /**
     * Holds one row's text, its color resource id (0 for the default highlight) and its click
     * listener.
     */
    public static class SheetItem {
        String text;
        int textColor;
        OnSheetItemClickListener listener;

        public SheetItem(String text, int textColor, OnSheetItemClickListener listener) {
            this.text = text;
            this.textColor = textColor;
            this.listener = listener;
        }
    }
}
