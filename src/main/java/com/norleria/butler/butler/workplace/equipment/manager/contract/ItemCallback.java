package com.norleria.butler.butler.workplace.equipment.manager.contract;

/**
 * Reports the text typed into a row together with the row's position.
 */
public interface ItemCallback {
    void onValueChanged(String value,int position);
}
