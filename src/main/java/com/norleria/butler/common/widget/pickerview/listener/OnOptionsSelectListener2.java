package com.norleria.butler.common.widget.pickerview.listener;

/**
 * The name some pages give to {@link com.norleria.butler.common.widget.picker.listener.OnOptionsSelectListener2}.
 */
public interface OnOptionsSelectListener2 extends com.norleria.butler.common.widget.picker.listener.OnOptionsSelectListener2 {
}
