package com.norleria.butler.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norleria.butler.common.widget.contrarywind.view.WheelView;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;

/**
 * The dialog around a picker's wheels: a bar with cancel, title and confirm over a row of wheels,
 * at the bottom of the screen (or centred in dialog mode). A page may give its own layout instead
 * of the bar; its OnDialogViewListener then wires the buttons.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout contentView;
    protected final LinearLayout wheelRow;
    private final Dialog dialog;
    protected TextView titleView;
    private View clickView;

    protected BasePickerView(Context context, int layoutRes, OnDialogViewListener layoutListener, String title,
                             boolean outsideCancelable, boolean dialogMode) {
        this.context = context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentView, false);
            contentView.addView(custom);
            if (layoutListener != null) {
                layoutListener.bindView(custom);
            }
        } else {
            contentView.addView(buildTitleBar(title));
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(dialogMode ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildTitleBar(String title) {
        RelativeLayout bar = new RelativeLayout(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, left);
        titleView = new TextView(context);
        titleView.setText(title);
        RelativeLayout.LayoutParams middle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        middle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(titleView, middle);
        TextView confirm = new TextView(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        });
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(confirm, right);
        return bar;
    }

    /**
     * Adds a wheel to the row, sharing the width with the others.
     */
    protected WheelView addWheel(int id) {
        WheelView wheel = new WheelView(context);
        if (id != 0) {
            wheel.setId(id);
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * The view that confirmed, handed to the select listener.
     */
    protected View getClickView() {
        return clickView == null ? contentView : clickView;
    }

    /**
     * Hands the wheels' current choice to the select listener.
     */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
