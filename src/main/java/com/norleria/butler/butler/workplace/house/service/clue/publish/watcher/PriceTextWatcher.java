/*
 * Limits a price EditText as the user types by rewriting its text inside onTextChanged. It keeps
 * one decimal place, turns a lone "." into "0." and cuts a leading zero not followed by "." down
 * to "0". Once the text parses, it compares the value with maxValue; text above the limit is
 * replaced with lastValue, the last accepted string.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * 功能：价格输入限制，最多一位小数，数值不超过999999999
 */

public class PriceTextWatcher implements TextWatcher {
    private EditText editText;
    private String lastValue;
    private BigDecimal maxValue = new BigDecimal(999999999);

    private boolean checkEnabled = true;

    public PriceTextWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Example: "12.34" has two digits after the point, so it is cut to "12.3" and the
            // cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 1 + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // Example: "05" becomes "0", while "0.5" is kept.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }


        if (TextUtils.isEmpty(s.toString()) || !checkEnabled) {
            return;
        }


        String value = s.toString();
        int pos = value.indexOf(".");
        // A trailing point such as "12." cannot be range-checked yet, so it stays without updating
        // lastValue.
        if (pos == s.length() - 1) {
            return;
        }
        BigDecimal inputValue;
        try {
            inputValue = new BigDecimal(s.toString());
        } catch (Exception e) {
            return;
        }

        // Above the cap the text reverts; for example, adding a tenth digit to "999999999"
        // restores the nine digits.
        if (inputValue.compareTo(maxValue) == 1) {
            value = lastValue;
            editText.setText(value);
            if (value != null && value.length() > 0) {
                editText.setSelection(value.length());
            }
        }
        lastValue = value;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
