// Stand-in for ImmersionBar (com.gyf.barlibrary) BarHide under its obfuscated name com.c.a.b_2, which no registry
// serves for the support library: which system bars to hide.
package com.c.a;

public enum b_2 {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
