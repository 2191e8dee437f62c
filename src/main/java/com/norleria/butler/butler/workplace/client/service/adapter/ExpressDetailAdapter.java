/*
 * Renders the delivery steps of an express record as a vertical timeline in a RecyclerView, using
 * one layout and one holder type. Each holder's bindData styles its row from its position: row 0
 * is highlighted, later rows are gray, and the last row drops its lower connector lines. Because
 * holders are reused, every path sets the visibility of all three lines and all text and dot
 * colors.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.base.BaseRecyclerViewHolder;
import com.norleria.butler.butler.workplace.client.service.bean.ExpressDetailBean;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;

import java.util.List;

public class ExpressDetailAdapter extends BaseRecyclerAdapter<ExpressDetailBean.ResultBean.DeliveryListBean> {

    public ExpressDetailAdapter(List<ExpressDetailBean.ResultBean.DeliveryListBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder<ExpressDetailBean.ResultBean.DeliveryListBean> newViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_express_detail;
    }

    /**
     * Its fields are filled by ExpressDetailAdapter$ViewHolder_ViewBinding, whose assignments rely
     * on these names and types matching.
     */
    class ViewHolder extends BaseRecyclerViewHolder<ExpressDetailBean.ResultBean.DeliveryListBean> {

        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rb_state)
        RoundButton rbState;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(ExpressDetailBean.ResultBean.DeliveryListBean deliveryListBean, int position) {
            // Row 0 has no line above its dot; its status text is red, its other text uses the
            // title color, and its dot is filled red with a light rim.
            if (0 == position){
                ViewUtils.hideViews(viewLineTop);
                ViewUtils.setViewsVisible(viewLineBottom,viewLine);
                tvState.setTextColor(itemView.getResources().getColor(R.color.norleria_red));
                tvTime.setTextColor(itemView.getResources().getColor(R.color.color_text_title));
                tvInfo.setTextColor(itemView.getResources().getColor(R.color.color_text_title));
                rbState.setStrokeColor(itemView.getResources().getColor(R.color.color_EEBABF));
                rbState.setSolidColor(itemView.getResources().getColor(R.color.norleria_red));
            } else {
                // All other rows show both connectors, gray text, and a gray dot with a
                // transparent stroke.
                ViewUtils.setViewsVisible(viewLineTop, viewLineBottom, viewLine);
                tvState.setTextColor(itemView.getResources().getColor(R.color.color_text_subtitle));
                tvTime.setTextColor(itemView.getResources().getColor(R.color.color_text_subtitle));
                tvInfo.setTextColor(itemView.getResources().getColor(R.color.color_text_subtitle));
                rbState.setStrokeColor(itemView.getResources().getColor(R.color.transparent));
                rbState.setSolidColor(itemView.getResources().getColor(R.color.color_btn_disable));

            }

            // Only the time passes through orEmpty; status and info are set as received.
            tvTime.setText(StringUtils.orEmpty(deliveryListBean.time));
            tvState.setText(deliveryListBean.status);
            tvInfo.setText(deliveryListBean.info);

            // Runs after the position-0 branch, so in a one-row list the top and bottom connectors
            // are both hidden, leaving only the dot; in a list of 3, row 2 hides its lower lines
            // but keeps the top one.
            if (position == getItemCount() - 1){
                ViewUtils.hideViews(viewLineBottom,viewLine);
            }

        }
    }
}
