package com.norleria.butler.butler.workplace.tab.callback;

/**
 * Host hook for a workplace tab: selection, refresh and title.
 */
public interface WorkPlaceCallback {
    void onSelected(int position, int positionTitle, int total);

    void refresh();

    String getTitle();
}
