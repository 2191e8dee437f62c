package com.norleria.butler.common.widget.pickerview.listener;

/**
 * The name some pages give to {@link com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener}.
 */
public interface OnTimeSelectListener extends com.norleria.butler.common.widget.picker.listener.OnTimeSelectListener {
}
