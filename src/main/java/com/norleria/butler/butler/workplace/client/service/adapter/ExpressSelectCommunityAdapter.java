/*
 * Shows a list of communities, each row giving a name and an address, with a divider under every
 * row but the last. All rows share one layout and holder type.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressCommunityBean;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.List;

public class ExpressSelectCommunityAdapter extends BaseRecyclerAdapter<ExpressCommunityBean.ResultBean> {
    public ExpressSelectCommunityAdapter(List<ExpressCommunityBean.ResultBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder<ExpressCommunityBean.ResultBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_express_select_community;
    }

    class ViewHolder extends BaseRecyclerViewHolder<ExpressCommunityBean.ResultBean> {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ExpressCommunityBean.ResultBean data, int position) {
            // Name and address are set as received, with no fallback for missing values.
            tvTitle.setText(data.com_name);
            tvAddress.setText(data.com_address);

            // The divider is set in both branches because a reused holder may come from the last
            // row. In a list of 4, rows 0 to 2 show the divider and row 3 hides it.
            if (position == getItemCount() - 1) {
                ViewUtils.hideViews(viewLine);
            } else {
                ViewUtils.setViewsVisible(viewLine);
            }
        }
    }
}
