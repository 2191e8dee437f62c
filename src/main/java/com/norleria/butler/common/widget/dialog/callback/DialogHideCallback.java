package com.norleria.butler.common.widget.dialog.callback;

/**
 * Called when a dialog has been hidden; the argument is the dialog.
 */
public interface DialogHideCallback {

    void onHide(Object dialog);
}
