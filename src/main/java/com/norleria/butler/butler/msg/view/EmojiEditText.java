package com.norleria.butler.butler.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.norleria.butler.butler.msg.utils.EmojiUtils;

/**
 * 支持表情显示的输入框: emoji names set as text ("[呵呵]") show as their images.
 */
public class EmojiEditText extends EditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            text = EmojiUtils.getInstance().getEmotionContent(getContext(), this, text.toString());
        }
        super.setText(text, type);
    }
}
