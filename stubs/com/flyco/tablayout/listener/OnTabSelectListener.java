// Stand-in for FlycoTabLayout listener.OnTabSelectListener, which no registry serves: told when a tab is selected
// or tapped again. Callers override either the real names or the obfuscated ones (a = onTabSelect,
// b = onTabReselect); each pair forwards to the other, so an implementation overrides one of each pair.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    default void onTabSelect(int position) {
        a(position);
    }

    default void onTabReselect(int position) {
        b(position);
    }

    default void a(int position) {
        onTabSelect(position);
    }

    default void b(int position) {
        onTabReselect(position);
    }
}
