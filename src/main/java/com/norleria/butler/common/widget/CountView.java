package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An unread badge: hidden at 0, "99+" above 99.
 */
public class CountView extends TextView {

    private int count;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setCount(0);
    }

    public void setCount(int count) {
        this.count = count;
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public int getCount() {
        return count;
    }
}
