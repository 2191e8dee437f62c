/*
 * Keeps an EditText's numeric input in a decimal format while it is typed, writing each correction
 * back into the field and moving the cursor to its end. onTextChanged does three things: it trims
 * the fraction to decimalPlaces digits, prefixes a leading point with 0, and cuts a leading 0 that
 * is not followed by a point back to a lone 0.
 */
package com.norleria.butler.butler.workplace.house.service;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher {

    private EditText editText;
    private int decimalPlaces = 2; // 小数位数，默认两位

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the point: for "12.345" that is 6 - 1 - 2 = 3, which exceeds
            // 2, so the text becomes "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + decimalPlaces + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        // 起始不能为分隔符
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0." and the cursor goes after the point.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 以0开头且第二位不是小数点时只保留0
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For "05" the second character is not a point, so the field becomes "0". For "0.5"
            // the text is kept as it is.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
