package com.evdetra.sdk.act.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdetra.sdk.base.BaseEvdeTraAdapter;
import com.evdetra.sdk.model.ResultFlows;
import com.evdetra.sdk.utils.StringUtils;

import java.util.List;

/**
 * 余额明细：每行为说明、时间与收支金额
 */
public class BalanceDetailAdapter extends BaseEvdeTraAdapter<ResultFlows.Flow> {

    public BalanceDetailAdapter(Context context, List<ResultFlows.Flow> flows) {
        super(context);
        add(flows);
    }

    /** 加载下一页：追加到列表末尾 */
    public void updateData(List<ResultFlows.Flow> flows) {
        items.addAll(flows);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ResultFlows.Flow flow = getItem(position);
        TextView title = ViewHolder.get(view, android.R.id.text1);
        TextView detail = ViewHolder.get(view, android.R.id.text2);
        title.setText(StringUtils.formatNullString(flow.getRemark()) + "    "
                + ("2".equals(flow.getType()) ? "-" : "+") + flow.getAmount());
        detail.setText(flow.getCreateDate() == null ? "" : StringUtils.formatDate(flow.getCreateDate()));
        return view;
    }
}
