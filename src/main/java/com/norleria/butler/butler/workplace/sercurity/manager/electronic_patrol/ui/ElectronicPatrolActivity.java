/*
 * Hosts the electronic patrol screen: a collapsing app bar with a service-center picker above a
 * tab strip and a ViewPager of ElectronicPatrolPageFragment pages. initData creates the
 * ServiceCenterPresenter and the starting tab titles, but the pages, tabs and app-bar listener are
 * built only when showServiceCenters delivers the center list. The chosen center and group are
 * kept in serviceCenterId and communityId and exposed by getters. A picker selection, a page
 * switch or the EventBus refresh string each reloads only the page currently shown. onCountChanged
 * swaps in new tab titles from two counts, and appBarState decides which picker trigger responds
 * and where the popup is anchored.
 */
package com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.callback.PatrolCountCallback;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.presenter.ServiceCenterPresenter;
import com.norleria.butler.butler.workplace.sercurity.manager.electronic_patrol.ui.fragments.ElectronicPatrolPageFragment;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.EventBusUtils;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectronicPatrolActivity extends BaseActivity implements ServiceCenterContract.ServiceCenterView, PatrolCountCallback {
    /****************************************************************************
     *     TitleBar
     **************************************************************************/
    @BindView(R.id.tv_order_name)
    TextView orderName;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.title_bar_back_arrow)
    TextView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_toolbar_line)
    View viewToolbarLine;
    /****************************************************************************
     *     Tabs & ViewPager
     **************************************************************************/
    @BindView(R.id.rl_drawer_right)
    RelativeLayout rlDrawerRight;
    @BindView(R.id.service_tab_layout)
    TabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rob_rl)
    RelativeLayout robRl;
    /**
     * Tab labels from the presenter, built with zero counts in initData and replaced in
     * onCountChanged; its length fixes how many pages and tabs setupTabsAndPager creates.
     */
    private String[] tabTitles;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    /**
     * AppBar的滑动状态
     */
    private AppBarStateChangeListener.State appBarState;
    /**
     * Index of the page shown in the ViewPager, updated in onPageSelected; every reload or refresh
     * goes to pageFragments at this index, which starts at page 0.
     */
    private int currentPageIndex;
    /**
     * Filled by setupTabsAndPager, so it stays empty until showServiceCenters has run.
     */
    private ArrayList<Fragment> pageFragments = new ArrayList<>();
    /**
     * Null until setupTabsAndPager runs, which is why onCountChanged checks it before pushing
     * titles.
     */
    private TabPagerAdapter pagerAdapter;

    public void onPrepareViews() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onRefresh receives posted strings only
        // between those two points.
        EventBusUtils.registerEventBus(this);
    }

    @Override
    protected void initData() {
        // viewLine stays hidden until the collapsed app-bar state shows it; no code here makes
        // robRl visible again.
        viewLine.setVisibility(View.GONE);
        robRl.setVisibility(View.GONE);
        onPrepareViews();
        // The presenter must exist before getTabTitles is called here and before onCountChanged or
        // onDestroy use it.
        presenter = new ServiceCenterPresenter(this);
        // Zero counts give the starting labels; real counts arrive later through onCountChanged.
        tabTitles = presenter.getTabTitles(0, 0);
        setTitle("");
        presenter.onPresenterStart();
    }

    /**
     * 监听滑动状态，更新UI
     */
    private void setupAppBarListener() {
        // Besides swapping views, the listener records appBarState, which onClick reads to choose
        // the active picker trigger and showServiceCenterPicker reads to choose the popup anchor.
        // Until the first callback appBarState is null, and onClick treats null like a bar that is
        // not collapsed.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    //CollAPSED
                    ViewUtils.setViewsVisible(titleBarName, imgBackBtn, imgArrow2, tvServiceCenter2, titleBarName, viewLine);
                    ViewUtils.hideViews(titleBarBackArrow, viewToolbarLine);
                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    //EXPANDED
                    ViewUtils.hideViews(titleBarName);
                    appBarState = State.EXPANDED;
                } else {
                    //Idle
                    appBarState = State.IDLE;
                    // Any partly scrolled position restores the full-size bar's back arrow and
                    // toolbar line and hides the compact controls of the collapsed bar.
                    ViewUtils.setViewsVisible(titleBarBackArrow, viewToolbarLine);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2, titleBarName, viewLine);
                }
            }
        });
    }

    /**
     * 设置页面Fragment
     */
    public void setupTabsAndPager() {
        // Fragment numbers are 1-based while pages are 0-based: with three titles, pages 0, 1 and
        // 2 hold fragments created with 1, 2 and 3.
        for (int i = 1; i <= tabTitles.length; i++) {
            ElectronicPatrolPageFragment fragment = ElectronicPatrolPageFragment.newInstance(i);
            pageFragments.add(fragment);
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the newly shown fragment is reloaded; other pages reload when they are
                // selected again.
                currentPageIndex = position;
                ((ElectronicPatrolPageFragment) pageFragments.get(currentPageIndex)).reload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //添加Tab
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = serviceTabLayout.newTab();
            serviceTabLayout.addTab(tab);
        }

        serviceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab样式为粗体
                if (serviceTabLayout != null) {
                    // Relies on TabLayout's inner view tree: child 0 is the strip of tab views,
                    // and child 1 of each tab view is its title TextView. A different tree would
                    // make these casts fail.
                    LinearLayout linearLayout = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout linearLayoutTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                    TextView tabTextView = (TextView) linearLayoutTab.getChildAt(1);
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (serviceTabLayout != null) {
                    LinearLayout linearLayout = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout linearLayoutTab = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                    TextView tabTextView = (TextView) linearLayoutTab.getChildAt(1);
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        serviceTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager fills the tab strip from the adapter's page titles and keeps tab and
        // page selection in step, so tab labels change through the adapter in onCountChanged.
        serviceTabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Launches with no extras; all filter state starts from showServiceCenters.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ElectronicPatrolActivity.class);
        context.startActivity(starter);
    }

    /**
     * Writes both the expanded-bar title and the collapsed-bar title so either state shows the
     * same name.
     */
    public void setTitle(String name) {
        orderName.setText(name);
        titleBarName.setText(name);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_view_pager_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterEventBus(this);
        presenter.onPresenterStop();
    }

    @OnClick({R.id.tv_order_name, R.id.img_back_btn, R.id.title_bar_name, R.id.tv_service_center2, R.id.title_bar_back_arrow, R.id.tv_service_center, R.id.img_arrow2, R.id.img_arrow})
    public void onClick(View view) {
        // Each pair of picker triggers responds only in its own bar state: the first pair while
        // the bar is not collapsed, including before any state is recorded, and the second pair
        // only while it is collapsed.
        switch (view.getId()) {
            case R.id.tv_order_name:
            case R.id.title_bar_name:
                onTitleClicked();
                break;
            case R.id.img_arrow:
            case R.id.tv_service_center:
                //展开态
                if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPicker();
                }
                break;
            case R.id.img_arrow2:
            case R.id.tv_service_center2:
                //折叠态
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    showServiceCenterPicker();
                }
                break;
            case R.id.img_back_btn:
            case R.id.title_bar_back_arrow:
                finish();
                break;
        }
    }

    private void onTitleClicked() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The center list as shown in the picker, including a prepended all-centers entry when one was
     * added; FilterItemBuilder turns it into popup items.
     */
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Null until a center is chosen or set by default; null gives an empty selection key in the
     * picker.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedServiceCenter;
    /**
     * An empty string means no single center is chosen, as with the all-centers entry, whose mid
     * is empty.
     */
    public String serviceCenterId = "";
    /**
     * Stays empty unless a group item was picked.
     */
    public String communityId = "";
    private ServiceCenterContract.ServiceCenterPresenter presenter;

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        // The branches that read entry 0 expect a non-empty list. There are three defaults: a
        // non-special account and a special account with exactly one userMerchantVoList entry both
        // select entry 0, and any other special account gets an all-centers entry at index 0 while
        // keeping empty ids and a null selection.
        if (!AccountManager.getInstance().isSpecialUser()) {
            //当前不是专管员账户，默认显示第一个服务中心的数据
            serviceCenterId = serviceCenters.get(0).mid;
            selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedServiceCenter.itemType = 0;
            selectedServiceCenter.id = serviceCenters.get(0).mid;
            tvServiceCenter.setText(StringUtils.orEmpty(serviceCenters.get(0).departmentName));
            tvServiceCenter2.setText(StringUtils.orEmpty(serviceCenters.get(0).departmentName));
        } else {
            if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList == null || AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() != 1) {
                //是专管员，且名下有多个服务中心，默认显示全部服务中心
                ServiceCenterListBean.SCLDataBean allServiceCenter = new ServiceCenterListBean.SCLDataBean();
                allServiceCenter.departmentName = "全部管辖服务中心";
                allServiceCenter.mid = "";
                allServiceCenter.groups = null;
                // Inserts into the list object passed in, so the caller's reference sees this
                // entry too.
                serviceCenters.add(0, allServiceCenter);
            } else {
                //是专管员，且名下只有一个服务中心，默认显示名下第一个服务中心数据
                serviceCenterId = serviceCenters.get(0).mid;
                selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
                selectedServiceCenter.itemType = 0;
                selectedServiceCenter.id = serviceCenters.get(0).mid;
                tvServiceCenter.setText(serviceCenters.get(0).departmentName);
                tvServiceCenter2.setText(serviceCenters.get(0).departmentName);
            }
        }
        // Pages and tabs are built only here, after a list has arrived, and they depend on
        // tabTitles having been set in initData.
        this.serviceCenters = serviceCenters;
        setupTabsAndPager();
        setupAppBarListener();
    }

    /**
     * 显示服务中心选择框
     */
    public void showServiceCenterPicker() {
        // Runs after a 50 ms delay on the shared handler, so the selection and bar state read
        // inside are the values at run time, not at click time.
        HandlerHolder.getInstance()
                .handler
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The key joins item type and id as text: type 0 and id "12" give "012",
                        // and no selection gives an empty key.
                        String selectedServiceCenterKey = selectedServiceCenter == null ?
                                "" : selectedServiceCenter.itemType + selectedServiceCenter.id;
                        ServiceCenterAndCommunityListPW popupWindow = new ServiceCenterAndCommunityListPW(ElectronicPatrolActivity.this, selectedServiceCenterKey, FilterItemBuilder.buildFilterItems(selectedServiceCenterKey, serviceCenters));
                        popupWindow.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(View anchorView, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedItem) {
                                selectedServiceCenter = selectedItem;
                                StringUtils.setTexts(selectedItem.name, tvServiceCenter);
                                StringUtils.setTexts(selectedItem.name, tvServiceCenter2);
                                // Type 0 is a single center, so its id becomes serviceCenterId and
                                // the group is cleared. Any other type is a group: the center id
                                // comes from parentId and the group's own id goes to communityId.
                                if (selectedItem.itemType == 0) {
                                    //单中心
                                    serviceCenterId = selectedItem.id;
                                    communityId = "";
                                } else {
                                    //群
                                    serviceCenterId = selectedItem.parentId;
                                    communityId = selectedItem.id;
                                }
                                ((ElectronicPatrolPageFragment) pageFragments.get(currentPageIndex)).reload();
                            }
                        });
                        // The popup drops below the divider line when the bar is collapsed and
                        // below the toolbar otherwise.
                        popupWindow.showAsDropDown(appBarState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : toolbar);
                    }
                }, 50);
    }

    @Override
    public void onCountChanged(int waitingCount, int patrollingCount) {
        // Titles are always recomputed, even before the adapter exists, so a later
        // setupTabsAndPager starts from the newest counts.
        tabTitles = presenter.getTabTitles(waitingCount, patrollingCount);
        //更新
        if (pagerAdapter != null) {
            pagerAdapter.setTitles(tabTitles);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty string until a center is chosen or set by default.
     */
    public String getServiceCenterId() {
        return serviceCenterId;
    }

    public String getCommunityId() {
        return communityId;
    }

    //接受EventBus事件，刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String event) {
        // Only this exact string is acted on, and other String events on the bus are ignored; the
        // refresh goes to the current page only.
        if ("EVENT_ELECTRONIC_PATROL_REFRESH".equals(event)) {
            if (pageFragments != null) {
                ((ElectronicPatrolPageFragment) pageFragments.get(currentPageIndex)).onRefresh();
            }
        }
    }
}
