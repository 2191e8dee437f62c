/*
 * Shows a list of close-reason strings, each with a checkbox, where at most one position counts as
 * selected. toggleSelectedPosition changes that selection, and bindReason reads it back whenever a
 * row is drawn.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;

public class CloseReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as checked until it is toggled; -1 means nothing is
     * selected.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseViewHolder helper, String reason) {
        bindReason(helper, reason);
    }

    protected void bindReason(BaseViewHolder helper, String reason) {
        helper.setText(R.id.tv_close_item_reson, reason);
        CheckBox checkBox = helper.getView(R.id.cb_close_item);
        // Matches by text, not by position, so every row whose string equals the selected one is
        // checked.
        if (selectedPosition != -1 && mData.get(selectedPosition).equals(reason)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        helper.setVisible(R.id.line, false);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        super.setEmptyView(layoutResId, viewGroup);
    }

    public CloseReasonAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Toggling the selected position again clears it to -1. This does not redraw any rows, so the
     * caller must notify the adapter before the checkboxes change.
     */
    public void toggleSelectedPosition(int position) {
        if (position == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }
    }
}
