/*
 * Feeds a ListView with one text row per schedule entry. Each row shows name:startTime~endTime,
 * and rows are reused through a ViewHolder kept in each view's tag.
 */
package com.norleria.butler.butler.mine.workplan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.workplan.bean.ScheduleBean;

import java.util.ArrayList;

/**
 * description: ScheduleListAdapter 日程列表ListView Adapter
 */
public class ScheduleListAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<ScheduleBean.ResultBean.DataBean> scheduleList;

    /**
     * Keeps the caller's list itself, not a copy, so its changes show after a refresh; it must be
     * non-null for getCount.
     */
    public ScheduleListAdapter(Context context, ArrayList<ScheduleBean.ResultBean.DataBean> scheduleList) {
        this.mContext = context;
        this.scheduleList = scheduleList;
    }

    @Override
    public int getCount() {
        return scheduleList.size();
    }

    @Override
    public Object getItem(int position) {
        return scheduleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated afresh; with a null parent, the layout root's
        // layout parameters are not applied.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.schedule_plan_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Name A, start 9:00 and end 18:00 show as A:9:00~18:00; a null field appears as the text
        // null.
        holder.scheduleTv.setText(scheduleList.get(position).name + ":" + scheduleList.get(position).startTime + "~" + scheduleList.get(position).endTime);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.schedule_tv)
        TextView scheduleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
