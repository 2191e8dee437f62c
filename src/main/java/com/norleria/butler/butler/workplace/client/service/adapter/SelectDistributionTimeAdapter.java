/*
 * Shows a list of time strings in which one row, tracked by the adapter's selected position, is
 * drawn in the highlight color and the rest in dark gray. Holders read that shared position when
 * they bind, so a caller that changes it must also have the rows rebound for the colors to update.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.List;

public class SelectDistributionTimeAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made. There is no range
     * check, so a value outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public SelectDistributionTimeAdapter(List<String> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder<String> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_express_input_time;
    }

    class ViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(String s, int position) {
            tvData.setText(s);
            // Compared on every bind, so a recycled holder takes the color that matches its
            // current position.
            if (position == selectedPosition) {
                tvData.setTextColor(ResourceHelper.getColor(R.color.color_highlight));
            } else {
                tvData.setTextColor(ResourceHelper.getColor(R.color.gray_333333));
            }

            // The last row hides its divider; with three times, only rows 0 and 1 show it.
            if (position == getItemCount() - 1) {
                ViewUtils.hideViews(viewLine);
            } else {
                ViewUtils.setViewsVisible(viewLine);
            }
        }
    }
}
