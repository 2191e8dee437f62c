package com.evdetra.sdk.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evdetra.sdk.EvdeTraManager;

/**
 * 银行卡需重新验证的提示，确认后去验证码页
 */
public class BindCardTipDialog {
    public interface ComfirmCallBack {
        void comfirm();
    }

    private final ComfirmCallBack callBack;

    public BindCardTipDialog(ComfirmCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog() {
        new AlertDialog.Builder(EvdeTraManager.currentActivity)
                .setMessage("该银行卡需重新验证手机号后才能支付")
                .setNegativeButton("取消", null)
                .setPositiveButton("去验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.comfirm();
                    }
                })
                .show();
    }
}
