/*
 * Hides or shows the soft keyboard through InputMethodManager, reached either from HandlerHolder's
 * application context or from a given Activity or Context. The hideSoftInput and hideSoftKeyboard
 * methods only forward to hideKeyboard or hideKeyboardForTexts, and the delayed show runs later on
 * HandlerHolder's handler.
 */
package com.norleria.butler.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


/**
 * 键盘的弹出与收起 工具类
 *
 */
public class KeyboardUtils {



    public static void hideKeyboardForTexts(EditText... editTexts) {
        InputMethodManager imm = (InputMethodManager) HandlerHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText editText : editTexts) {
            // A field is handled only if the input method is active, accepting text and this field
            // has focus; its error popup is cleared before hiding. A null element throws.
            if (imm != null && imm.isActive() && editText.isFocused() && imm.isAcceptingText()) {
                editText.setError(null);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏当前获得焦点的窗口的输入法
     *
     * @param ac
     */
    public static void hideKeyboard(Activity ac) {
        // Works from whichever view currently has focus, and does nothing when there is none.
        // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED in place.
        if (ac.getCurrentFocus() != null && ac.getCurrentFocus().getApplicationWindowToken() != null) {
            ((InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(ac.getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏输入法
     *
     * @param view 输入法所在view
     */
    public static void hideKeyboardForView(View view) {
        ((InputMethodManager) HandlerHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    /**
     * 延迟显示输入法
     *
     * @param editText 延迟弹出输入法
     * @param delay    延迟时间
     */
    public static void showKeyboardDelayed(Context context,final EditText editText, int delay) {
        // delay is in milliseconds. showSoftInput only shows, so if the keyboard is already showing
        // when this runs, it stays shown.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus is requested first so the input method is serving this field when
                // showSoftInput asks to open it.
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, delay);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(EditText... editTexts) {
        hideKeyboardForTexts(editTexts);
    }
}
