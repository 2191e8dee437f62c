package com.norleria.butler.common.widget.picker.listener;

/**
 * An apartment type was picked: rooms, halls and bathrooms.
 */
public interface OnRoomStyleSelectListener {

    void onRoomStyleSelect(String room, String hall, String guard);
}
