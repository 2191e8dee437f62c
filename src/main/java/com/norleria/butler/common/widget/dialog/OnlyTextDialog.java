/*
 * Shows a single message, stored by setContent and copied to the text view once when the layout is
 * inflated.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

public class OnlyTextDialog extends BaseDialog {


    @BindView(R.id.tv_dialog_content)
    TextView tvContent;


    private String content;

    public OnlyTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_only_text;
    }

    @Override
    public void onViewInflated(View contentView) {
        // No emptiness check, so null content clears the layout's text instead of keeping it.
        tvContent.setText(content);

    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }
}
