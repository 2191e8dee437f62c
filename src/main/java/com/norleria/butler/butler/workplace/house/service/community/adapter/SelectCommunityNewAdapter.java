/*
 * Backs an expandable list of group names. Each group's children are found in a map keyed by the
 * group's name string. A single selection is kept as a group/child position pair:
 * setSelectedPosition stores it and redraws, and getChildView shows the check mark and highlight
 * color only on the child matching both numbers. Row views are reused through holders that store
 * themselves as the row's tag.
 */
package com.norleria.butler.butler.workplace.house.service.community.adapter;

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

public class SelectCommunityNewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groups;
    /**
     * Every string in groups needs an entry here: with a missing key, get returns null, and
     * getChildrenCount and getChild then throw NullPointerException.
     */
    private Map<String, List<ServiceCenterListBean.SCLGroupsBean>> childrenByGroup;

    /**
     * -1 matches no real position, so no child is checked until setSelectedPosition is called.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public SelectCommunityNewAdapter(Context context, List<String> groups, Map<String, List<ServiceCenterListBean.SCLGroupsBean>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String group = groups.get(groupPosition);
        return childrenByGroup.get(group).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String group = groups.get(groupPosition);
        return childrenByGroup.get(group).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Only the child position is used, so children at the same index in different groups share an
     * id, e.g. (0, 2) and (1, 2) both give 2.
     */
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
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_community_group_new, null);
            groupViewHolder = new GroupViewHolder(convertView);
        } else {
            // Works because each holder's constructor sets itself as its view's tag.
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvGroupName.setText(getGroup(groupPosition).toString());
        return convertView;
    }

    class GroupViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_commnity_child_new, null);
            childViewHolder = new ChildViewHolder(convertView);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ServiceCenterListBean.SCLGroupsBean sclGroupsBean = (ServiceCenterListBean.SCLGroupsBean) getChild(groupPosition, childPosition);
        // Both positions must match: selecting (0, 2) does not mark child 2 of group 1.
        if (selectedGroup == groupPosition && selectedChild == childPosition) {
            childViewHolder.imgChecked.setVisibility(View.VISIBLE);
            childViewHolder.tvChildName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        } else {
            childViewHolder.imgChecked.setVisibility(View.GONE);
            childViewHolder.tvChildName.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        childViewHolder.tvChildName.setText(sclGroupsBean.groupName);
        // A group of three children hides the divider only at child position 2.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            childViewHolder.tvLine.setVisibility(View.GONE);
        } else {
            childViewHolder.tvLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * notifyDataSetChanged redraws the visible rows, which clears the previous check. Passing (-1,
     * -1) clears the selection.
     */
    public void setSelectedPosition(int groupPosition, int childPosition) {
        selectedChild = childPosition;
        selectedGroup = groupPosition;
        notifyDataSetChanged();
    }

    class ChildViewHolder {
        @BindView(R.id.tv_child_name)
        TextView tvChildName;
        @BindView(R.id.img_checked)
        ImageView imgChecked;
        @BindView(R.id.tv_line)
        TextView tvLine;
        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
