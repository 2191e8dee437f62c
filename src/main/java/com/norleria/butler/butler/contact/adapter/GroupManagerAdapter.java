/*
 * Lists groups as "name(num)" rows, so a group named Friends with 12 members reads "Friends(12)".
 * The list comes from the two-argument constructor or from setList. getView reuses rows through a
 * holder kept as the view tag and lets that holder write the label.
 */
package com.norleria.butler.butler.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.contact.bean.GroupingManagerResultItemBean;

import java.util.List;

public class GroupManagerAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * Must be set before the adapter is attached, because getCount calls size() on it directly.
     */
    private List<GroupingManagerResultItemBean> GroupingManagerList = null;

    public GroupManagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public GroupManagerAdapter(Context mContext, List<GroupingManagerResultItemBean> list) {
        this.mContext = mContext;
        GroupingManagerList = list;
    }

    public void setList(List<GroupingManagerResultItemBean> list) {
        // Keeps the caller's list reference and redraws the rows from it.
        GroupingManagerList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return GroupingManagerList.size();
    }

    @Override
    public GroupingManagerResultItemBean getItem(int position) {
        return GroupingManagerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupingManagerViewHolder holder;

        // A view without a tag is inflated fresh instead of being reused.
        if(convertView != null && convertView.getTag() != null) {
            holder = (GroupingManagerViewHolder) convertView.getTag();
        }else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_manager,null);
            holder = new GroupingManagerViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.bindItem(holder, GroupingManagerList.get(position));

        return convertView;
    }

    class GroupingManagerViewHolder{

        @BindView(R.id.item_group_name)
        TextView itemGroupName;

        GroupingManagerViewHolder(View containerView) {
            ButterKnife.bind(this, containerView);
        }

        /**
         * Writes through the holder argument rather than through this; getView passes the holder
         * itself, so the two are the same object.
         */
        public void bindItem(GroupingManagerViewHolder holder, GroupingManagerResultItemBean itemBean) {
            holder.itemGroupName.setText(itemBean.name + "(" + itemBean.num + ")");
        }
    }
}
