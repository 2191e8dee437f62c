/*
 * Lists the log entries of a bonus order's tracking as a timeline. getView reuses a row through
 * the holder tag, has the holder fill text and colours, and then sets the connector lines for the
 * last row. The first entry is drawn in the accent colour and later ones in the subtitle colour.
 * The last row has both lines hidden, so the timeline ends there.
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
import com.norleria.butler.butler.order.bean.BonusOrderTrackingBean;
import com.norleria.butler.common.utils.DateUtils;
import com.norleria.butler.common.utils.ViewUtils;

public class OrderLogListStateAdapter extends BasicAdapter<BonusOrderTrackingBean.ResultBean.TaskLogsBean> {

    public OrderLogListStateAdapter(Context mComxt) {
        super(mComxt);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is referenced by its full R class name, which is the same R imported
            // above.
            convertView = LayoutInflater.from(mContext).inflate(com.norleria.butler.R.layout.item_orderflow, null);
            holder = new ViewHolder(convertView);
        } else {
            // The holder tagged itself in its constructor, which makes this cast possible.
            holder = (ViewHolder) convertView.getTag();
        }
        // bindData runs first, so the last-row visibility set just below overrides what bindData
        // did to itemLine.
        holder.bindData(getItem(position), position);
        // For a list of 3, only position 2 matches and loses both lines, while positions 0 and 1
        // keep itemLine2.
        if (position == getList().size() - 1) {
            holder.itemLine.setVisibility(View.GONE);
            holder.itemLine2.setVisibility(View.GONE);
        } else {
            // itemLine2 must be shown again here because a recycled view may have been the last
            // row, where it was set to GONE. itemLine is left to bindData.
            holder.itemLine2.setVisibility(View.VISIBLE);
        }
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
        @BindView(R.id.item_line2)
        View itemLine2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * Sets the colours first and the connector line next, then the texts, which are set only
         * when the entry is not null.
         */
        private void bindData(BonusOrderTrackingBean.ResultBean.TaskLogsBean order, int position) {

            // Position 0 gets colorAccent and every other position gets color_text_subtitle.
            // Because a colour is applied on every bind, recycled rows never keep the first row's
            // highlight.
            int color = position == 0 ? ContextCompat.getColor(mContext, R.color.colorAccent) : ContextCompat.getColor(mContext, R.color.color_text_subtitle);
            applyTextColor(color);

            // The condition is true for the last row, and also for position 0 when only one entry
            // exists.
            ViewUtils.setViewInvisible(position == getCount() - 1 || getCount() == 1, itemLine);
            // A null entry keeps the colours just applied but leaves the recycled text unchanged.
            if (null != order) {
                mContent.setText(order.content);
                // mDayTime shows the calendar date (yyyy-MM-dd) and mHourTime the clock time
                // (HH:mm, e.g. "09:30"); updateAt is read as milliseconds.
                mDayTime.setText(DateUtils.formatDateMillis("yyyy-MM-dd", order.updateAt));
                mHourTime.setText(DateUtils.formatDateMillis("HH:mm", order.updateAt));
            }
        }

        private void applyTextColor(int color) {
            mDayTime.setTextColor(color);
            mHourTime.setTextColor(color);
            mContent.setTextColor(color);
        }
    }
}
