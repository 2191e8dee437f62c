/*
 * Keeps a Button enabled only while every bound TextView holds non-blank text. bind stores the
 * button and views and attaches one shared watcher to each view; after any edit the watcher checks
 * all views again and switches the enabled state, background and text color together. bind must
 * run before any text changes, because the watcher reads the button and views fields. bind does
 * not set the button's first state, which changes only after the first edit.
 */
package com.norleria.butler.butler.workplace.client.service.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.evdetra.sdk.utils.StringUtils;
import com.norleria.butler.R;

/**
 * Description: 如果所有的EditText(TextView)均填值,对应的Button可点
 */

public class ButtonEnabler {

    private Button button;
    private Context context;
    private TextView[] inputViews;//观察的TextView

    public ButtonEnabler(Context context) {
        this.context = context;
    }

    /**
     * A second bind replaces the button and the view array, but views from an earlier bind keep
     * the watcher, so their edits now check the new set.
     */
    public void bind(Button btn, TextView... inputViews) {
        this.button = btn;
        this.inputViews = inputViews;
        for (TextView inputView : inputViews) {
            inputView.addTextChangedListener(watcher);
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(isAllFilled()){
                // Returning early when the button is already in the target state skips setting the
                // background and color again on every keystroke.
                if(button.isEnabled())
                    return;
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.btn_main_bg);
                button.setTextColor(ContextCompat.getColor(context,R.color.color_btn_mainbtn_text));
            } else{
                if(!button.isEnabled())
                    return;
                button.setEnabled(false);
                button.setBackgroundResource(R.drawable.btn_bg_disable);
                button.setTextColor(ContextCompat.getColor(context,R.color.color_btn_disable_text));
            }
        }
    };

    private boolean isAllFilled() {
        for (TextView inputView : inputViews) {
            // Text is trimmed first, so whitespace-only input counts as empty; with zero bound
            // views the loop never runs and the method returns true.
            if (StringUtils.isNullString(inputView.getText().toString().trim())){
                return false;
            }
        }
        return true;
    }
}
