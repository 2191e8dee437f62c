/*
 * Plain data for one popup row: icon resource, label, marker flag, type.
 */
package com.norleria.butler.common.widget.popwindow;

public class PopupItem {
    public int iconRes;
    public String text;
    public boolean showMsg;
    public int type;
}
