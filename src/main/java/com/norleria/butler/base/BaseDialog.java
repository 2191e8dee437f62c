/*
 * Base class for dialogs built from a subclass's layout and style. The constructor keeps a weak
 * reference to an Activity, and chained setters record cancel behaviour and size. show() then
 * inflates the layout, binds ButterKnife fields, builds and shows an AlertDialog, and calls
 * onViewInflated, onDialogShown and onDialogReady in that order. The setters have to be called
 * before show(), because their values are only read there.
 */
package com.norleria.butler.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.norleria.butler.base.session.ActivityStack;

import java.lang.ref.WeakReference;

/**
 *在使用中使用大多数是Alert形式
 */
public abstract class BaseDialog {


    public abstract int getLayoutRes();

    public abstract int getStyleRes();

    /**
     * 居中
     */
    private int gravity = Gravity.CENTER;
    /**
     * A weak reference, so a dialog that is still referenced does not keep a finished Activity
     * alive. Once it is cleared, show() and dismiss() do nothing.
     */
    protected WeakReference<Activity> activityRef;
    private Boolean cancelable = true;

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Without a setSize call, width and height are not applied and the window keeps the size its
     * style gives it.
     */
    private boolean sizeSet = false;
    private Boolean canceledOnTouchOutside = true;
    /**
     *与window绑定
     */
    public AlertDialog dialog;

    public BaseDialog() {
        // Captures whichever Activity is on top of ActivityStack at construction time, not when
        // show() is called.
        activityRef = new WeakReference<Activity>(ActivityStack.peekActivity());
    }

    public BaseDialog(Context context) {
        // The context must be an Activity; anything else throws ClassCastException.
        activityRef = new WeakReference<Activity>((Activity) context);
    }

    public void show() {
        this.show(null);
    }

    public void show(DialogInterface.OnShowListener onShowListener) {
        // If the Activity is gone, no dialog is built and the dialog field keeps its previous
        // value.
        if (activityRef.get() == null) {
            return;
        }
        View view = LayoutInflater.from(activityRef.get()).inflate(getLayoutRes(), null);
        ButterKnife.bind(this, view);
        dialog = new AlertDialog.Builder(activityRef.get(), getStyleRes()).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setWindowAnimations(getAnimationStyle());
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnShowListener(onShowListener);
        dialog.show();
        // The content view is set after show(), because AlertDialog installs its own layout when
        // first shown and that would replace any content set earlier.
        dialog.setContentView(view);
        if (window != null && sizeSet) {
            // For example, setSize(600, WRAP_CONTENT) makes the window 600 pixels wide and as tall
            // as its content.
            window.setLayout(width, height);
        }
        dialog.setCancelable(this.cancelable);
        onViewInflated(view);
        onDialogShown();
        onDialogReady();
    }

    public void onViewInflated(View view) {
    }

    public int getAnimationStyle() {
        return 0;
    }

    public void toggle() {
        if (activityRef == null) {
            return;
        }
        // Each call that takes the show branch builds a completely new AlertDialog from the
        // layout.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            show();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Also requires the Activity to still be alive before it dismisses.
        if (dialog != null && activityRef.get() != null && isShowing()) {
            dialog.dismiss();
        }
    }

    public BaseDialog setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialog setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public BaseDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeSet = true;
        return this;
    }

    public void onDialogShown() {

    }

    public void onDialogReady() {

    }

}
