/*
 * Listener that receives the index of the newly selected tab.
 */
package com.norleria.butler.butler.order.callback;

public interface OrderTabCallback {
    void onTabSelected(int position);
}
