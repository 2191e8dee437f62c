package com.evdetra.sdk.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除按钮，点按清空
 */
public class EdiTextWithDel extends EditText {
    private Drawable deleteIcon;

    public EdiTextWithDel(Context context) {
        this(context, null);
    }

    public EdiTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        deleteIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth() / 2, deleteIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDeleteIcon();
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                showDeleteIcon();
            }
        });
    }

    private void showDeleteIcon() {
        boolean show = deleteIcon != null && hasFocus() && length() > 0;
        setCompoundDrawables(null, null, show ? deleteIcon : null, null);
    }

    /** 去掉删除按钮（内容不可改时） */
    public void setDeleIconloss() {
        deleteIcon = null;
        setCompoundDrawables(null, null, null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
