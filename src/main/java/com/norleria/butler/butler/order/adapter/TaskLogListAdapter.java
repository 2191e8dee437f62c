/*
 * Shows a task's log entries as rows of text with a formatted time, drawing the first entry with
 * its own line and dot. getView inflates or reuses a row, and the ViewHolder binds its views once
 * and rides along in the row's tag. bindData then fills the row for each position.
 */
package com.norleria.butler.butler.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.base.BasicAdapter;
import com.norleria.butler.butler.order.bean.BonusOrderTrackingBean;
import com.norleria.butler.common.utils.DateUtils;

public class TaskLogListAdapter extends BasicAdapter<BonusOrderTrackingBean.ResultBean.OrderLogisticsBean> {
    public TaskLogListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // With no recycled view, the row is inflated without a parent and the new holder stores
        // itself as the view's tag. A recycled view gives its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_flow_tracking, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(getItem(position),position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_orderflow_content)
        TextView itemOrderflowContent;
        @BindView(R.id.item_orderflow_create_time_day)
        TextView itemOrderflowCreateTimeDay;
        @BindView(R.id.item_line)
        View itemLineFirst;
        @BindView(R.id.item_line_common)
        View itemLineCommon;
        @BindView(R.id.item_point)
        ImageView itemPoint;
        @BindView(R.id.item_point_common)
        ImageView itemPointCommon;
        @BindView(R.id.rl_orderflow)
        RelativeLayout rlOrderFlow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

       /**
        * Position 0 shows the first-entry line and dot and hides the common ones; every other
        * position does the reverse. Both pairs are set each time because rows are reused.
        */
       private void bindData(BonusOrderTrackingBean.ResultBean.OrderLogisticsBean itemBean, int position) {
            itemLineFirst.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            itemLineCommon.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            itemPoint.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            itemPointCommon.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // A null item leaves both texts as they were.
            if (itemBean != null) {
                itemOrderflowContent.setText(itemBean.content);
                itemOrderflowCreateTimeDay.setText(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm", itemBean.time));
            }
        }
    }
}
