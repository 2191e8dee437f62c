/*
 * Shows a workplace screen with a collapsing app bar, a grid of top items and a tab bar over a
 * ViewPager. The view methods here are driven by WorkPlacePresenter, which is created once in
 * onLazyLoadData and started there. The presenter supplies the service-center name, the top grid
 * adapter, the tab titles and the pager adapter. Page changes and a refresh event on EventBus both
 * go back to the presenter through onTabSelected. onDestroyView stops the presenter and releases
 * it, and unregisters from the bus.
 */
package com.norleria.butler.butler.main.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnPageChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseMultiStateFragment;
import com.norleria.butler.base.BaseRecyclerAdapter;
import com.norleria.butler.butler.workplace.tab.express.WorkPlaceContract;
import com.norleria.butler.butler.workplace.tab.presenter.WorkPlacePresenter;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.tab.TabEntity;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkPlaceExpressFragment extends BaseMultiStateFragment implements WorkPlaceContract.WorkPlaceView {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_current_service_center)
    TextView tvCurrentServiceCenter;
    @BindView(R.id.rl_top_list)
    View rlTopList;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.service_tab_layout)
    CommonTabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rv_one)
    RecyclerView rvTop;

    private WorkPlaceContract.WorkPlacePresenter presenter;


    public static WorkPlaceExpressFragment newInstance() {
        return new WorkPlaceExpressFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workplace_expressage;
    }

    @Override
    protected void setStatusBarStyle() {
        StatusBarUtils.setFragmentStatusBarColor(this, statusBar, R.color.color_788492, true, 0.0f);
    }

    @Override
    protected void onLazyLoadData(Bundle savedInstanceState) {
        EventBusUtils.registerEventBus(this);
        // The status-bar spacer is resized to the real status-bar height, so the content below
        // starts beneath it.
        statusBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(getContext())));

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 顶部名称随折叠程度逐渐显示
                float ratio = 1.0f / tvTopName.getMeasuredHeight() * -verticalOffset;

                if (ratio >= 1.0f) {
                    tvTopName.setAlpha(1);
                } else {
                    tvTopName.setAlpha(ratio);
                }
            }
        });

        initPresenter();

    }

    @Override
    public void setListAdapter(BaseQuickAdapter adapter) {

    }

    @Override
    public MultipleStateFrameLayout getMultipleStateLayout() {
        return null;
    }

    @Override
    public void showServiceCenterName(String msg) {
        StringUtils.setTexts(msg, tvCurrentServiceCenter);
        StringUtils.setTexts(msg, tvTopName);
    }

    @Override
    public void hideTopName() {

    }

    @Override
    public void scrollToTop() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Only AppBarLayout.Behavior supports offsets. Any other behavior makes this a no-op.
        if (!(behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        AppBarLayout.Behavior appBarLayoutBehavior =
                (AppBarLayout.Behavior) behavior;
        // An offset of 0 is the fully expanded position. It is written only when it differs.
        if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    @Override
    public void setTopItemsVisible(boolean isFlag) {
        rlTopList.setVisibility(isFlag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTopItems(BaseRecyclerAdapter adapter, int col) {
        rvTop.setHasFixedSize(true);
        // Nested scrolling is off and vertical scrolling is disabled, so the grid lays out all its
        // rows and scrolls with the app bar instead of on its own.
        rvTop.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, col) {
            @Override
            public boolean canScrollHorizontally() {
                return super.canScrollHorizontally();
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTop.setLayoutManager(layoutManager);
        rvTop.setAdapter(adapter);
    }

    @Override
    public void showFragment(FragmentStatePagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }


    @Override
    public void showTabTitles(String[] mTitles) {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // Each tab gets only a title, with both icon resources set to 0.
            tabList.add(new TabEntity(mTitles[i], 0, 0));
        }
        serviceTabLayout.setTabData(tabList);
        serviceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Bound to the pager's page-selected callback. It tells the presenter which tab to load, then
     * moves the tab bar to match, which closes the loop with onTabSelect.
     */
    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        presenter.onTabSelected(position);
        serviceTabLayout.setCurrentTab(position);
    }

    private void initPresenter() {
        // The null check keeps repeated lazy loads from creating a second presenter. After
        // onDestroyView clears it, the next call builds a new one.
        if (presenter == null) {
            presenter = new WorkPlacePresenter(this, getActivity());
            presenter.onPresenterStart();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregisterEventBus(this);
        if (presenter != null) {
            presenter.onPresenterStop();
            // Clearing the field makes onRefreshEvent ignore refreshes until a new presenter
            // exists.
            presenter = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        // Receives every String posted on the bus. Only this event scrolls the app bar back to
        // expanded and reloads the current tab.
        if (event.equals("EVENT_EXPRESS_REFRESH")) {
            if (presenter != null) {
                scrollToTop();
                presenter.onTabSelected(viewPager.getCurrentItem());
            }
        }
    }
}
