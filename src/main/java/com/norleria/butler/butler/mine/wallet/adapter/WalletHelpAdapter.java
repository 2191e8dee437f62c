/*
 * Supplies an ExpandableListView with help topics. Each WalletHelpBean is a group that shows its
 * title and an arrow, and each ChildBean in its childList is a child row that shows its content.
 * Group and child views are reused through the holder stored as the view's tag, and ButterKnife
 * fills the holder fields from the layout. The adapter keeps a reference to the list it is given,
 * so changes to that list appear once the list view asks the adapter again.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.mine.wallet.bean.WalletHelpBean;

import java.util.List;

public class WalletHelpAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<WalletHelpBean> groups;

    public WalletHelpAdapter(Context context, List<WalletHelpBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as no groups. Most other methods index groups directly, so
        // they need it non-null whenever a count above zero is reported.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose childList is null has no children.
        return groups.get(groupPosition).childList == null ? 0 : groups.get(groupPosition).childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null, without throwing, for a position outside 0 to count minus one.
        return groupPosition >= 0 && groupPosition <= getGroupCount() - 1 ? groups.get(groupPosition) : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Gives null when the group position is out of range, the child list is null or empty, or
        // the child position is outside the list. For a group with three children, position 3
        // gives null.
        if (groupPosition >= 0 && groupPosition <= groups.size() - 1) {
            List<WalletHelpBean.ChildBean> list = groups.get(groupPosition).childList;
            if (list != null  && list.size() != 0) {
                return childPosition >= 0 && childPosition <= list.size() - 1 ? list.get(childPosition) : null;
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the beans' hashCode. WalletHelpBean and ChildBean do not override it, so
        // an id follows the object itself, which is what returning true from hasStableIds depends
        // on.
        return groups.get(groupPosition).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groups.get(groupPosition).childList.get(childPosition).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters of the XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_help_group_layout, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view carries its holder in its tag, so the view lookups are not repeated.
            holder = (GroupViewHolder) convertView.getTag();
        }

        WalletHelpBean bean = (WalletHelpBean) getGroup(groupPosition);
        // getGroup gives null for an out-of-range position, and the view is then returned with
        // whatever content it already had.
        if (bean != null) {
            bindGroupView(holder, bean, isExpanded);
        }
        return convertView;
    }

    class GroupViewHolder {
        @BindView(R.id.group_title)
        TextView groupTitle;
        @BindView(R.id.group_icon)
        ImageView groupIcon;

        /**
         * ButterKnife.bind fills the annotated fields through the GroupViewHolder_ViewBinding
         * class. The holder also sets itself as the view's tag, which getGroupView then sets
         * again.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    private void bindGroupView(GroupViewHolder holder, WalletHelpBean bean, boolean isExpanded) {
        holder.groupTitle.setText(bean.title);
        // The arrow points up while the group is expanded and down while it is collapsed; it is
        // set as a background, not as an image source.
        holder.groupIcon.setBackgroundResource(isExpanded ? R.drawable.arrow_up_icon : R.drawable.arrow_down_icon);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_help_child_layout, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The child row reads its text straight from groups, so the positions must be ones the
        // list view got from getGroupCount and getChildrenCount.
        bindChildView(holder, groupPosition, childPosition);

        return convertView;
    }

    class ChildViewHolder {
        @BindView(R.id.child_content)
        TextView childContent;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    private void bindChildView(ChildViewHolder holder, int groupPosition, int childPosition) {
        holder.childContent.setText(groups.get(groupPosition).childList.get(childPosition).content);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be clicked and selected.
        return true;
    }
}
