/*
 * Shows contact groups in a list inside a LinearLayout, using a SelectContactsGroupAdapter created
 * while the view is built. The constructors inflate the layout, bind listView and attach the
 * adapter; setGroups then passes data to it, and onDestroy hands cleanup to the adapter.
 */
package com.norleria.butler.butler.contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleria.butler.R;
import com.norleria.butler.butler.contact.adapter.SelectContactsGroupAdapter;
import com.norleria.butler.butler.contact.bean.GroupVosBean;
import com.norleria.butler.common.widget.MeasureListView;

import java.util.List;

/**
 * 分组联系人展示视图
 */

public class SelectContactsGroupView extends LinearLayout {

    private static final String TAG = "SelectContactsGroupView";

    private Context context;
    @BindView(R.id.contact_group_listView)
    MeasureListView listView;

    private SelectContactsGroupAdapter adapter;

    public SelectContactsGroupView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SelectContactsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    protected void initViews() {
        // Inflates into this view, so listView is found among its children.
        View view = inflate(context, R.layout.layout_select_contact_group, this);
        ButterKnife.bind(this,view);
        init();
    }

    private void init() {
        setupListView();
    }

    private void setupListView() {
        // Built after the constructor stores the context, which the adapter needs.
        adapter = new SelectContactsGroupAdapter(context);
        listView.setAdapter(adapter);
    }


    /**
     * 设置分组数据
     */
    public void setGroups(List<GroupVosBean> groups) {
        // A null list leaves the current adapter contents unchanged.
        if (groups == null) {
            return;
        }
        if (adapter == null) {
            adapter = new SelectContactsGroupAdapter(context);
        }

        adapter.setList(groups);
    }

    public void onDestroy() {
        adapter.onDestroyController();
    }
}
