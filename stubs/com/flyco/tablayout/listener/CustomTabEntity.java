// Stand-in for FlycoTabLayout listener.CustomTabEntity, which no registry serves: a tab's title and icons.
// The code reads it under its obfuscated member names (a/b/c) and the real ones; both are here.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    /** getTabTitle */
    String a();

    /** getTabSelectedIcon */
    int b();

    /** getTabUnselectedIcon */
    int c();

    default String getTabTitle() {
        return a();
    }

    default int getTabSelectedIcon() {
        return b();
    }

    default int getTabUnselectedIcon() {
        return c();
    }
}
