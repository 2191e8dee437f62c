/*
 * Runs the clue management list screen. The presenter is created in initData and stopped in
 * onDestroy. The presenter calls back showTabs, setPagerAdapter, showServiceCenterName and
 * showServiceCenterPopup, and this activity passes page changes, community picks and activity
 * results back to it. Tab selection and pager position drive each other so they stay in step. A
 * listener on the collapsing app bar records appBarState and switches which back button, title and
 * service-center label are visible. Click handling and popup anchoring read that state.
 */
package com.norleria.butler.butler.workplace.house.service.clue.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.house.service.clue.manager.contract.ClueManagerContract;
import com.norleria.butler.butler.workplace.house.service.clue.manager.label.ClueLabels;
import com.norleria.butler.butler.workplace.house.service.clue.manager.presenter.ClueManagerPresenter;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class ClueManagerListActivity extends BaseActivity implements ClueManagerContract.ClueManagerView,ClueLabels {
    @BindView(R.id.tv_order_name)
    TextView orderName;
    @BindView(R.id.title_bar_back_arrow)
    ImageView imgBackBtn;
    @BindView(R.id.tv_bar_back_arrow)
    TextView titleBarBackArrow;
    private ClueManagerContract.ClueManagerPresenter presenter;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.rl_top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.service_tab_layout)
    CommonTabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.view)
    View viewLine;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.view_toolbar_line)
    View viewToolbarLine;
    /**
     * Null until the app bar listener first fires, and that listener is only attached in
     * setPagerAdapter. Null is not IDLE, so a service-center click before then still reaches the
     * presenter.
     */
    private AppBarStateChangeListener.State appBarState;

    /**
     * Starts the screen with no extras. Filter state comes from the presenter alone.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ClueManagerListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clue_management_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both title views get the same text, but titleBarName is hidden at first and only shown
        // once the app bar collapses.
        StringUtils.setTextsFromRes(R.string.clue_manager_list_title,orderName,titleBarName);

        ViewUtils.hideViews(titleBarName,viewLine);
    }

    @Override
    protected void initData() {
        // The presenter exists only from here on. onDestroy, onActivityResult, the click handlers
        // and the id getters all dereference it, so they throw NullPointerException if initData
        // has not run.
        presenter = new ClueManagerPresenter(this);
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity's own teardown runs.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    //监听 appBar 滚动状态
    private AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            if (state == State.COLLAPSED) {
                ViewUtils.setViewsVisible(titleBarName,imgBackBtn,tvServiceCenter2,titleBarName,viewLine);
                ViewUtils.hideViews(titleBarBackArrow, viewToolbarLine);
                appBarState = State.COLLAPSED;
            } else if (state == State.EXPANDED) {
                ViewUtils.hideViews(titleBarName);
                appBarState = State.EXPANDED;
            } else {
                appBarState = State.IDLE;
                ViewUtils.setViewsVisible(titleBarBackArrow, viewToolbarLine);
                ViewUtils.hideViews(imgBackBtn, tvServiceCenter2, titleBarName,viewLine);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the presenter only after the base class has seen them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }

    @Override
    public void setPagerAdapter(FragmentStatePagerAdapter adapter) {
        // Attached here rather than in initView, so appBarState starts tracking only once the
        // presenter has supplied the pages.
        appBar.addOnOffsetChangedListener(appBarListener);
        viewPager.setAdapter(adapter);
        // Always opens on the first page, whatever page was shown before.
        viewPager.setCurrentItem(0);

    }

    @Override
    public void showTabs(String[] titles) {

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // One TabEntity per title, with both icon arguments 0. Tab index i lines up with pager
        // position i, so titles must come in the adapter's page order.
        for (int i = 0; i < titles.length; i++) {
            tabs.add(new TabEntity(titles[i],0,0));
        }

        serviceTabLayout.setTabData(tabs);

        // A tab tap moves the pager. The pager's page change then calls onPageSelected, which sets
        // the same tab again, so the two stay in sync in both directions. Reselecting a tab does
        // nothing.
        serviceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) { }
        });
    }

    @Override
    public void showServiceCenterName(String communityName) {
        // Both labels get the name, so the expanded and the collapsed header show the same
        // community.
        StringUtils.setTexts(communityName,tvServiceCenter);
        StringUtils.setTexts(communityName,tvServiceCenter2);
    }

    @Override
    public void showServiceCenterPopup(String communityHead, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> communityList) {
        ServiceCenterAndCommunityListPW popup = new ServiceCenterAndCommunityListPW(ClueManagerListActivity.this, communityHead, communityList);
        popup.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem bean) {
                // The activity does not change its own labels here. Any update comes back through
                // showServiceCenterName.
                presenter.onCommunitySelected(bean);
            }
        });
        // Collapsed: the popup drops below topPanelView. Expanded, IDLE or null (before the first
        // app bar callback): it drops below toolbar.
        popup.showAsDropDown((appBarState == AppBarStateChangeListener.State.COLLAPSED) ? topPanelView :toolbar );
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        // Runs for swipes and for tab taps alike. The presenter hears of the page before the tab
        // indicator moves.
        presenter.selectPage(position);
        serviceTabLayout.setCurrentTab(position);
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_bar_back_arrow, R.id.tv_service_center2, R.id.tv_service_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_center:
            case R.id.tv_service_center2:
                // While the app bar is mid-scroll (IDLE) a tap on either service-center label does
                // nothing. Without braces, only the updateCommunityList call is guarded, and break
                // always runs.
                if(appBarState != AppBarStateChangeListener.State.IDLE)
                presenter.updateCommunityList();
                break;
            case R.id.title_bar_back_arrow:
            case R.id.tv_bar_back_arrow:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String getCommunityId() {
        // The view keeps no copy. The value is whatever the presenter holds at call time.
        return presenter.getCommunityId();
    }

    @Override
    public String getServiceCenterId() {
        // The service center id is taken from the presenter's getMid.
        return presenter.getMid();
    }
}
