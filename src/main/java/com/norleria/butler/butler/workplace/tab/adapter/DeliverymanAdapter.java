/*
 * Lists delivery staff as rows showing a name, with a check mark on the one selected index. The
 * selection is a single adapter-wide field: callers can set it, and row binding can also fill it
 * in, so which row is marked depends on which rows have been bound.
 */
package com.norleria.butler.butler.workplace.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.workplace.tab.bean.DeliverymanBean;

import java.util.List;

public class DeliverymanAdapter extends BaseRecyclerAdapter<DeliverymanBean.ResultBean> {

    /**
     * -1 means no row is selected; any other value is an adapter position.
     */
    public int selectedPosition = -1;

    public DeliverymanAdapter(List<DeliverymanBean.ResultBean> data) {
        super(data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public BaseRecyclerViewHolder<DeliverymanBean.ResultBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_workplace_express_time_select;
    }

    class ViewHolder extends BaseRecyclerViewHolder<DeliverymanBean.ResultBean> {

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DeliverymanBean.ResultBean model, int position) {
            tvTime.setText(model.fullName);
            // Preselect the current user when nothing has been selected yet
            if (selectedPosition == -1) {
                // The user id is compared as a string, so the numeric model id is turned into text
                // first. The first bound row whose id matches becomes the selection, and no other
                // row can take it while it stays set.
                if (AccountManager.getInstance().getButlerUserId().equals(model.id + "")) {
                    selectedPosition = position;
                }
            }
            if (selectedPosition > -1 && selectedPosition == position) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }
    }
}
