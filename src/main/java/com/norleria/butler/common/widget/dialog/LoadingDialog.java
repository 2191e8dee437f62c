/*
 * Shows a progress bar with a message. The message is stored by setMessage and copied to the text
 * view once in onViewInflated, so it has to be set before the layout is inflated. One constructor
 * passes a Context to the base class and the other does not.
 */
package com.norleria.butler.common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.pbar_dailog)
    ProgressBar pbarDailog;
    @BindView(R.id.tv_dialog_content)
    TextView tvContent;


    public LoadingDialog() {
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    private String message;

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onViewInflated(View contentView) {
        // There is no emptiness check here, so a null message is passed to setText, which Android
        // shows as empty text.
        tvContent.setText(message);
    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }

    @Override
    public void dismiss() {
        // Only delegates to the base class and adds no behaviour.
        super.dismiss();
    }



}
