package com.norleria.butler.common.utils;

import android.widget.EditText;

public class EditTextUtils {

    /**
     * The typed text without surrounding blanks.
     */
    public static String getTrimmedText(EditText editText) {
        return TextViewUtils.getText(editText);
    }
}
