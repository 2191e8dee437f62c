/*
 * Shows a vertical list of contact groups inside a LinearLayout and opens a group's contact list
 * when a row is tapped. The constructors inflate the layout, bind rvContainer and then set up the
 * list, so the adapter exists before setGroups or clearGroups is called. setGroups keeps its list
 * in the groups field as well as handing it to the adapter, because the click listener reads the
 * group id and name from that field by position.
 */
package com.norleria.butler.butler.contact.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.butler.contact.activity.GroupContactsListActivity;
import com.norleria.butler.butler.contact.adapter.GroupVosAdapter;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.common.widget.MeasureRecyclerView;
import com.norleria.butler.common.widget.stepview.DividerDecorationFactory;

import java.util.List;

/**
 * 联系人分组视图
 */

public class ContactGroupView extends LinearLayout {

    /**
     * Created once in setupList and reused by setGroups and clearGroups.
     */
    private GroupVosAdapter groupAdapter;

    private Context context = null;
    /**
     * Last list passed to setGroups; null until then, and the row click handler indexes into it.
     */
    private List<GroupVosBean> groups = null;
    @BindView(R.id.rv_container)
    MeasureRecyclerView rvContainer;

    public ContactGroupView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ContactGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    protected void initViews() {
        // Inflates into this view itself, so the bound views are children of the group view.
        View view = inflate(context, R.layout.layout_contact_group, this);
        ButterKnife.bind(this,view);
        setupList();
    }

    private void setupList() {
        if (groupAdapter == null) {
            groupAdapter = new GroupVosAdapter(R.layout.item_contact_group);
        }
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a space of 20 with no divider drawn after the last row.
        rvContainer.addItemDecoration(new DividerDecorationFactory.Builder().setSpace(20).setShowLastLine(false).build());
        rvContainer.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position matches the index in groups because the same list object is
                // given to the adapter.
                GroupContactsListActivity.start(context, groups.get(position).id,
                        groups.get(position).name);
            }
        });
    }

    /**
     * 设置联系人分组
     */
    public void setGroups(List<GroupVosBean> groups) {
        // A null list is ignored, leaving both the adapter data and the groups field as they were.
        if (groups == null) {
            return;
        }
        this.groups = groups;
        groupAdapter.setNewData(groups);
    }

    public void clearGroups() {
        if (groupAdapter != null) {
            // Empties only the adapter; the groups field still holds the previous list.
            groupAdapter.setNewData(null);
        }
    }
}
