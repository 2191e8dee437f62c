/*
 * Shorthand helpers for view visibility, status-bar spacing, clipboard copy, compound drawables
 * and colors. Visibility comes in two families. setViewHidden toggles between VISIBLE and GONE and
 * skips null views; setViewInvisible toggles between VISIBLE and INVISIBLE and needs a non-null
 * view. Both call setVisibility only when the state actually changes.
 */
package com.norleria.butler.common.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {
    /**
     * Returns the same view so that calls can be chained.
     */
    public static <V extends View> V setViewHidden(boolean hidden, V view) {
        if (view != null) {
            if (hidden) {
                if (View.GONE != view.getVisibility()) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    public static void hideViews(View... views) {
        setViewsHidden(true, views);
    }
    public static void showViews(View... views) {
        setViewsHidden(false, views);
    }

    /**
     * setGone, hide and showView are thin aliases of setViewHidden.
     */
    public static void setGone(boolean gone, View view) {
        setViewHidden(gone, view);
    }

    public static void hide(View view) {
        setViewHidden(true, view);
    }

    public static void showView(View view) {
        setViewHidden(false, view);
    }

    /**
     * Gives a spacer view the status bar's height, so the title bar under it clears the status
     * bar.
     */
    public static void fitStatusBar(View view) {
        // Views without layout params are left as they are.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = StatusBarUtils.getStatusBarHeight(view.getContext());
            view.setLayoutParams(params);
        }
    }

    public static void initLineView(View view) {
        fitStatusBar(view);
    }

    public static void setViewsHidden(boolean hidden, View... views) {
        for (View view : views) {
            setViewHidden(hidden, view);
        }
    }

    public static void setViewsVisible(View... views) {
        Logger2.debugWithTag("RotateBitmap", (Object) ("setViewsVisible() called with: views = [" + views + "]"));
        // Passing true means visible, because setViewsInvisible inverts its flag.
        setViewsInvisible(true, views);
    }

    /**
     * true shows the views: the flag is inverted before the per-view call.
     */
    public static void setViewsInvisible(boolean visible, View... views) {
        for (View view : views) {
            setViewInvisible(!visible, view);
        }
    }

    /**
     * Hiding changes only VISIBLE views, so a GONE view stays GONE; showing brings back both
     * INVISIBLE and GONE views.
     */
    public static void setViewInvisible(boolean invisible, View view) {
        if (invisible) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            if (View.INVISIBLE == view.getVisibility() || View.GONE == view.getVisibility()) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the current clipboard content with the given plain text.
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(content);
    }

    /**
     * Index 1 to 4 means left, top, right, bottom; setting one side clears the other three, and
     * any other index leaves the view unchanged.
     */
    public static void setDrawableAt(Context context, TextView v, int index, int drawableRes) {
        switch (index) {
            case 1:
                v.setCompoundDrawables(UiUtils.getBoundedDrawable(context, drawableRes), null, null, null);
                break;
            case 2:
                v.setCompoundDrawables(null, UiUtils.getBoundedDrawable(context, drawableRes), null, null);
                break;
            case 3:
                v.setCompoundDrawables(null, null, UiUtils.getBoundedDrawable(context, drawableRes), null);
                break;
            case 4:
                v.setCompoundDrawables(null, null, null, UiUtils.getBoundedDrawable(context, drawableRes));
                break;
        }
    }

    public static void setViewBackground(View v, int resid) {
        v.setBackgroundResource(resid);
    }

    public static void setTextColorRes(Context context, TextView v, int resid) {
        // Resolves a color state list resource so that per-state colors, such as pressed or
        // disabled, carry over to the text.
        ColorStateList color = context.getResources().getColorStateList(resid);
        if (color != null) {
            v.setTextColor(color);
        }
    }

    public static void setTextColorValue(TextView v, int colorValue) {
        v.setTextColor(colorValue);
    }
}
