/*
 * Shows the orders of one type, given by an intent extra, as tabbed pages with one
 * PagerChildFragment per tab. It also provides a collapsing app bar, a service-center or community
 * filter popup, and a side drawer for assigning an order to a handler. initData reads the order
 * type and account flags, builds the presenter and starts loading. The presenter then calls
 * showServiceCenters, which creates the tabs and the app bar listener, so both exist only after
 * that callback. The filter ids and the role flags are public static fields shared by every
 * instance; onDestroy resets the filter ids.
 */
package com.norleria.butler.butler.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.order.adapter.HandoutManAdapter;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.order.presenter.OrderListPresenter;
import com.norleria.butler.butler.order.bean.ReportEventBusBean;
import com.norleria.butler.butler.order.bean.ReportEventHandoutManListBean;
import com.norleria.butler.butler.order.callback.OrderCountsCallback;
import com.norleria.butler.butler.order.contract.OrderContract;
import com.norleria.butler.butler.order.ui.fragment.PagerChildFragment;
import com.norleria.butler.butler.workplace.common.dialog.FilterItemBuilder;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.AppBarStateChangeListener.State;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.point.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity implements OrderContract.OrderView, OrderCountsCallback {

    /**
     * Recomputed from the account on each initData; being static, the last-created instance's
     * values apply to all readers.
     */
    public static boolean isFirstLevel;
    public static boolean isRobDisabled;
    public static boolean isAgent;

    /**
     * Order type from the launch intent; it is 0 when the extra is absent.
     */
    public int orderType;

    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar_back_arrow)
    TextView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.tv_order_name)
    TextView orderName;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;

    @BindView(R.id.rl_drawer_right)
    RelativeLayout rlDrawerRight;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;

    @BindView(R.id.rv_container)
    RecyclerView rvContainer;

    @BindView(R.id.view_toolbar_line)
    View viewToolbarLine;

    @BindView(R.id.rob_rl)
    RelativeLayout robRl;
    @BindView(R.id.rob_mode_tb)
    ToggleButton robModeTb;

    @BindView(R.id.service_tab_layout)
    TabLayout serviceTabLayout;

    /**
     * One fragment per tab title, in ViewPager position order, so fragments.get(currentPage) is
     * the visible page once setupTabs has run.
     */
    private ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();
    /**
     * Tracks the selected ViewPager page and starts at 0, matching setCurrentItem(0) in setupTabs.
     */
    private int currentPage;
    /**
     * Its length when setupTabs runs fixes the number of pages; later count updates replace only
     * the text.
     */
    private String[] tabTitles;

    public void loadOrderType() {
        // Reads the same key that start() writes.
        orderType = getIntent().getIntExtra("intent://order_param", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; showHandOutList is the subscriber method this
        // enables.
        EventBus.getDefault().register(this);
    }

    public RelativeLayout getRobRl() {
        return robRl;
    }

    public ToggleButton getRobModeTb() {
        return robModeTb;
    }

    /**
     * Created on the first handout-man result that is not handed out, then reused for later
     * results.
     */
    private HandoutManAdapter handOutAdapter;
    private OrderContract.OrderPresenter presenter;
    /**
     * Remembered from the EVENT_HAND_OUT event so the confirm button can send it with the chosen
     * user.
     */
    private String handOutOrderId;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        // The divider stays hidden until the app bar collapses.
        viewLine.setVisibility(View.GONE);

        loadOrderType();

        // True only when the account's toggle mode equals 1.
        isFirstLevel = AccountManager.getInstance().getToggleMode() == 1;
        isAgent = AccountManager.getInstance().isSpecialUser() || AccountManager.getInstance().isStaffUser();
        isRobDisabled = AccountManager.getInstance().isNotPartTimeManager();

        presenter = new OrderListPresenter(this, orderType);
        presenter.loadData();
        // Titles are first built with zero counts so setupTabs has labels before any counts
        // arrive.
        tabTitles = presenter.buildTabTitles(0, 0, 0);

        // 81 为配送单类型
        if (orderType != OrderTypeGetter.TYPE_SEND_ORDER || isRobDisabled || isAgent) {
            // The rob panel shows only for send orders and only when the user is neither
            // rob-disabled nor an agent; for example, a send order opened by an agent hides it.
            robRl.setVisibility(View.GONE);
        } else {
            robRl.setVisibility(View.VISIBLE);
        }

        // Send orders have no service-center selector in the expanded header.
        if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
            tvServiceCenter.setVisibility(View.GONE);
            imgArrow.setVisibility(View.GONE);
        }

        // Started after loadData and stopped in onDestroy.
        presenter.onPresenterStart();
    }

    /**
     * Null until the first offset callback; onClick treats null as not collapsed, so the expanded
     * selector works before any scroll.
     */
    private AppBarStateChangeListener.State appBarState;

    private void setupAppBarListener() {
        // The listener reports only three states; each branch sets appBarState, which onClick and
        // the popup anchor read.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(titleBarName, imgBackBtn,
                            imgArrow2, tvServiceCenter2,
                            titleBarName, viewLine);
                    ViewUtils.hideViews(titleBarBackArrow,
                            viewToolbarLine);
                    // The compact selector was just made visible with the rest of the collapsed
                    // row, so it is hidden again for send orders.
                    if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
                        ViewUtils.hideViews(imgArrow2, tvServiceCenter2);
                    }
                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    ViewUtils.hideViews(titleBarName);
                    appBarState = State.EXPANDED;
                } else {
                    appBarState = State.IDLE;
                    // The in-between state restores the expanded-style toolbar and hides the whole
                    // compact row.
                    ViewUtils.setViewsVisible(titleBarBackArrow, viewToolbarLine);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2, titleBarName, viewLine);
                }
            }
        });
    }

    public void setupTabs() {
        // The page count is fixed here from tabTitles.length; onCountsChanged later changes only
        // the titles.
        for (int i = 0, length = tabTitles.length; i < length; i++) {
            fragments.add(PagerChildFragment.newInstance(i, orderType));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The rob panel is recomputed on each page change, so a send order on page 1 hides
                // it and returning to page 0 shows it again if the role flags allow.
                currentPage = position;
                // 配送单只在第一页显示抢单按钮
                robRl.setVisibility(orderType == OrderTypeGetter.TYPE_SEND_ORDER && position == 0 && !isRobDisabled && !isAgent
                        ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // 添加tab
        for (int i = 0, length = tabTitles.length; i < length; i++) {
            // setupWithViewPager below rebuilds the tabs from the adapter, which supplies their
            // titles.
            TabLayout.Tab tab = serviceTabLayout.newTab();
            serviceTabLayout.addTab(tab);
        }
        // 设置选中添加标题字体变粗
        serviceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (serviceTabLayout != null) {
                    // Relies on TabLayout's internal layout: its first child holds one view per
                    // tab, and the title TextView sits at index 1 inside each.
                    LinearLayout slideTabs = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout slideTab = (LinearLayout) slideTabs.getChildAt(tab.getPosition());
                    TextView tvTabTitle = (TextView) slideTab.getChildAt(1);
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (serviceTabLayout != null) {
                    LinearLayout slideTabs = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout slideTab = (LinearLayout) slideTabs.getChildAt(tab.getPosition());
                    TextView tvTabTitle = (TextView) slideTab.getChildAt(1);
                    tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Scrollable mode keeps each tab at its natural width instead of squeezing all titles into
        // the screen.
        serviceTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        serviceTabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        // The key must match loadOrderType, or the order type falls back to 0.
        intent.putExtra("intent://order_param", type);
        context.startActivity(intent);
    }


    /**
     * Delivered on the main thread because it changes views; events other than EVENT_HAND_OUT are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHandOutList(ReportEventBusBean bean) {
        if (bean.event.equals("EVENT_HAND_OUT")) {
            rlDrawerRight.setVisibility(View.VISIBLE);
            handOutOrderId = bean.orderId;
            // The numeric mid becomes a string by concatenation, e.g. 12 becomes "12".
            presenter.loadHandoutMen(bean.mid + "");
        }
    }

    @Override
    public void showOrderTypeName(String typeName) {
        orderName.setText(typeName);
        titleBarName.setText(typeName);
    }

    @Override
    public void showEventHandoutMen(ReportEventHandoutManListBean handoutManListBean, boolean handedOut) {
        // After a successful handout the drawer closes and the first page reloads; otherwise the
        // list of candidates is shown in the drawer.
        if (handedOut) {
            rlDrawerRight.setVisibility(View.GONE);
            ((PagerChildFragment) fragments.get(0)).onRefresh();
        } else {
            // The adapter and layout manager are attached only once; later results replace the
            // data.
            if (rvContainer.getAdapter() == null) {
                handOutAdapter = new HandoutManAdapter(this, R.layout.item_workplace_first);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rvContainer.setLayoutManager(layoutManager);
                rvContainer.setAdapter(handOutAdapter);
            }
            handOutAdapter.setData(handoutManListBean.result.data);
        }
    }

    @Override
    protected void onDestroy() {
        // The static filter ids are cleared so a later OrderActivity starts with no service-center
        // or community filter.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        serviceCenterId = "";
        communityId = "";
        presenter.onPresenterStop();
    }

    @OnClick(R.id.btn_sure)
    void handOutSureClick() {
        // A candidate must be selected; otherwise a toast is shown and nothing is sent.
        if (handOutAdapter.getSelectedUserId() == null) {
            ToastUtils.showText("请选择指派对象");
            return;
        }
        // Sends the current butler's id, the order from the hand-out event and the chosen user's
        // id.
        presenter.handOutOrder(AccountManager.getInstance().getButlerUserId(), handOutOrderId, handOutAdapter.getSelectedUserId());
    }

    /**
     * The cancel button and the drawer's container both just close the drawer.
     */
    @OnClick({R.id.btn_cancel, R.id.rl_container})
    void handOutCancelClick() {
        rlDrawerRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.img_back_btn, R.id.img_arrow2, R.id.tv_service_center2, R.id.tv_order_name, R.id.title_bar_name, R.id.img_arrow, R.id.tv_service_center})
    public void onClick(View view) {
        // Each header has its own selector, and only the one matching appBarState opens the popup.
        // For example, while collapsed only tv_service_center2 and img_arrow2 respond.
        switch (view.getId()) {
            case R.id.tv_service_center:
            case R.id.img_arrow:
                if (appBarState != State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;

            case R.id.tv_service_center2:
            case R.id.img_arrow2:
                if (appBarState == State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            case R.id.img_back_btn:
            case R.id.title_bar_back_arrow:
                finish();
                break;

            case R.id.tv_order_name:
            case R.id.title_bar_name:
                onTitleNameClick();
                break;
        }
    }

    private void onTitleNameClick() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page path for the five listed order types; any other type records nothing.
        if (orderType == OrderTypeGetter.TYPE_EVENT_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderActivityTYPE_EVENT_ORDER",
                    "gongdan_list_bs");
        }
        if (orderType == OrderTypeGetter.TYPE_REPAIR_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderActivityTYPE_REPAIR_ORDER", "gongdan_list_wx");
        }
        if (orderType == OrderTypeGetter.TYPE_SEND_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderActivityTYPE_SEND_ORDER", "gongdan_list_ps");
        }
        if (orderType == OrderTypeGetter.TYPE_PRAISE_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderActivityTYPE_PRAISE_ORDER", "gongdan_list_by");
        }
        if (orderType == OrderTypeGetter.TYPE_COMPLAINT_ORDER) {
            EventTracker.getInstance().recordPagePath("OrderActivityTYPE_COMPLAINT_ORDER", "gongdan_list_ts");
        }
    }

    private List<ServiceCenterListBean.SCLDataBean> serviceCenterList;
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedServiceCenter;

    /**
     * The list is assumed to be non-empty. Non-special users, and special users with exactly one
     * merchant entry, get the first center preselected. All other users get an "all centers" entry
     * with an empty mid inserted at index 0 of the passed list, and no preselection.
     */
    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> serviceCenters) {
        if (!AccountManager.getInstance().isSpecialUser()) {
            serviceCenterId = serviceCenters.get(0).mid;
            selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedServiceCenter.itemType = 0;
            selectedServiceCenter.id = serviceCenters.get(0).mid;
            tvServiceCenter.setText(serviceCenters.get(0).departmentName);
            tvServiceCenter2.setText(serviceCenters.get(0).departmentName);
        } else if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {
            serviceCenterId = serviceCenters.get(0).mid;
            selectedServiceCenter = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedServiceCenter.itemType = 0;
            selectedServiceCenter.id = serviceCenters.get(0).mid;
            tvServiceCenter.setText(serviceCenters.get(0).departmentName);
            tvServiceCenter2.setText(serviceCenters.get(0).departmentName);
        } else {
            ServiceCenterListBean.SCLDataBean allService = new ServiceCenterListBean.SCLDataBean();
            allService.departmentName = "全部管辖服务中心";
            allService.mid = "";
            allService.groups = null;
            serviceCenters.add(0, allService);
        }

        // Tabs and the app bar listener are created here rather than in initData, so they wait for
        // the service-center list.
        this.serviceCenterList = serviceCenters;
        setupTabs();
        setupAppBarListener();
    }

    public void showServiceCenterPopup() {
        // The popup is built and shown 50 ms later through the shared handler.
        HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String selectedKey = "";
                if (selectedServiceCenter == null) {
                    selectedKey = "";
                } else {
                    // The key joins the type and id as a string, e.g. itemType 0 and id "A1" give
                    // "0A1"; it is empty when nothing is selected.
                    selectedKey = selectedServiceCenter.itemType
                            + selectedServiceCenter.id;
                }

                ServiceCenterAndCommunityListPW serviceCenterPW = new ServiceCenterAndCommunityListPW(
                        OrderActivity.this,
                        selectedKey,
                        FilterItemBuilder.buildFilterItems(
                                selectedKey, serviceCenterList));
                serviceCenterPW.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View clickedItem, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem filterItem) {
                        selectedServiceCenter = filterItem;
                        StringUtils.setTexts(filterItem.name, tvServiceCenter);
                        StringUtils.setTexts(filterItem.name, tvServiceCenter2);
                        // Type 0 is a service center and clears the community. Any other type is a
                        // community, whose center comes from parentId. Either way, only the
                        // visible page reloads.
                        if (filterItem.itemType == 0) {
                            serviceCenterId = filterItem.id;
                            communityId = "";
                        } else {
                            serviceCenterId = filterItem.parentId;
                            communityId = filterItem.id;
                        }
                        ((PagerChildFragment) fragments.get(currentPage)).onRefresh();
                    }
                });
                // Anchors under the divider while collapsed and under the toolbar otherwise.
                serviceCenterPW.showAsDropDown((appBarState == State.COLLAPSED ? viewLine : toolbar));
            }
        }, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the RESP_FINISH result code matters; the request code is ignored, and the visible
        // page reloads.
        if (resultCode == OrderDetailActivity.RESP_FINISH) {
            ((PagerChildFragment) fragments.get(currentPage)).onRefresh();
        }
    }

    /**
     * Static, so every instance shares them; they stay empty until a filter item is chosen or a
     * center is preselected.
     */
    public static String serviceCenterId = "";
    public static String communityId = "";

    @Override
    public void onCountsChanged(int first, int second, int third) {
        // Before setupTabs creates the adapter only tabTitles changes, and setupTabs then uses the
        // new titles.
        this.tabTitles = presenter.buildTabTitles(first, second, third);
        if (pagerAdapter != null) {
            pagerAdapter.setTitles(this.tabTitles);
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
