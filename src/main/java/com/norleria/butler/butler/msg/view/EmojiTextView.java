/*
 * A TextView that passes every non-empty text set on it through EmojiUtils, which turns the emoji
 * content before display. The emoji size and options come from the Emojicon styleable attributes
 * when attrs are given. Otherwise the size defaults to the text size. Once the attributes are
 * read, init sets the current text again so that text given during construction is converted too.
 */
package com.norleria.butler.butler.msg.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norleria.butler.AppAttrs;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.utils.EmojiUtils;

/**
 * 支持表情显示的TextView
 */

public class EmojiTextView extends TextView {
    /**
     * Emoji size in pixels; defaults to the view's text size.
     */
    private int mEmojiconSize;
    private int mTextStart = 0;
    private int mTextLength = -1;
    private boolean mUseSystemDefault = false;

    public EmojiTextView(Context context) {
        super(context);
        init(null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

   private void init(AttributeSet attrs) {
        if (attrs == null) {
            mEmojiconSize = (int) getTextSize();
        } else {
            // indices into the Emojicon styleable: 0 size, 1 text length, 2 text start, 3 use system default
            TypedArray a = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleable.Emojicon);
            // getDimension returns pixels, and the cast truncates, so 42.7px becomes 42.
            mEmojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
            mTextStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
            mTextLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            mUseSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
            a.recycle();
        }
        // Runs the existing text through the overridden setText now that the fields are set.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null or empty text skips conversion and reaches the superclass unchanged.
        if (!TextUtils.isEmpty(text)){
            text = EmojiUtils.getInstance().getEmotionContent(getContext(), this, text.toString());
        }
        super.setText(text, type);
    }

    /**
     * super.setText(CharSequence) dispatches to the overridden two-argument setText, so this
     * reruns the emoji conversion before storing the new size.
     */
    public void setEmojiconSize(int pixels) {
        super.setText(getText());
        mEmojiconSize = pixels;
    }

    public void setUseSystemDefault(boolean useSystemDefault){
        mUseSystemDefault = useSystemDefault;
    }


}
