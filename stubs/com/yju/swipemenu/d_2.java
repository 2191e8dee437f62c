// Stand-in for SwipeMenuListView (com.yju.swipemenu) SwipeMenuItem under its obfuscated name d_2, which no registry
// serves: the same menu button, with its setters under the obfuscated names.
package com.yju.swipemenu;

import android.content.Context;

public class d_2 extends SwipeMenuItem {
    public d_2(Context context) {
        super(context);
    }

    /** setBackground */
    public void c(int resId) {
        setBackground(resId);
    }

    /** setWidth */
    public void d(int width) {
        setWidth(width);
    }

    /** setTitle */
    public void a(String title) {
        setTitle(title);
    }

    /** setTitleSize */
    public void a(int titleSize) {
        setTitleSize(titleSize);
    }

    /** setTitleColor */
    public void b(int titleColor) {
        setTitleColor(titleColor);
    }
}
