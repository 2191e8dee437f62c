package com.norleria.butler.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text of TextViews and EditTexts: the text comes first, the view last. Null texts show as "".
 */
public class TextViewUtils {

    public static void setText(String text, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setText(text == null ? "" : text);
            }
        }
    }

    /**
     * Sets a string resource.
     */
    public static void setText(int resId, TextView view) {
        setText(view.getContext().getString(resId), view);
    }

    public static void setTextRes(int resId, TextView view) {
        setText(resId, view);
    }

    public static void setTextOrDefault(String text, String defaultText, TextView view) {
        setText(TextUtils.isEmpty(text) ? defaultText : text, view);
    }

    /**
     * format filled with arg, e.g. "%s/100" and "12" give "12/100".
     */
    public static void setFormatText(String format, TextView view, String arg) {
        setText(String.format(format, arg), view);
    }

    public static void setFormattedText(String format, TextView view, String arg) {
        setFormatText(format, view, arg);
    }

    public static void setHint(int resId, TextView view) {
        view.setHint(resId);
    }

    /**
     * The view's text, trimmed; "" for no text.
     */
    public static String getText(TextView view) {
        CharSequence text = view == null ? null : view.getText();
        return text == null ? "" : text.toString().trim();
    }

    public static String getTextViewText(TextView view) {
        return getText(view);
    }

    public static boolean isEmpty(TextView view) {
        return getText(view).length() == 0;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean hasInput(TextView view) {
        return !isEmpty(view);
    }

    public static boolean hasText(String text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
