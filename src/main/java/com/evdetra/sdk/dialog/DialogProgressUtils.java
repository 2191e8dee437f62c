/*
 * Keeps one transparent progress dialog per context. getInstance replaces the shared instance when
 * a different context is passed, showDialog builds a HoloProgressDialog lazily and shows it only
 * if hidden, and dismiss hides it only if showing. setNullInstance clears both statics, so the
 * next call starts fresh.
 */
package com.evdetra.sdk.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

import com.evdetra.sdk.R;

public class DialogProgressUtils {
    private static DialogProgressUtils instance;
    private static Context mContext;//上下文
    private ProgressDialog dialog;//透明进度条


    public DialogProgressUtils(Context context) {
        mContext = context;
    }

    public static synchronized DialogProgressUtils getInstance(Context context) {
        // Contexts are compared by reference; a new context gets a new instance that has no dialog
        // yet.
        if (instance == null || mContext != context) {
            instance = new DialogProgressUtils(context);
        }
        return instance;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new HoloProgressDialog(mContext, R.style.ProgressDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);//设置点击进度对话框外的区域对话框消失
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void setNullInstance() {
        instance = null;
        mContext = null;
    }
}
