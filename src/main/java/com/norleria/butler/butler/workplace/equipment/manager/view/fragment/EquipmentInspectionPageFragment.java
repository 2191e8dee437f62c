/*
 * Shows one page of inspection tasks as a pull-to-refresh, load-more list in a multi-state layout,
 * for the task type passed to newInstance. The fragment is its own listener for refresh, item
 * clicks, load more and reload, and passes each of these to the presenter created in the lazy
 * load. When the hosting activity implements PageView, it supplies the service centre and
 * community ids for every refresh and receives the waiting count. The presenter calls back with
 * the task list, state changes, messages and navigation to a task's detail or its QR scan.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.butler.workplace.common.qr.scan.QrScanSpecActivity;
import com.norleria.butler.butler.workplace.equipment.manager.adapter.InspectionItemAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.contract.PageView;
import com.norleria.butler.butler.workplace.equipment.manager.contract.EquipmentInspectionListContract;
import com.norleria.butler.butler.workplace.equipment.manager.bean.EquipmentInspectionBean;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentPatrolListPresenter;
import com.norleria.butler.butler.workplace.equipment.manager.view.EquipmentInspectionDetailActivity;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * 巡检任务每页
 */

public class EquipmentInspectionPageFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        EquipmentInspectionListContract.View2,
        MultipleStateFrameLayout.OnReloadListener {

    @BindView(R.id.recy)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    /**
     * Set from the arguments, and stays 0 when the bundle has no type key.
     */
    public int type;

    private EquipmentInspectionListContract.Presenter presenter;
    private InspectionItemAdapter adapter;
    private ChildRightLineDecoration itemDecoration;
    /**
     * Null unless the activity implements PageView, and while it is null onRefresh does nothing.
     */
    private PageView host;

    public static EquipmentInspectionPageFragment newInstance(int type) {
        EquipmentInspectionPageFragment fragment = new EquipmentInspectionPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // The list and its listeners are set up before the presenter exists. onRefresh runs last
        // because it needs the presenter.
        readArguments();
        initRecyclerView();
        presenter = new EquipmentPatrolListPresenter(this);

        onRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PageView) {
            host = (PageView) activity;
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is created only in the lazy load, so it can still be null here.
        if (presenter != null) {
            presenter.onPresenterStop();
        }
        super.onDestroy();
    }


    @Override
    public void onLoadMoreRequested() {
        // Both load more and reload ask for the next page rather than starting again from the
        // first one.
        presenter.loadNextPage();
    }

    @Override
    public void onReload(View v) {
        presenter.loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the position is passed on, and the presenter resolves the task and decides how to
        // open it.
        presenter.openTask(position);
    }

    @Override
    public void onRefresh() {
        if (presenter != null && host != null) {
            // Sends the type together with the host's service centre and community, so it needs
            // both presenter and host.
            presenter.loadTasks(type, host.getServiceCenterId(), host.getCommunityId());
        }
    }

    @Override
    public void showTaskList(List<EquipmentInspectionBean.ResultBean.PointTaskListBean> taskList, boolean hasMore) {
        // Each call replaces the whole list, and animation is skipped for as many rows as the list
        // holds.
        adapter.setNewData(taskList);
        adapter.setNotDoAnimationCount(taskList.size());

        // hasMore decides whether load more stays active or is ended.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void showContentState() {
        multipleStateLayout.showContent();
    }

    @Override
    public void showEmptyState() {
        // The empty view's message is set each time, just before the view is shown.
        TextView textView = multipleStateLayout.getEmptyView().findViewById(R.id.tv_order_empty_tv);
        textView.setText(_mActivity.getString(R.string.equipment_inspection_list_null));
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showErrorState() {
        multipleStateLayout.showError();
    }

    @Override
    public void showNoNetworkState() {
        multipleStateLayout.showProgress();
    }

    @Override
    public void showRetryState() {
        multipleStateLayout.showNetError();
    }

    @Override
    public void hideLoading() {
        // Only the swipe spinner is stopped, and the multi-state layout keeps its current state.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        multipleStateLayout.showProgress();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }

    @Override
    public void openTaskDetail(int pointTaskId) {
        EquipmentInspectionDetailActivity.start(_mActivity,pointTaskId);
    }

    @Override
    public void scanTaskPoint(String qrCode, int pointTaskId) {
        Logger2.error(qrCode);
        // The id is passed as text, so 2 becomes "2".
        QrScanSpecActivity.start(_mActivity, qrCode, "intent://equipMent", pointTaskId + "");
    }

    @Override
    public void showTotalCount(int count) {
        // Passes the count straight to the host activity, so host must be set when this is called.
        host.setWaitingCount(count);
    }

    /** private methods */

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // The reload listener is registered here, so it exists only after the lazy load.
        multipleStateLayout.setOnReloadListener(this);
        rvList.setLayoutManager(layoutManager);
        itemDecoration = new ChildRightLineDecoration(_mActivity, layoutManager.getOrientation());
        rvList.addItemDecoration(itemDecoration);
        adapter = new InspectionItemAdapter(_mActivity, R.layout.item_equipment_inspection);
        // The adapter shows item_empty when its data is empty. This is separate from the
        // multi-state layout's own empty view.
        adapter.setEmptyView(R.layout.item_empty, rvList);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, rvList);
        // The adapter is attached only after its listeners are in place.
        rvList.setAdapter(adapter);
    }
}
