/*
 * Shows one page of equipment maintenance tasks as a list that can be pulled to refresh and loads
 * more rows as the user scrolls. onCreateView builds the list, attaches listeners and creates the
 * presenter, then calls onRefresh to request page 1. The presenter answers through
 * showMaintenanceList, which fills or extends dataList and advances pageIndex, and through
 * showTotalCount, which passes a total to the host. Each request also needs the service center and
 * community ids, which are read from the host, so the host must be an
 * EquipmentMaintenanceActivity.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseFragment;
import com.norleria.butler.butler.order.view.ChildRightLineDecoration;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.adapter.EquipmentMaintenanceAdapter;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.bean.EquipmentMaintenanceBean;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.callback.StatusCallback;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.EquipmentMaintenanceContract;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.presenter.MaintenanceListPresenterImpl;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.EquipmentMaintenanceActivity;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.EquipmentMaintenanceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class EquipmentMaintenancePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, EquipmentMaintenanceContract.MaintenanceListView {

    /**
     * Read from the "type" argument and passed with every list request and with every data set
     * handed to the adapter.
     */
    public int pageType;
    @BindView(R.id.recy)                    RecyclerView          mRecy;
    @BindView(R.id.swipe_refresh_layout)    SwipeRefreshLayout    swipeRefreshLayout;
    /**
     * One-based number of the next page to request; onRefresh resets it to 1 and each delivered
     * page advances it, so refresh and load-more share it.
     */
    private int                                             pageIndex  = 1;
    private int                                             pageSize   = 10;
    private boolean                                         initialized;
    private EquipmentMaintenanceContract.MaintenanceListPresenter presenter;
    private EquipmentMaintenanceAdapter                           adapter;
    /**
     * Rows gathered across all loaded pages, and the same list given to the adapter, so a click
     * position indexes it directly; it stays null until the first page arrives.
     */
    private List<EquipmentMaintenanceBean.ResultBean.DataBean>    dataList;
    private StatusCallback callback;
    private ChildRightLineDecoration decoration;

    /**
     * Stores the page type and both ids under the keys "type", "mid" and "gid"; this class reads
     * back only "type", and the ids used in requests come from the host activity.
     */
    public static EquipmentMaintenancePageFragment newInstance(int pageType, String serviceCenterId, String communityId) {
        EquipmentMaintenancePageFragment fragment = new EquipmentMaintenancePageFragment();
        Bundle                           bundle   = new Bundle();
        bundle.putInt("type", pageType);
        bundle.putString("mid", serviceCenterId);
        bundle.putString("gid", communityId);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: setupListeners needs the adapter made by initList, and onRefresh
        // needs the presenter from initPresenter, so the first request is sent only after both
        // exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initArguments();
        initList();
        setupListeners();
        initPresenter();
        initialized = true;
        onRefresh();
        return view;
    }

    public void createPresenter() {
        presenter = new MaintenanceListPresenterImpl(this);
    }

    protected void initList() {
        setupRecyclerView();
    }

    protected void initPresenter() {
        createPresenter();
    }

    protected void initArguments() {
        final Bundle arguments = getArguments();
        // Without the key, pageType keeps its default of 0.
        if (arguments.containsKey("type"))
            pageType = arguments.getInt("type");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // callback is set only when the host implements StatusCallback; showTotalCount reports
        // totals through it.
        if (activity instanceof StatusCallback) {
            callback = (StatusCallback) activity;
        }
    }


    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {

    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        mRecy.setLayoutManager(linearLayoutManager);
        decoration = new ChildRightLineDecoration(getActivity(), linearLayoutManager
                .getOrientation());
        mRecy.addItemDecoration(decoration);
        adapter = new EquipmentMaintenanceAdapter(_mActivity, R.layout.equipment_maintenance_item);
        setupEmptyView();
        // Load-more asks for pageIndex, which showMaintenanceList has already moved past the last
        // page it received; the ids are read by casting the host to EquipmentMaintenanceActivity.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.requestMaintenanceList(pageIndex, pageSize, pageType,
                        ((EquipmentMaintenanceActivity) getActivity()).getServiceCenterId(), ((EquipmentMaintenanceActivity)
                                getActivity
                                        ()).getCommunityId());
            }
        }, mRecy);
        mRecy.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked row's id and flag.
                EquipmentMaintenanceDetailActivity.start(getActivity(), dataList.get(position).id, dataList.get(position)
                        .flag);
            }
        });
        // Child-view clicks open the same detail screen; simple item clicks are left empty here
        // because the adapter listener above handles them.
        mRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentMaintenanceDetailActivity.start(getActivity(), dataList.get(position).id, dataList.get(position)
                        .flag);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private void setupEmptyView() {
        // The adapter shows this layout while it has no rows, and its label is changed to this
        // page's empty-list text.
        adapter.setEmptyView(R.layout.item_empty, mRecy);
        TextView textView = adapter.getEmptyView().findViewById(R.id.tv_order_empty_tv);
        textView.setText("暂无维保任务");
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the fragment is torn down.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 makes showMaintenanceList replace the list instead of appending
        // to it.
        pageIndex = 1;
        presenter.requestMaintenanceList(pageIndex, pageSize, pageType, ((EquipmentMaintenanceActivity) getActivity())
                        .getServiceCenterId(),
                ((EquipmentMaintenanceActivity) getActivity())
                        .getCommunityId());
    }

    @Override
    public void showMaintenanceList(List<EquipmentMaintenanceBean.ResultBean.DataBean> list) {
        // Stops the spinner whether the request came from a swipe or from the first refresh in
        // onCreateView.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // With pageSize 10: a refresh returns 10 rows, so a new list holds 10 and pageIndex
        // becomes 2; load-more then returns 4 rows, which are appended, and because 4 < 10
        // loadMoreEnd stops further paging and pageIndex becomes 3.
        if (pageIndex == 1)
            dataList = new ArrayList<>();
        dataList.addAll(list);
        adapter.setMaintenanceData(dataList, pageType);
        if (list.size() < pageSize)
            adapter.loadMoreEnd();
        pageIndex++;
    }

    @Override
    public void showTotalCount(int total) {
        // Forwards the total reported by the presenter to the host activity.
        callback.onWaitingCount(total);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
