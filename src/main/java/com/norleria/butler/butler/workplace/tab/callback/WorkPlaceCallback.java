package com.norleria.butler.butler.workplace.tab.callback;

/**
 * Host hook for a workplace tab: status counts, refresh and the selected service centre id.
 */
public interface WorkPlaceCallback {
    void onStatusCounts(int waiting, int delivering, int completed);

    void refresh();

    String getCenterId();
}
