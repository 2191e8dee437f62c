package com.evdetra.sdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

/**
 * 输入框都有内容时按钮才可点
 */
public class ButtonUtils {
    private static ButtonUtils instance;

    public static synchronized ButtonUtils getInstance() {
        if (instance == null) {
            instance = new ButtonUtils();
        }
        return instance;
    }

    public void setButtonEnable(final Button button, final TextView... views) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh(button, views);
            }
        };
        for (TextView view : views) {
            view.addTextChangedListener(watcher);
        }
        refresh(button, views);
    }

    private void refresh(Button button, TextView... views) {
        boolean enable = true;
        for (TextView view : views) {
            if (view.getText().toString().trim().length() == 0) {
                enable = false;
            }
        }
        button.setEnabled(enable);
    }
}
