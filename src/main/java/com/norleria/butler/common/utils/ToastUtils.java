package com.norleria.butler.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context. Calls off the main thread are posted to it; empty texts
 * show nothing.
 */
public class ToastUtils {

    private static Toast toast;

    private static void showToast(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // One toast at a time: a new text replaces the one showing.
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(HandlerHolder.getContext(), text, duration);
                toast.show();
            }
        };
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            show.run();
        } else {
            HandlerHolder.getInstance().handler.post(show);
        }
    }

    public static void showText(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showText(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(int resId) {
        showText(HandlerHolder.getContext().getString(resId));
    }

    public static void showShortText(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void createShortTextToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLongText(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    /**
     * Shows a format string filled with args.
     */
    public static void showFormatted(String format, Object... args) {
        showText(args.length == 0 ? format : String.format(format, args));
    }

    /**
     * Shows the text from the next turn of the main thread.
     */
    public static void postShortText(final String text) {
        HandlerHolder.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                showText(text);
            }
        });
    }

    public static void postShortTextRes(int resId) {
        postShortText(HandlerHolder.getContext().getString(resId));
    }
}
