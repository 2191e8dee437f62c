package com.norleria.butler.common.widget;

import android.content.Context;

/**
 * The loading dialog under the widget package; the dialog itself is
 * {@link com.norleria.butler.common.widget.dialog.LoadingDialog}.
 */
public class LoadingDialog extends com.norleria.butler.common.widget.dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
