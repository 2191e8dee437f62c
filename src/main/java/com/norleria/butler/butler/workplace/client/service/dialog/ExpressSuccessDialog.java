/*
 * Bottom dialog shown after an express action, with cancel, self-lifting and success buttons. The
 * self-lifting and success buttons call the matching listener method, cancel only closes the
 * dialog, and every button dismisses it.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.dialog.BaseBottomDialog;

/**
 * 快递成功提示 Dialog
 */
public class ExpressSuccessDialog extends BaseBottomDialog {

    private OnExpressSuccessListener listener;

    public ExpressSuccessDialog(Context context) {
        super(context);
    }

    /**
     * The listener is optional. With none set, the self-lifting and success buttons only dismiss
     * the dialog.
     */
    public void setOnExpressSuccessListener(OnExpressSuccessListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_self_lifting, R.id.btn_success})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The listener interface has no cancel callback, so this case falls through to the
                // shared dismiss below.
                break;
            case R.id.btn_self_lifting:
                if (listener != null) {
                    listener.onSelfLifting();
                }
                break;
            case R.id.btn_success:
                if (listener != null) {
                    listener.onSuccess();
                }
                break;
            default:
                break;
        }
        // This line runs for every button, so the dialog closes even when no listener was set.
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_express_success;
    }

    @Override
    public void initView() {

    }

    /**
     * Dialog 的点击事件回调
     */
    public interface OnExpressSuccessListener {

        void onSuccess();

        void onSelfLifting();
    }
}
