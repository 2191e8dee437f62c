package com.norleria.butler.common.widget.picker.listener;

/**
 * The wheels of an options picker came to rest on these indices.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3);
}
