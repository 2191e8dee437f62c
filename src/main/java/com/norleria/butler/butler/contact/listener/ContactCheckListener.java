/*
 * Callback that a selection screen uses to turn the group selection and the select-all state on or
 * off.
 */
package com.norleria.butler.butler.contact.listener;

public interface ContactCheckListener {

    // 设置群选中
    void setGroupSelected(boolean flag);

    // 全选/全不选
    void setAllSelected(boolean flag);
}
