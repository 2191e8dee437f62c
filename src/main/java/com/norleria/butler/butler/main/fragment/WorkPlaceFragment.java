/*
 * Shows the workplace home tab: a pull-to-refresh list whose first header row is an inflated top
 * layout holding a service-centre label and a grid of top items, under a title that fades in as
 * the list scrolls. Work starts in onLazyLoadData, which registers for EventBus events, sizes the
 * status-bar spacer, builds the header views, creates the presenter and attaches listeners. The
 * presenter then drives the screen through the WorkPlaceView methods, while taps on either title,
 * a double tap on tab 0 and a pull-to-refresh call back into it. onDestroyView unregisters from
 * EventBus and stops the presenter.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.tab.express.WorkPlaceContract;
import com.norleria.butler.butler.workplace.tab.presenter.WorkPlacePresenter;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.tab.TabIndexItem;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台首页 Fragment
 */

public class WorkPlaceFragment extends BaseMultiStateFragment implements WorkPlaceContract.WorkPlaceView {

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    /**
     * These three are not bound by id from the fragment layout; initTopView looks them up inside
     * topView, so they stay null until it runs.
     */
    TextView tvCurrentServiceCenter;
    RecyclerView rvTop;
    View rlTopList;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private WorkPlaceContract.WorkPlacePresenter presenter;
    /**
     * Inflated with no parent and later added as the list adapter's header row.
     */
    private View topView;
    private LinearLayoutManager listLayoutManager;

    public static WorkPlaceFragment newInstance() {
        return new WorkPlaceFragment();
    }

    /**
     * 初始化顶部布局
     */
    private void initTopView() {
        // Inflated without a parent because the list adapter, not this fragment, places it as a
        // header.
        topView = LinearLayout.inflate(getContext(), R.layout.item_fragment_workplace_tab_top, null);
        tvCurrentServiceCenter = topView.findViewById(R.id.tv_current_service_center);
        rvTop = topView.findViewById(R.id.rv_one);
        rlTopList = topView.findViewById(R.id.rl_top_list);

        tvCurrentServiceCenter.setOnClickListener(view -> onServiceCenterClick(view));
        // Both the header label and the fading title send the list back to the top through the
        // presenter.
        tvTopName.setOnClickListener(view -> onTopNameClick(view));
    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return null;
    }

    private void onServiceCenterClick(View view) {
        presenter.scrollToTop();
    }

    private void onTopNameClick(View view) {
        presenter.scrollToTop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workplace_tab;
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The spacer's height is set to the system status bar height, so content below starts
        // beneath it.
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext())));
        // Must run before anything reaches setListAdapter, showTopItems, showServiceCenterName or
        // setTopItemsVisible, which use the views it sets.
        initTopView();
        initPresenter();
        initListeners();
    }

    private void initPresenter() {
        // The guard keeps one presenter per view; onDestroyView nulls it so a later call creates
        // and starts a fresh one.
        if (presenter == null) {
            presenter = new WorkPlacePresenter(this, getActivity());
            presenter.onPresenterStart();
        }
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        rvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Alpha grows linearly with scroll distance over the title's height: with a 100 px
                // tall title and a 50 px offset, alpha is 0.5, and from 100 px on it is capped at
                // 1.
                int moveY = rvContainer.computeVerticalScrollOffset();
                float alpha = (1f / tvTopName.getMeasuredHeight()) * moveY;
                if (alpha >= 1) {
                    tvTopName.setAlpha(1);
                } else {
                    tvTopName.setAlpha(alpha);
                }

                // The title is hidden only while the list sits at offset 0.
                if (alpha > 0) {
                    ViewUtils.setViewsVisible(tvTopName);
                } else {
                    ViewUtils.hideViews(tvTopName);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(final RefreshLayout refreshLayout) {
        // A refresh is handed to the presenter as onEditModeChanged(false); the spinner is stopped
        // later in hideLoading through finishRefresh.
        presenter.onEditModeChanged(false);
    }

    @Override
    protected void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
        if (visible) {
            // The presenter is null before the first lazy load and after onDestroyView, so
            // visibility changes then do nothing.
            if (presenter != null) {
                presenter.onEditModeChanged(false);
            }
        }
    }

    @Override
    public void showFragment(FragmentStatePagerAdapter fragment) {
        //do nothing
    }

    @Override
    public void showServiceCenterName(String msg) {
        // The same text goes to the header label and to the fading title.
        StringUtils.setTexts(msg, tvCurrentServiceCenter);
        StringUtils.setTexts(msg, tvTopName);
    }

    @Override
    public void setTopItemsVisible(boolean refreshing) {
        // True shows the top list; false uses GONE, so the hidden list takes no space in the
        // layout.
        rlTopList.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideTopName() {
        tvTopName.setAlpha(0);
        ViewUtils.hideViews(tvTopName);
    }

    @Override
    public void scrollToTop() {
        if (rvContainer != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvContainer.getLayoutManager();
            // Scrolls only when the first row is not already fully shown and the list has items,
            // and it jumps without animation.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0 && rvContainer.getAdapter().getItemCount() > 0) {
                rvContainer.scrollToPosition(0);
            }
        }
    }

    @Override
    public void showTabTitles(String[] tabTitles) {
        //do nothing
    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtils.setFragmentStatusBarColor(this, statusBar, R.color.color_788492, true, 0);
    }

    @Override
    public void showTopItems(final BaseRecyclerAdapter bottomAdapter, int bottomSize) {
        // bottomSize sets the grid's column count, so 8 items with bottomSize 4 lay out as two
        // rows.
        rvTop.setHasFixedSize(true);
        rvTop.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, bottomSize) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }

            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off so drags go to the outer list instead of this
                // grid.
                return false;
            }
        };
        rvTop.setLayoutManager(layoutManager);
        rvTop.setAdapter(bottomAdapter);
    }

    @Override
    public void setListAdapter(BaseQuickAdapter dataAdapter) {
        // Only the first adapter is installed and later calls are ignored, which also keeps the
        // header from being added twice.
        if (rvContainer.getAdapter() == null) {
            //添加顶部布局
            dataAdapter.addHeaderView(topView);
            listLayoutManager = new LinearLayoutManager(getContext());
            rvContainer.setLayoutManager(listLayoutManager);
            rvContainer.setAdapter(dataAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleTabClickEvent(TabIndexItem tabIndexItem) {
        // Only tab index 0 reacts to the double-tap event.
        if (tabIndexItem.index == 0) {//0号刷新页面
            presenter.scrollToTop();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation whenever loading finishes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBus.getDefault().register(this) call in onLazyLoadData. The presenter is stopped and
        // dropped here.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onPresenterStop();
            presenter = null;
        }
    }
}
