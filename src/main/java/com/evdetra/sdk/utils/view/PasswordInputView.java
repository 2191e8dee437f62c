package com.evdetra.sdk.utils.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evdetra.sdk.service.IPassWordEnd;

/**
 * 6位数字支付密码输入框，输满6位时通知IPassWordEnd
 */
public class PasswordInputView extends EditText {
    public static final int PASSWORD_LENGTH = 6;
    private IPassWordEnd passWordEnd;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH && passWordEnd != null) {
                    passWordEnd.inputEnd(s.toString());
                }
            }
        });
    }

    public void setPassWordEnd(IPassWordEnd passWordEnd) {
        this.passWordEnd = passWordEnd;
    }

    public String getContent() {
        return getText().toString();
    }

    public void cleanPassWord() {
        setText("");
    }
}
