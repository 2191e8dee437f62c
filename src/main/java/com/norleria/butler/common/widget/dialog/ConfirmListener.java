/*
 * No-argument callback that the dialog helpers run when confirm is clicked.
 */
package com.norleria.butler.common.widget.dialog;

/**
 * 一些需要确认的dialog的确定点击事件的监听器
 */

public interface ConfirmListener {
    void onConfirm();
}
