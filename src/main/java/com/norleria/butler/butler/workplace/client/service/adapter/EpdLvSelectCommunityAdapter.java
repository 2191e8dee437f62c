/*
 * Feeds an ExpandableListView with a two-level pick list. Group headers come from groupNames in
 * list order, and each group's children are the SCLGroupsBean list stored in childrenMap under
 * that group's name. getChildView shows each child's groupName and marks only the child whose
 * group and child positions match the pair last stored by setSelectedItem. That call triggers
 * notifyDataSetChanged so visible rows redraw with the new mark. Both row kinds keep their views
 * in holders stored as view tags for reuse.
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

public class EpdLvSelectCommunityAdapter extends BaseExpandableListAdapter {

    private List<String> groupNames;
    /**
     * Every name in groupNames needs an entry here, because getChildrenCount and getChild look the
     * list up by name and use the result without a null check.
     */
    private Map<String, List<ServiceCenterListBean.SCLGroupsBean>> childrenMap;
    private Context context;
    /**
     * -1 in both fields means nothing is selected, so every child row draws unchecked until
     * setSelectedItem is called.
     */
    private int selectedGroupPosition = -1;
    private int selectedChildPosition = -1;

    public EpdLvSelectCommunityAdapter(Context context,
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
        // Example: with groupNames ["A","B"], groupPosition 1 returns the size of
        // childrenMap.get("B").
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_commnity_group, null);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_commnity_child, null);
            holder = new ChildViewHolder(convertView);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ServiceCenterListBean.SCLGroupsBean sclGroupsBean = (ServiceCenterListBean.SCLGroupsBean) getChild(groupPosition, childPosition);
        // Both positions must match, so child 0 of group 1 stays unmarked when the selection is
        // group 0, child 0. Each branch sets both visibility and colour because a recycled row may
        // still carry the mark from another position.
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
     * Only positions are stored, not the bean, so if the lists are reordered the mark stays on the
     * same position.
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
