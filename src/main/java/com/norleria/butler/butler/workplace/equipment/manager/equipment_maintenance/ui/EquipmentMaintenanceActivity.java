/*
 * Shows maintenance records in three tabbed pages, with a service-center and community filter in a
 * collapsing header. initData creates ServiceCenterPresenterImpl, takes titles for a waiting count
 * of 0 and starts the presenter. The service-center list then arrives in showServiceCenters, which
 * picks a default filter and only then builds the pages and the app-bar listener, so nothing
 * tabbed exists before that list arrives. Each page receives the filter ids when it is created;
 * the popup later changes serviceCenterId and communityId and reloads the current page.
 * onWaitingCount retitles the tabs from a count.
 */
package com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui;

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
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.callback.StatusCallback;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.presenter.ServiceCenterPresenterImpl;
import com.norleria.butler.butler.workplace.equipment.manager.equipment_maintenance.ui.fragments.EquipmentMaintenancePageFragment;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.AppBarStateChangeListener.State;
import com.norleria.butler.common.utils.HandlerHolder;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EquipmentMaintenanceActivity extends BaseActivity implements ServiceCenterContract.ServiceCenterView, StatusCallback {

    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.view_toolbar_line)
    View viewToolbarLine;

    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.service_tab_layout)
    TabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.title_bar_back_arrow)
    TextView titleBarBackArrow;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rob_rl)
    RelativeLayout robRl;
    @BindView(R.id.tv_order_name)
    TextView orderName;
    @BindView(R.id.rl_drawer_right)
    RelativeLayout rlDrawerRight;
    private ServiceCenterContract.TabTitlePresenter presenter;
    private TabPagerAdapter pagerAdapter;
    /**
     * Titles from the presenter; their count fixes how many pages and tabs setupTabs creates.
     */
    private String[] tabTitles;
    public static int TYPE_NONE=0;
    public static int TYPE_FIRST=1;
    public static int TYPE_SECOND=2;
    /**
     * Null until the app-bar listener first fires, which counts as not collapsed both in onClick
     * and for the popup anchor.
     */
    private State appBarState;
    private List<ServiceCenterListBean.SCLDataBean> serviceCenters;
    /**
     * Current filter choice; while it is null, the popup's filter id is empty.
     */
    private ServiceCenterAndCommunityListPW.ServiceCenterFilterItem selectedItem;
    /**
     * Pager position of the shown page, which is also its index into fragments; starts at 0.
     */
    private int currentPage;
    /**
     * One page per title, in pager order; index i holds the page for status i + 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filter ids passed to each page at creation and exposed through the getters below. Both start
     * empty and change in showServiceCenters and in the popup.
     */
    public String serviceCenterId = "";
    public String communityId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_view_pager_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderName.setText("");
    }

    @Override
    protected void initData() {
        // The divider and the rob_rl row of the shared layout are hidden on this screen.
        viewLine.setVisibility(View.GONE);
        robRl.setVisibility(View.GONE);

        // Titles must exist before the presenter starts, because the service-center callback
        // builds the tabs from tabTitles.
        initExtras();
        presenter=new ServiceCenterPresenterImpl(this);
        tabTitles=presenter.getTabTitles(0);
        setTitle("");
        presenter.onPresenterStart();

    }



    private void setupAppBarListener() {
        // Switches between two toolbar sets. Collapsed shows the compact title and filter widgets,
        // expanded only hides the compact title, and any other state shows the back arrow and
        // hides the compact set.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(titleBarName, imgBackBtn, imgArrow2, tvServiceCenter2, titleBarName,viewLine);
                    ViewUtils.hideViews(titleBarBackArrow,  viewToolbarLine);
                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    ViewUtils.hideViews(titleBarName);
                    appBarState = State.EXPANDED;
                } else {
                    appBarState = State.IDLE;
                    ViewUtils.setViewsVisible(titleBarBackArrow, viewToolbarLine);
                    ViewUtils.hideViews(imgBackBtn, imgArrow2, tvServiceCenter2, titleBarName,viewLine);
                }
            }
        });
    }



    public void setupTabs() {
        // Counting from 1 makes the first page status 1, which is the list whose total
        // MaintenanceListPresenterImpl reports.
        for (int i = 1; i <= tabTitles.length; i++) {
            fragments.add(EquipmentMaintenancePageFragment.newInstance(i, serviceCenterId, communityId));
        }
        // The adapter keeps this titles array until onWaitingCount swaps in a new one.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page reloads it, so it picks up a filter that changed while another
                // page was shown.
                currentPage = position;
                ((EquipmentMaintenancePageFragment)fragments.get(currentPage)).onRefresh();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // Tabs added here are replaced when setupWithViewPager below fills the tab layout from the
        // adapter.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = serviceTabLayout.newTab();
            serviceTabLayout.addTab(tab);
        }
        serviceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (serviceTabLayout != null) {
                    // Reaches into TabLayout's own view tree: child 0 is the tab strip, then comes
                    // the tab at this position, whose child 1 is taken as its title text. A
                    // different internal layout would break this cast.
                    TextView title = (TextView) ((LinearLayout) ((LinearLayout) serviceTabLayout.getChildAt(0))
                            .getChildAt(tab.getPosition()))
                            .getChildAt(1);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (serviceTabLayout != null) {
                    TextView title = (TextView) ((LinearLayout) ((LinearLayout) serviceTabLayout.getChildAt(0))
                            .getChildAt(tab.getPosition()))
                            .getChildAt(1);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Scrollable mode lets each tab's width follow its title instead of splitting the width
        // evenly.
        serviceTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        serviceTabLayout.setupWithViewPager(viewPager);
    }




    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EquipmentMaintenanceActivity.class);
        context.startActivity(starter);
    }

    public void initExtras() {
    }

    /**
     * Sets both the header title and the collapsed-toolbar title.
     */
    public void setTitle(String str) {
        orderName.setText(str);
        titleBarName.setText(str);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onPresenterStop();
    }


    @OnClick({R.id.img_arrow2, R.id.img_back_btn, R.id.tv_service_center2, R.id.title_bar_name,
            R.id.img_arrow, R.id.tv_service_center, R.id.title_bar_back_arrow, R.id.tv_order_name})
    public void onClick(View view) {
        // Each filter widget has a twin, one in the collapsed toolbar and one in the header. A tap
        // opens the popup only from the set that the app-bar state makes visible.
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
            case R.id.img_back_btn:
                finish();
                break;
            case R.id.title_bar_name:
            case R.id.tv_order_name:
                onTitleClicked();
                break;
            case R.id.img_arrow2:
            case R.id.tv_service_center2:
                if (appBarState == State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
            case R.id.img_arrow:
            case R.id.tv_service_center:
                if (appBarState != State.COLLAPSED) {
                    showServiceCenterPopup();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> scList) {
        // Users who are not special, and special users with exactly one merchant, start filtered
        // to the first service center. Other special users get an all-centers entry with an empty
        // id placed at the front of the list and no preselection.
        if (!AccountManager.getInstance().isSpecialUser()) {
            // Element 0 exists because the presenter only passes on non-empty lists.
            this.serviceCenterId = scList.get(0).mid;
            selectedItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            // This selection makes the popup's filter id point at the preselected center.
            selectedItem.itemType = 0;
            selectedItem.id = scList.get(0).mid;
            tvServiceCenter.setText(scList.get(0).departmentName);
            tvServiceCenter2.setText(scList.get(0).departmentName);
        } else if (AccountManager.getInstance().getButlerUserInfo().userMerchantVoList != null
                && AccountManager.getInstance().getButlerUserInfo().userMerchantVoList.size() == 1) {
            this.serviceCenterId = scList.get(0).mid;
            selectedItem = new ServiceCenterAndCommunityListPW.ServiceCenterFilterItem();
            selectedItem.itemType = 0;
            selectedItem.id = scList.get(0).mid;
            tvServiceCenter.setText(scList.get(0).departmentName);
            tvServiceCenter2.setText(scList.get(0).departmentName);
        } else {
            ServiceCenterListBean.SCLDataBean sc = new ServiceCenterListBean.SCLDataBean();
            sc.departmentName = "全部管辖服务中心";
            sc.mid = "";
            sc.groups = null;
            // The entry goes into the list object received from the presenter, not into a copy.
            scList.add(0, sc);
        }
        serviceCenters = scList;
        // Pages are built only now, so each one gets the serviceCenterId chosen above.
        setupTabs();
        setupAppBarListener();


    }


    public void showServiceCenterPopup() {

       // The popup is built and shown 50 ms later on the shared handler, and it reads the filter
       // state as it is at that time.
       HandlerHolder.getInstance().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The filter id joins type and id, so itemType 0 with id "12" gives "012". It
                // marks the current choice and also feeds buildFilterItems.
                String filterId = selectedItem == null ? "" : selectedItem.itemType + selectedItem.id;
                ServiceCenterAndCommunityListPW popupWindow = new ServiceCenterAndCommunityListPW(EquipmentMaintenanceActivity.this,
                        filterId,
                        FilterItemBuilder.buildFilterItems(filterId, serviceCenters));
                popupWindow.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                        // Updates both labels and the ids; a community keeps its parent as the
                        // service center. Only the current page reloads here, and the other pages
                        // reload when they are selected.
                        selectedItem = item;
                        StringUtils.setTexts(item.name, tvServiceCenter);
                        StringUtils.setTexts(item.name, tvServiceCenter2);
                        // type 0 is a service center, anything else a community inside one
                        if (item.itemType == 0) {
                            serviceCenterId = item.id;
                            communityId = "";
                        } else {
                            serviceCenterId = item.parentId;
                            communityId = item.id;

                        }
                        ((EquipmentMaintenancePageFragment) fragments.get(currentPage)).onRefresh();
                    }
                });
                // The popup hangs below the divider when collapsed and below the toolbar
                // otherwise.
                popupWindow.showAsDropDown(appBarState == State.COLLAPSED ? viewLine : toolbar);
            }
        }, 50);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 258 reloads the current page; any other result is ignored.
        if (resultCode == 258) {
            ((EquipmentMaintenancePageFragment)fragments.get(currentPage)).onRefresh();
        }

    }

    @Override
    public void onWaitingCount(int count) {
        // tabTitles is always replaced, but the adapter is updated only once setupTabs has created
        // it. For example, a count of 4 makes the first title "4)".
        tabTitles = presenter.getTabTitles(count);
        if (pagerAdapter != null) {
            pagerAdapter.setTitles(tabTitles);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    public String getServiceCenterId() {
        return serviceCenterId;
    }

    /**
     * communityId is empty whenever a service center, rather than a community, is chosen.
     */
    public String getCommunityId() {
        return communityId;
    }

    private void onTitleClicked() {

    }
}
