/*
 * Bottom dialog shown after express information is submitted, with cancel and confirm buttons. The
 * listener given to the constructor is told which button was pressed, and either button closes the
 * dialog.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.dialog.BaseBottomDialog;

/**
 * 快递信息提交成功 Dialog
 */
public class ExpressInfoPostSuccessDialog extends BaseBottomDialog {

    private OnExpressInfoActionListener listener;

    public ExpressInfoPostSuccessDialog(Context context, OnExpressInfoActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel(v);
                }
                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    listener.onConfirm(v);
                }
                break;
            default:
                break;
        }
        // Dismissal follows the callback for every click, even when the listener is null, so a
        // listener must not expect the dialog to still be open.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_express_info_post_success;
    }

    /**
     * Nothing to set up beyond the layout, because the buttons are wired through the click
     * annotations.
     */
    @Override
    public void initView() {

    }

    /**
     * 按钮点击的回调接口
     */
    public interface OnExpressInfoActionListener {

        void onCancel(View v);

        void onConfirm(View v);
    }
}
