package com.norleria.butler.butler.mine.userinfo.listener;

import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Callback pair: onResult passes an untyped result object, and showTagLayouts hands over the built
 * LinearLayout rows for tags.
 */
public interface UserInfoLayoutListener {
    void onResult(Object data);

    void showTagLayouts(ArrayList<LinearLayout> tagLayouts);
}
