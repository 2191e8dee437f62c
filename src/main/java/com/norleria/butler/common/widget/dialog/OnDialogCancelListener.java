package com.norleria.butler.common.widget.dialog;

public interface OnDialogCancelListener {

    void onCancel();
}
