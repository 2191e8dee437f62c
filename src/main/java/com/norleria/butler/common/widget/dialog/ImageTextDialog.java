/*
 * Shows an icon above a message, using values stored by two chained setters. onViewInflated copies
 * them once, so both setters must run before inflation. An icon of zero falls back to the success
 * drawable.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.StringUtils;

public class ImageTextDialog extends BaseDialog {

    @BindView(R.id.img_dialog_icon)
    ImageView imgDialogIcon;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;

    private int iconRes;
    private String content;


    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        imgDialogIcon.setImageResource(iconRes == 0 ? R.drawable.icon_succeed : iconRes);
        // The icon has already been set at this point, so for null or empty content the early
        // return skips only the text and keeps the layout's own text.
        if (!StringUtils.isNotEmpty(content)) return;
        tvDialogContent.setText(content);
    }

    public ImageTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ImageTextDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_icon_text;
    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }
}
