/*
 * No-argument callback that the dialog helpers run for cancel-style actions.
 */
package com.norleria.butler.common.widget.dialog;

public interface ActionListener {
    void onAction();
}
