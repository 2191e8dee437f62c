/*
 * Shows a dialog built from its own layout and style resources; its single confirm button just
 * closes it, so it carries no data and returns no result.
 */
package com.norleria.butler.butler.workplace.house.service.community.dialog;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

public class CommunitySampleDialog extends BaseDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_community_sample;
    }

    @Override
    public int getStyleRes() {
        return R.style.dialog_style_bg_black_r5;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        dismiss();
    }
}
