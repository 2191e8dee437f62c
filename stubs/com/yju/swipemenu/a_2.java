// Stand-in for SwipeMenuListView (com.yju.swipemenu) SwipeMenu under its obfuscated name a_2, which no registry
// serves: the same menu, with addMenuItem as a(d_2).
package com.yju.swipemenu;

import android.content.Context;

public class a_2 extends SwipeMenu {
    public a_2(Context context) {
        super(context);
    }

    /** addMenuItem */
    public void a(d_2 item) {
        addMenuItem(item);
    }
}
