/*
 * Shows a short row of text labels, colored by adapter position and separated by a divider line
 * that is hidden after the last label. Each bind reads its own position and the current item
 * count, so colors follow order, not text.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norleria.butler.R;

import java.util.List;

public class HouseLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseLabelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        convertLabel(baseViewHolder, s);
    }

    protected void convertLabel(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_label, s);

        // Positions 0, 1 and 2 get green, blue and rose. Position 3 and any later position fall to
        // the default orange.
        int position = baseViewHolder.getAdapterPosition();
        switch (position){
            case 0:
                baseViewHolder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.label_green));
                break;
            case 1:
                baseViewHolder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.label_blue));
                break;
            case 2:
                baseViewHolder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.label_rose));
                break;
            default:
                baseViewHolder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.label_orange));
                break;
        }
        // With four labels, getItemCount() is 4, so only position 3 loses its divider. A single
        // label never shows one.
        if (position == getItemCount() -  1) {
            baseViewHolder.setVisible(R.id.view_label_line, false);
        } else {
            baseViewHolder.setVisible(R.id.view_label_line, true);
        }
    }
}
