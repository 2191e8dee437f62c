package com.norleria.butler.common.widget.dialog;

import com.norleria.butler.base.BaseDialog;

/**
 * The confirm dialogs of {@link Dialogs} for callers with OnDialogCancelListener and
 * OnDialogConfirmListener. A null text or a 0 colour keeps the dialog's default.
 */
public class CommonDialog {

    /**
     * Content with a cancel and a confirm button.
     */
    public static BaseDialog showConfirmDialog(boolean cancelable, String content, String cancelText, int cancelColor,
                                               String confirmText, int confirmColor,
                                               OnDialogCancelListener cancelListener,
                                               OnDialogConfirmListener confirmListener) {
        return Dialogs.showUntitledConfirmDialog(cancelable, content, cancelText, cancelColor, confirmText, confirmColor,
                toAction(cancelListener), toConfirm(confirmListener));
    }

    /**
     * Title and content with two buttons: the left one calls cancelListener, the right one
     * confirmListener.
     */
    public static BaseDialog showTwoButtonDialog(boolean cancelable, String title, String content, String leftText,
                                                 int leftColor, String rightText, int rightColor,
                                                 OnDialogCancelListener cancelListener,
                                                 OnDialogConfirmListener confirmListener) {
        return Dialogs.showFullConfirmDialog(cancelable, title, content, leftText, leftColor, rightText, rightColor,
                toAction(cancelListener), toConfirm(confirmListener));
    }

    private static ActionListener toAction(final OnDialogCancelListener listener) {
        return listener == null ? null : new ActionListener() {
            @Override
            public void onAction() {
                listener.onCancel();
            }
        };
    }

    private static ConfirmListener toConfirm(final OnDialogConfirmListener listener) {
        return listener == null ? null : new ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }
        };
    }
}
