/*
 * ActionListener whose onAction does nothing, used where a dialog needs one.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter

import com.norleria.butler.common.widget.dialog.ActionListener

internal object NoopDialogListener : ActionListener {
    override fun onAction() {}
}
