package com.evdetra.sdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evdetra.sdk.EvdeTraManager;

/**
 * 提现手续费确认
 */
public class WithdraConfirmDialog {
    public interface WithdrawConfirmCallback {
        void callBack();
    }

    private final WithdrawConfirmCallback callback;
    private String message;

    public WithdraConfirmDialog(WithdrawConfirmCallback callback) {
        this.callback = callback;
    }

    public void setWithdrawMessage(String message) {
        this.message = message;
    }

    public void showDialog() {
        new AlertDialog.Builder(EvdeTraManager.currentActivity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认提现", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.callBack();
                    }
                })
                .show();
    }
}
