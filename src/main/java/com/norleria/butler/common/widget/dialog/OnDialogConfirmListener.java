package com.norleria.butler.common.widget.dialog;

public interface OnDialogConfirmListener {

    void onConfirm();
}
