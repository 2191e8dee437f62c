/*
 * Shows one page type of clue records as a paged, pull-to-refresh list and hands user actions to a
 * ClueListPresenter, which answers through the ClueListView methods here. Nothing loads until the
 * base class calls onLazyLoadData, which reads the type argument, builds the list and adapter,
 * then creates and starts the presenter and triggers the first load. Pull-to-refresh, the error
 * view's reload, row taps, delete taps and reaching the list end each call into the presenter. The
 * presenter is stopped in onDestroy, and the three view fields are set by
 * ClueManagerPageFragment_ViewBinding.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.bean.clue.manager.ClueBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.adapter.ClueManagerAdapter;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.ClueListContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.label.ClueLabels;
import com.norleria.butler.butler.workplace.house.service.clue.manager.presenter.ClueListPresenter;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.HousingClueDetailActivity;
import com.norleria.butler.butler.workplace.house.service.clue.manager.view.SourceClueDetailActivity;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

/**
 * List page for one clue type. The presenter loads the data; the code and community for each query
 * come from the hosting activity, and only when it implements ClueLabels.
 */
public class ClueManagerPageFragment extends BaseMultiStateFragment
        implements SwipeRefreshLayout.OnRefreshListener, ClueListContract.ClueListView {

    /**
     * These fields are package-private so the binding class can assign them. They are null before
     * binding and after unbind, which is why hideLoading checks the refresh layout for null.
     */
    @BindView(R.id.recy)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    /**
     * The adapter is created in setupViews. showList and removeItem use it without a check, so
     * neither may run before onLazyLoadData.
     */
    private ClueManagerAdapter adapter;
    /**
     * pageType stays 0 when the arguments carry no "type" key. It is passed both to the adapter
     * and to presenter.init.
     */
    private int pageType;
    /**
     * host is null when the activity is not a ClueLabels. In that case onRefresh makes no request
     * and the list never loads.
     */
    private ClueLabels host;
    /**
     * The presenter is null until onLazyLoadData, hence the checks in onDestroy and onRefresh.
     */
    private ClueListContract.ClueListPresenter presenter;

    /**
     * Use this method instead of the constructor. readArguments reads getArguments() without a
     * null check, so a fragment made without arguments throws a NullPointerException on lazy load.
     */
    public static ClueManagerPageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ClueManagerPageFragment fragment = new ClueManagerPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ClueLabels) {
            host = (ClueLabels) activity;
        }
    }

    @Override
    public void onDestroy() {
        // Only a presenter started in onLazyLoadData is stopped. A fragment destroyed before lazy
        // load has no presenter.
        if (presenter != null) {
            presenter.onPresenterStop();
        }
        super.onDestroy();
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // The order matters. pageType must be read before setupViews passes it to the adapter. The
        // adapter and listeners must exist before the presenter can deliver data. The presenter
        // must be assigned before onRefresh, which skips a null presenter.
        readArguments();
        setupViews();
        presenter = new ClueListPresenter(this);
        presenter.onPresenterStart();
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_manager_pager;
    }

    @Override
    public void onRefresh() {
        // Every refresh, including reload from the error view, restarts the presenter with the
        // current type and the host's service centre and community.
        if (presenter != null && host != null) {
            presenter.init(pageType, host.getServiceCenterId(), host.getCommunityId());
        }
    }

    @Override
    public void showEmptyState() {
        ((TextView)multipleStateLayout.getEmptyView().findViewById(R.id.tv_empty))
                .setText(_mActivity.getString(R.string.clue_manager_list_null));
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showContentView() {
        multipleStateLayout.showContent();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Override
    public void openHousingDetail(String id, int type) {
        HousingClueDetailActivity.start(_mActivity, id, type);
    }

    @Override
    public void openSourceDetail(String id) {
        SourceClueDetailActivity.start(_mActivity, id);
    }

    @Override
    public void showList(List<ClueBean.ResultBean.RecordsBean> data, boolean hasNext) {
        adapter.setNewData(data);
        adapter.setNotDoAnimationCount(data.size());
        if (hasNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
        if (adapter.getItemCount() == 0) {
            multipleStateLayout.showEmpty();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle.containsKey("type")) {
            pageType = bundle.getInt("type");
        }
    }

    private void setupViews() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a 10 dp gap above every row, including the first. dpToPx converts the gap to
        // pixels.
        rvList.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent
                    , RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DisplayUtils.dpToPx(10.0F);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ClueManagerAdapter(mContext, R.layout.item_clue_managerment, pageType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position);
            }
        });
        // Tapping rl_content does the same as tapping the row, and other child IDs are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_content:
                        presenter.onItemClick(position);
                        break;
                    case R.id.iv_del:
                        presenter.onItemDelete(position);
                        break;
                    default:
                }
            }
        });
        // This empty view sits inside the list. It is separate from the state layout's empty view
        // used by showEmptyState.
        adapter.setEmptyView(R.layout.view_clue_manager_list_empty, rvList);
        // Reaching the end asks the presenter for the next page, and its showList call then
        // re-arms or ends load-more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadNextPage();
            }
        }, rvList);
        rvList.setAdapter(adapter);
    }
}
