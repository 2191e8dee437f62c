/*
 * Shows the list of contact groups and hands loading and list display to GroupManagerPresenter,
 * which receives the list view and the pull-to-refresh container. initData builds the presenter
 * once and calls load. It runs again on a pull-down and when the string EventBus event
 * EVENT_REFRESH_GROUPING arrives. The create-group button opens CreateGroupActivity, and onDestroy
 * unregisters from EventBus and releases the presenter.
 */
package com.norleria.butler.butler.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.contact.group.GroupManagerPresenter;
import com.norleria.butler.common.widget.SwipeMenuExpandableListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分组管理页面
 */
public class GroupManagerActivity extends BaseActivity {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.groups_listView)
    SwipeMenuExpandableListView groupsListView;
    @BindView(R.id.ptr_view)
    PullToRefreshScrollView ptrView;

    /**
     * Created lazily in initData and reused, so each refresh calls load on the same instance;
     * cleared in onDestroy.
     */
    private GroupManagerPresenter groupPresenter;

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releasePresenter();
    }

    @Override protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initTitleBar();
        initRefresh();
    }

    private void initRefresh() {
        ptrView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // A pull-down reuses initData, so a manual refresh and an event refresh follow the
            // same path.
            @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }

            // Pulling up triggers no load.
            @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    private void initTitleBar() {
        titleBarName.setText("分组管理");

    }

    @Override protected void initData() {
        if (groupPresenter == null) { groupPresenter =
                new GroupManagerPresenter(this, groupsListView, ptrView); }
        groupPresenter.load();

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick() {
        this.finish();
    }

    @OnClick(R.id.create_group)
    public void onCreateGroupClick() {
        CreateGroupActivity.start(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupingEvent(String action) {
        // Any other string posted on the default EventBus is ignored.
        if (action.equals("EVENT_REFRESH_GROUPING")) { initData(); }
    }

    private void releasePresenter() {
        if (groupPresenter != null) {
            groupPresenter.onDestroyCallBack();
            groupPresenter = null;
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        context.startActivity(intent);
    }

}
