/*
 * Shows a list of time strings in the same row layout as the delivery staff list, marking at most
 * one row as selected. The selection changes only through the setter, so binding never picks a row
 * by itself.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;

import java.util.List;

public class ExpressTimeAdapter extends BaseRecyclerAdapter<String> {

    /**
     * -1 means nothing is marked. The setter stores the index without refreshing, so rows show a
     * change on their next bind.
     */
    private int selectedPosition = -1;

    public ExpressTimeAdapter(List<String> data) {
        super(data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public BaseRecyclerViewHolder<String> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_workplace_express_time_select;
    }

    class ViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(String model, int position) {
            tvTime.setText(model);
            // With selectedPosition 2, only the row at position 2 shows the check mark; every
            // other row hides it with GONE.
            if (selectedPosition > -1 && selectedPosition == position) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }
    }
}
