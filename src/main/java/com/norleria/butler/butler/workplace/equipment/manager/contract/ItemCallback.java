package com.norleria.butler.butler.workplace.equipment.manager.contract;

/**
 * Reports a selection as the chosen text together with its position.
 */
public interface ItemCallback {
    void onItemSelected(String str,int position);
}
