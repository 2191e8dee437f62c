/*
 * Backs an ExpandableListView of group names, each expanding to the SCLGroupsBean entries that
 * childrenMap holds under that name, using the work_group and work_child item layouts. Child rows
 * show the bean's groupName. The single child matching the positions passed to setSelectedItem
 * gets a visible check image and the primary dark text colour; all other children are drawn
 * unchecked in black. setSelectedItem ends with notifyDataSetChanged so the list redraws. Holders
 * are kept as view tags so reused rows skip the lookup.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;

import java.util.List;
import java.util.Map;

public class EpdLvSelectCommunityWorkAdapter extends BaseExpandableListAdapter {

    private List<String> groupNames;
    /**
     * Keys must cover every entry of groupNames; the child lookups below call size() or get() on
     * the mapped list directly.
     */
    private Map<String, List<ServiceCenterListBean.SCLGroupsBean>> childrenMap;
    private Context context;
    /**
     * Starts at -1 so no child row is checked before the first setSelectedItem call.
     */
    private int selectedGroupPosition = -1;
    private int selectedChildPosition = -1;

    public EpdLvSelectCommunityWorkAdapter(Context context,
                                           List<String> groupNames,
                                           Map<String, List<ServiceCenterListBean.SCLGroupsBean>> childrenMap) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenMap = childrenMap;
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with groupNames ["X","Y"] and childrenMap.get("X") holding 3 beans,
        // groupPosition 0 returns 3.
        return childrenMap.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_commnity_work_group, null);
            holder = new GroupViewHolder(convertView);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvGroupName.setText(getGroup(groupPosition).toString());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_commnity_work_child, null);
            holder = new ChildViewHolder(convertView);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ServiceCenterListBean.SCLGroupsBean sclGroupsBean = (ServiceCenterListBean.SCLGroupsBean) getChild(groupPosition, childPosition);
        // The selection is a (group, child) pair: group 2 child 1 is checked only when both stored
        // positions equal 2 and 1. Both branches reset visibility and colour so a reused row
        // cannot keep a stale check.
        if (selectedGroupPosition == groupPosition && selectedChildPosition == childPosition) {
            holder.imgChecked.setVisibility(View.VISIBLE);
            holder.tvChildName.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryDark));
        } else {
            holder.imgChecked.setVisibility(View.GONE);
            holder.tvChildName.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        holder.tvChildName.setText(sclGroupsBean.groupName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stores positions rather than the bean, so the mark follows the position if the data is
     * reordered.
     */
    public void setSelectedItem(int groupPosition, int childPosition) {
        selectedChildPosition = childPosition;
        selectedGroupPosition = groupPosition;
        notifyDataSetChanged();
    }

    class GroupViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.img_checked)
        ImageView imgChecked;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
