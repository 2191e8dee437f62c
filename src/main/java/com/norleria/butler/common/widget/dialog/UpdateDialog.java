/*
 * Shows a message with cancel and confirm buttons and an optional single-button mode, configured
 * by chained setters before inflation. onViewInflated applies the content and hides the cancel
 * button and divider in single-button mode. Unlike ImageConfirmDialog, the click handlers call the
 * listener before dismissing. In single-button mode the confirm button leaves the dialog open.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.StringUtils;

public class UpdateDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_divider_line)
    View viewDividerLine;


    private String content;
    private String cancelText;
    private String confirmText;

    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    /**
     * onViewInflated reads this once to hide views, but the confirm handler reads it again at
     * click time.
     */
    private boolean singleButton = false;

    public UpdateDialog setContent(String content) {
        this.content = content;
        return this;
    }


    public UpdateDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public UpdateDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_update;
    }

    @Override
    public int getStyleRes() {
        // This uses style_dialog rather than the black style the sibling dialogs use.
        return R.style.style_dialog;
    }

    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        // Null or empty strings keep the text set in the layout.
        setTextIfNotEmpty(content, tvDialogContent);
        setTextIfNotEmpty(cancelText, btnCancel);
        setTextIfNotEmpty(confirmText, btnConfirm);
        // GONE rather than INVISIBLE, so the hidden cancel button and divider take up no space.
        if (singleButton) {
            btnCancel.setVisibility(View.GONE);
            viewDividerLine.setVisibility(View.GONE);
        }
    }

    private void setTextIfNotEmpty(String str, TextView textView) {
        if (!StringUtils.isNotEmpty(str)) return;
        textView.setText(str);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }


    @Override
    public void onDialogReady() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, the reverse of the order in
                // ImageConfirmDialog.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                UpdateDialog.this.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // In single-button mode confirming never closes the dialog, and since the cancel
                // button is hidden, neither button here closes it.
                if (!singleButton) {
                    UpdateDialog.this.dismiss();
                }

            }
        });
    }

    /**
     * Returns the BaseDialog type, so setters chained after this call can reach only BaseDialog
     * methods.
     */
    public BaseDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }
}
