/*
 * An EditText that shifts the canvas so its hint and compound drawables appear centred
 * horizontally, and that passes Enter presses to an OnSearchClickListener. onFocusChange sets
 * skipCustomDraw when an empty field gains focus, so onDraw falls back to plain drawing. onKey
 * records whether the last key was Enter, and while it was, focus changes leave the drawing mode
 * alone. On Enter the soft keyboard is hidden and the listener is called when the key is released.
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SearchEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener {
    private static final String TAG = "SearchEditText";
    private OnSearchClickListener onSearchClickListener;

    public interface OnSearchClickListener {
        void onSearchClick(SearchEditText view);
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public SearchEditText(Context context) {
        this(context, null);
        initListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        initListeners();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    private void initListeners() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
    }


    private boolean skipCustomDraw = false;
    private boolean enterPressed = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if (skipCustomDraw) {
            super.onDraw(canvas);
        } else {
            // Index 0 is the left drawable and index 2 the right; the top and bottom drawables are
            // ignored.
            Drawable[] drawables = getCompoundDrawables();
            Drawable left = drawables[0];
            Drawable right = drawables[2];
            // These calls only translate the canvas, and super.onDraw then draws the hint and
            // drawables within the shifted canvas.
            drawCompoundDrawable(left, canvas);
            drawCompoundDrawable(right, canvas);
            super.onDraw(canvas);
        }
    }


    public void drawCompoundDrawable(Drawable drawable, Canvas canvas) {
        if (drawable != null) {
            String hin = getHint() == null ? "" : getHint().toString();
            float len = getPaint().measureText(hin);
            int padding = getCompoundDrawablePadding();
            // This is the width of the hint, padding and drawable taken as one block. For example,
            // a view 400 wide with a 100-wide block and no padding shifts the canvas by 150.
            float width = len + drawable.getIntrinsicWidth() + padding;
            if (drawable == getCompoundDrawables()[0]) {
                canvas.translate((getWidth() - width - getPaddingLeft() - getPaddingRight()) / 2, 0);
            } else {
                // 调整右侧padding
                setPadding(getPaddingLeft(), getPaddingTop(), (int) (getWidth() - width - getPaddingLeft()), getPaddingBottom());
                canvas.translate((getWidth() - width - getPaddingLeft()) / 2, 0);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange execute");
        if (!enterPressed) {
            if (TextUtils.isEmpty(getText().toString())) {
                // Only an empty field changes modes: gaining focus returns to plain drawing, and
                // losing focus restores the centred layout.
                skipCustomDraw = hasFocus;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any other key clears the flag, so later focus changes again affect the drawing mode.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        if (enterPressed && onSearchClickListener != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            // Enter sends both a down and an up event, and calling only on ACTION_UP fires the
            // search once per press.
            if(event.getAction() == KeyEvent.ACTION_UP)
                onSearchClickListener.onSearchClick(this);
        }
        // Returning false leaves the key to the default handling as well.
        return false;
    }
}
