package com.norleria.butler.common.widget.contrarywind.listener;

/**
 * Called when the wheel comes to rest on an item after the user turned it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
