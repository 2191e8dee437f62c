/*
 * Abstract LinearLayout base whose constructors store the context and a false initialized flag,
 * then call the subclass's init().
 */
package com.norleria.butler.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SimpleLinearLayout extends LinearLayout {
    protected Context context;
    protected View contentView;
    protected AtomicBoolean initialized;

    public SimpleLinearLayout(Context context) {
        super(context);
        this.context = context;
        initialized = new AtomicBoolean(false);
        // init() runs inside the constructor chain, before any field initializers of the subclass
        // are applied.
        init();
    }

    public SimpleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialized = new AtomicBoolean(false);
        init();
    }

    protected abstract void init();
}
