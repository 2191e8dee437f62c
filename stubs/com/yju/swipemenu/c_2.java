// Stand-in for SwipeMenuListView (com.yju.swipemenu) SwipeMenuCreator under its obfuscated name c_2, which no
// registry serves: the same creator, called as a(a_2).
package com.yju.swipemenu;

public interface c_2 extends SwipeMenuCreator {
    /** create */
    void a(a_2 menu);

    @Override
    default void create(SwipeMenu menu) {
        a((a_2) menu);
    }
}
