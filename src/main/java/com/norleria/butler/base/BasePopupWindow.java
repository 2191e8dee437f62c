package com.norleria.butler.base;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A PopupWindow that keeps the context it was made for.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }
}
