/*
 * Shows a confirm-style message dialog. Its title, text, button labels, button colours and
 * visibility come from its private fields, which are applied once the layout is inflated. Each
 * button runs its optional listener and then dismisses the dialog.
 */
package com.norleria.butler.butler.workplace.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

/**
 * 二维码异常提示框
 */
public class QrErrorDialog extends BaseDialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_divider_line)
    View viewDividerLine;

    private String titleText;
    private String contentText;

    private String cancelText;
    private String confirmText;

    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    /**
     * Both default to false, so unless they are set, the title is hidden and only the cancel
     * button shows.
     */
    private boolean showTitle;
    private boolean showConfirm;
    /**
     * A value of 0 means onViewInflated uses the default colour resource instead.
     */
    private int cancelColor;
    private int confirmColor;


    @Override
    public void onViewInflated(View containerView) {
        super.onViewInflated(containerView);

        // The divider line is hidden and shown together with the confirm button.
        ViewUtils.setViewsHidden(!showConfirm, btnConfirm, viewDividerLine);
        ViewUtils.setViewsHidden(!showTitle, tvDialogTitle);
        // Empty text leaves the layout's own text in place.
        setTextIfNotEmpty(titleText, tvDialogTitle);
        setTextIfNotEmpty(contentText, tvDialogContent);
        setTextIfNotEmpty(cancelText, btnCancel);
        setTextIfNotEmpty(confirmText, btnConfirm);
        // Because 0 is read as "not set", a colour value of 0 cannot be applied explicitly.
        btnCancel.setTextColor(cancelColor == 0 ? ResourceHelper.getColor(R.color.color_dialog_btn_not_recommend) : cancelColor);
        btnConfirm.setTextColor(confirmColor == 0 ? ResourceHelper.getColor(R.color.white) : confirmColor);
    }

    private void setTextIfNotEmpty(String text, TextView textView) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
        }
    }

    @Override
    public void onDialogReady() {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_confirm;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
