/*
 * Shows one patrol type's task list as pages, with pull-to-refresh and load-more. On the first
 * lazy load it reads the type from the arguments, builds the list and adapter, attaches listeners,
 * creates the presenter and then requests page 1. Both refresh and load-more call
 * presenter.loadPatrols with service center and community ids read from the host, which is cast to
 * ElectronicPatrolActivity. Results come back through showPatrolList, which starts a new list on
 * page 1 and appends on later pages. Task counts are passed to the host activity when it
 * implements PatrolCountCallback.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.fragments;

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
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.adapter.PatrolTaskAdapter;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.bean.ElectronicPatrolBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.callback.PatrolCountCallback;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ElectronicPatrolContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter.PatrolPresenter;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.ElectronicPatrolActivity;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.ElectronicPatrolRoadDetailActivity;
import com.norleria.butler.common.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡更任务列表页
 **/
public class ElectronicPatrolPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ElectronicPatrolContract.ElectronicPatrolView {
    /**
     * Stays null until lazy load creates it, so refresh requests made earlier are ignored.
     */
    private ElectronicPatrolContract.ElectronicPatrolPresenter presenter;
    private PatrolTaskAdapter adapter;
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the "type" argument and passed to the presenter constructor, to every loadPatrols
     * call and to the adapter.
     */
    public int patrolType;
    private ChildRightLineDecoration itemDecoration;
    /**
     * pageIndex starts at 1, is reset to 1 on refresh and goes up by one per load-more; pageSize
     * is also the threshold for spotting the last page.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Holds all loaded rows; row clicks look up the task id here by adapter position.
     */
    private List<ElectronicPatrolBean.ResultBean.DataBean> dataList;
    /**
     * Set only when the host activity implements PatrolCountCallback.
     */
    private PatrolCountCallback listener;

    /**
     * Stores the type under the "type" key that readArguments looks for.
     */
    public static ElectronicPatrolPageFragment newInstance(int type) {
        ElectronicPatrolPageFragment fragment = new ElectronicPatrolPageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reads patrolType, so it must run after readArguments.
     */
    public void createPresenter() {
        presenter = new PatrolPresenter(this, patrolType);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        Logger2.error("onLazyLoadData");
        readArguments();
        initList();
        setupListeners();
        initPresenter();

        onRefresh();
        //初始化数据
    }


    protected void initList() {
        setupRecyclerView();
    }

    protected void initPresenter() {
        createPresenter();
    }



    /**
     * If the key is missing, patrolType keeps its default of 0.
     */
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("type")) {
            patrolType = bundle.getInt("type");
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PatrolCountCallback) {
            listener = (PatrolCountCallback) activity;
        }
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mRecy.setLayoutManager(layoutManager);
        itemDecoration = new ChildRightLineDecoration(getActivity(), layoutManager.getOrientation());
        mRecy.addItemDecoration(itemDecoration);
        adapter = new PatrolTaskAdapter(_mActivity, R.layout.electronic_patrol_item);
        setupEmptyView();
        // pageIndex is raised before the request, so the first load-more asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                presenter.loadPatrols(pageIndex, pageSize, patrolType,
                        ((ElectronicPatrolActivity)getActivity()).getServiceCenterId(),
                        ((ElectronicPatrolActivity) getActivity()).getCommunityId());
            }
        }, mRecy);
        mRecy.setAdapter(adapter);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情
                ElectronicPatrolRoadDetailActivity.launch(getActivity(), dataList.get(position).id);
            }
        });
        //巡更
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the go-patrol button reacts, and it opens the same detail screen as a row
                // tap.
                if (view.getId() == R.id.btn_go_patrol) {
                    ElectronicPatrolRoadDetailActivity.launch(getActivity(), dataList.get(position).id);
                }
            }
        });
    }

    /**
     * 绑定无效果视图
     */
    private void setupEmptyView() {
        // The adapter shows this view when the list is empty; its text is then replaced.
        adapter.setEmptyView(R.layout.item_empty, mRecy);
        TextView tv = adapter.getEmptyView().findViewById(R.id.tv_order_empty_tv);
        tv.setText("暂无巡更任务");
    }

    @Override
    public void onDestroy() {
        // The presenter is null if the fragment is destroyed before lazy load ran.
        if (presenter != null) {
            presenter.onPresenterStop();
        }
        super.onDestroy();

    }

    @Override
    public void onRefresh() {
       Logger2.error(presenter+"");
       if (null==presenter){
           return;
       }
        // Setting page 1 makes showPatrolList throw away the old rows when the result arrives.
        pageIndex = 1;
        presenter.loadPatrols(pageIndex, pageSize, patrolType, ((ElectronicPatrolActivity) getActivity()).getServiceCenterId(),
                ((ElectronicPatrolActivity) getActivity()).getCommunityId());
    }

    /**
     * Example: page 1 returns 10 rows, so 10 are shown and load-more stays on; page 2 returns 4,
     * so 14 are shown and load-more ends because 4 < 10.
     */
    @Override
    public void showPatrolList(List<ElectronicPatrolBean.ResultBean.DataBean> data) {
        //刷新完成
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (pageIndex == 1) {
            dataList = new ArrayList<>();
        }
        // With null data the current list is still pushed (an empty new list on page 1), and
        // paging stops.
        if (null == data) {
            adapter.setPatrolData(dataList, patrolType);
            adapter.loadMoreEnd();
            return;
        }
        dataList.addAll(data);

        adapter.setPatrolData(dataList, patrolType);
        // A full page leaves load-more enabled; the next empty page then ends it.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showTaskCounts(int waitingCount, int patrollingCount) {
        // Passes the counts straight on to the host activity.
        listener.onCountChanged(waitingCount, patrollingCount);
    }

    public void reload() {
        // Public trigger equal to pull-to-refresh; it has no effect before the presenter exists.
        onRefresh();
    }
}
