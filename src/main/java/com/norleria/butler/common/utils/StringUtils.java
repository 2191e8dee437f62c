package com.norleria.butler.common.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class StringUtils {

    public static String getNotNullString(String text) {
        return getNotNullString(text, "");
    }

    public static String getNotNullString(String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static void setTexts(String text, TextView... views) {
        TextViewUtils.setText(text, views);
    }

    public static String getTextViewText(TextView view) {
        return TextViewUtils.getText(view);
    }
}
