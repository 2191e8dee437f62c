/*
 * Shows an order's progress log as a list of TaskLogVosBean rows, each with a date, a time and
 * content text. getView reuses recycled rows through the holder kept in the view's tag and passes
 * the item and its position to ViewHolder.bindItem. The first row is drawn in the accent color and
 * every other row in the subtitle color. The item_line view is set gone on the last row, so the
 * styling depends on both position and getCount.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.order.bean.OrderDetailBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class OrderProgressStateAdapter extends BasicAdapter<OrderDetailBean.TaskLogVosBean> {

    public OrderProgressStateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orderflow, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item may be null; bindItem still styles the row in that case.
        OrderDetailBean.TaskLogVosBean item = getItem(position);
        holder.bindItem(item, position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_orderflow_create_time_day)
        TextView mDayTime;
        @BindView(R.id.item_orderflow_create_time_hour)
        TextView mHourTime;
        @BindView(R.id.item_orderflow_content)
        TextView mContent;
        @BindView(R.id.item_line)
        View itemLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * Colors and line visibility are set again on every bind because recycled rows carry over
         * the previous row's state. Text is written only for a non-null item.
         */
        private void bindItem(OrderDetailBean.TaskLogVosBean taskFlowResponse, int position) {
            //处理字体颜色
            if (position == 0) {
                applyTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                applyTextColor(ContextCompat.getColor(mContext, R.color.color_text_subtitle));
            }

            //处理竖线
            if (position == getCount() - 1 || getCount() == 1) {
                ViewUtils.setGone(true, itemLine);
            } else {
                ViewUtils.setGone(false, itemLine);
            }

            if(taskFlowResponse != null){
                mContent.setText(taskFlowResponse.content);
                // Both time fields format the same createAt value, split into a yyyy-MM-dd date
                // and an HH:mm time.
                mDayTime.setText(DateUtils.format("yyyy-MM-dd", taskFlowResponse.createAt));
                mHourTime.setText(DateUtils.format("HH:mm", taskFlowResponse.createAt));
            }
        }

        /**
         * All three texts share one color so the whole row is highlighted or dimmed together.
         */
        private void applyTextColor(int color) {
            mDayTime.setTextColor(color);
            mHourTime.setTextColor(color);
            mContent.setTextColor(color);
        }
    }
}
