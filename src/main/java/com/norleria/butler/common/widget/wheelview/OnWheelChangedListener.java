package com.norleria.butler.common.widget.wheelview;

/**
 * The wheel's current item changed, by the user or by setCurrentItem.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
