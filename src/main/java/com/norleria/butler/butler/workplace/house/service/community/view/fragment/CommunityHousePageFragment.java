/*
 * Shows one lazily loaded page of community houses of a given type, filled by a presenter through
 * the HouseListView callbacks. The type comes from the fragment arguments set in newInstance. The
 * community id comes from the host activity, but only when that host is a
 * CommunityHouseListActivity. Pull-to-refresh, the state layout's reload action and load-more all
 * route back into the presenter. Item taps ask the presenter to open a house, and the presenter
 * answers through showHouseDetail.
 */
package com.norleria.butler.butler.workplace.house.service.community.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityHouseDetailBean;
import com.norleria.butler.butler.workplace.house.service.clue.manager.label.ClueLabels;
import com.norleria.butler.butler.workplace.house.service.community.adapter.HouseListAdapter;
import com.norleria.butler.butler.workplace.house.service.community.contract.HouseListContract;
import com.norleria.butler.butler.workplace.house.service.community.presenter.CommunityHouseListPresenter;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseDetailActivity;
import com.norleria.butler.butler.workplace.house.service.community.view.CommunityHouseListActivity;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.List;

public class CommunityHousePageFragment extends BaseMultiStateFragment
        implements SwipeRefreshLayout.OnRefreshListener, HouseListContract.HouseListView {

    /**
     * These fields are package-private so CommunityHousePageFragment_ViewBinding can assign them.
     */
    @BindView(R.id.recy)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.multiple_state_layout)
    MultipleStateFrameLayout multipleStateLayout;

    private HouseListAdapter adapter;
    /**
     * Stays 0 when the arguments carry no "type" key.
     */
    private int pageType;

    private HouseListContract.HouseListPresenter presenter;
    /**
     * Stays null unless the host is a CommunityHouseListActivity; in that case every load request
     * is skipped.
     */
    private ClueLabels listProvider;

    public static CommunityHousePageFragment newInstance(int type) {
        CommunityHousePageFragment fragment = new CommunityHousePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_manager_pager;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        // The order matters: pageType must be read before initViews passes it to the adapter, and
        // the presenter must exist before onRefresh, which otherwise does nothing.
        initArguments();
        initViews();
        presenter = new CommunityHouseListPresenter(this);
        presenter.onPresenterStart();
        onRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CommunityHouseListActivity) {
            // The cast assumes CommunityHouseListActivity implements ClueLabels.
            listProvider = (ClueLabels) activity;
        }
    }

    @Override
    public void onDestroy() {
        // presenter is still null if the lazy load never ran, so it is stopped only when it was
        // started.
        if (null != presenter) {
            presenter.onPresenterStop();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Returns silently when either dependency is missing, so the list stays in whatever state
        // it had.
        if (null != presenter && null != listProvider) {
            presenter.loadHouses(pageType, listProvider.getCommunityId());
        }
    }

    @Override
    public void showEmptyState() {
        // The shared empty view gets this page's text and icon on each call, before it is shown.
        View emptyView = multipleStateLayout.getEmptyView();
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText(_mActivity.getString(R.string.community_listing_list_null));
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.iv_icon);
        emptyIv.setImageResource(R.drawable.icon_community_listing_list_null);
        multipleStateLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        multipleStateLayout.showProgress();
    }

    @Override
    public void hideLoading() {
        // Only the swipe spinner is stopped here; the state layout is not switched.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return multipleStateLayout;
    }

    @Override
    public void showHouseDetail(CommunityHouseDetailBean detailBean) {
        CommunityHouseDetailActivity.start(_mActivity, detailBean);
    }

    @Override
    public void showHouseList(List<CommunityHouseBean.ResultBean.DataBean> data, boolean hasMore) {
        // setNewData replaces the whole list. Passing data.size() to setNotDoAnimationCount keeps
        // those rows from playing the adapter's item animation; with 20 rows, the first 20
        // positions skip it.
        adapter.setNewData(data);
        adapter.setNotDoAnimationCount(data.size());
        // When hasMore is true, loadMoreComplete re-arms load-more. Otherwise loadMoreEnd stops
        // further requests.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        // When the key is absent, pageType keeps its default of 0.
        if (bundle.containsKey("type")) {
            pageType = bundle.getInt("type");
        }
    }

    private void initViews() {
        multipleStateLayout.setOnReloadListener(new MultipleStateFrameLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap above every row, including the first.
                outRect.top = DisplayUtils.dpToPx(10.0F);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new HouseListAdapter(mContext, R.layout.item_community_house, pageType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is passed on; the presenter resolves it against its own data.
                presenter.openHouse(position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetching more rows is handed to presenter.refresh; rvList is the list the
                // adapter watches for reaching the end.
                presenter.refresh();
            }
        }, rvList);
        rvList.setAdapter(adapter);
    }
}
