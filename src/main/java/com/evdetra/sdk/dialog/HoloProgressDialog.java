/*
 * ProgressDialog with a custom layout whose message view shows a stored text, which defaults to
 * the loading text when none was given. setMessage may run before or after onCreate. It always
 * stores the text, but updates the view only once onCreate has found it.
 */
package com.evdetra.sdk.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evdetra.sdk.R;

public class HoloProgressDialog extends ProgressDialog {

    private CharSequence mMessageStr;

    private TextView mMessageView;

    public HoloProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evdetra_progress_layout_holo);
        setCanceledOnTouchOutside(true);//设置点击进度对话框外的区域对话框消失
        setCancelable(true);
        mMessageView = (TextView) findViewById(R.id.progress_message);

        // A null message becomes the default text and keeps the layout's visibility, an empty one
        // hides the view, and any other text shows it.
        if (mMessageStr == null) {
            mMessageStr = "加载中...";
        } else if (mMessageStr.length() < 1) {
            mMessageView.setVisibility(View.GONE);
        } else {
            mMessageView.setVisibility(View.VISIBLE);
        }
        mMessageView.setText(mMessageStr);
        // Returning false leaves every key to default handling, so with setCancelable(true) the
        // back key cancels the dialog.
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });

    }

    @Override
    public void setMessage(CharSequence msg) {
        if (msg == null) {
            msg = "加载中...";
        }
        mMessageStr = msg;
        // Before onCreate the view is still null, so the text is only stored and applied later by
        // onCreate.
        if (mMessageView != null) {
            if (msg.length() < 1) {
                mMessageView.setVisibility(View.GONE);
            } else {
                mMessageView.setVisibility(View.VISIBLE);
            }
            mMessageView.setText(msg);
        }
    }

    @Override
    public void setOnKeyListener(OnKeyListener onKeyListener) {
        super.setOnKeyListener(onKeyListener);
    }
}
