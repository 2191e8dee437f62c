/*
 * Shows the equipment-inspection screen: a collapsing header with a service-center picker above a
 * scrollable row of tabs, backed by a ViewPager of fragments. initData creates the
 * EquipmentInspectionTabPresenter with this activity as its view. setTabs, showSelectedName,
 * showPicker and setWaitingCount are the view methods open to it, while page changes, picker
 * choices and id queries are passed back to it. appBarState, the app bar's collapse state, decides
 * which of two header copies is visible, which label pair opens the picker, and where the picker
 * popup is anchored.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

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
import butterknife.OnPageChange;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.order.adapter.TabPagerAdapter;
import com.norleria.butler.butler.workplace.common.dialog.ServiceCenterAndCommunityListPW;
import com.norleria.butler.butler.workplace.equipment.manager.contract.CommunityPickerContract;
import com.norleria.butler.butler.workplace.equipment.manager.contract.PageView;
import com.norleria.butler.butler.workplace.equipment.manager.inspection.EquipmentInspectionTabPresenter;
import com.norleria.butler.common.utils.AppBarStateChangeListener;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备巡检
 */
public class EquipmentInspectionActivity extends BaseActivity implements ServiceCenterAndCommunityListPW.OnItemSelectedListener,
        CommunityPickerContract.View2, PageView {

    /**
     * The layout holds two copies of the header controls. The expanded copy is tvServiceCenter,
     * imgArrow and titleBarBackArrow; the compact copy is tvServiceCenter2, imgArrow2 and
     * imgBackBtn. The app bar listener switches between them.
     */
    @BindView(R.id.tv_order_name)
    TextView orderName;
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
    @BindView(R.id.service_tab_layout)
    TabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_service_center2)
    TextView tvServiceCenter2;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_service_center)
    TextView tvServiceCenter;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.img_back_btn)
    ImageView imgBackBtn;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.view_toolbar_line)
    View viewToolbarLine;
    @BindView(R.id.rob_rl)
    View rlRob;

    /**
     * Created in initData; every forwarding method below relies on it.
     */
    private CommunityPickerContract.Presenter presenter;
    private TabPagerAdapter pagerAdapter;

    /**
     * Launches the screen with an empty intent, so nothing is passed in.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EquipmentInspectionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_inspection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both titles get the same text. The compact title, the rob_rl panel and the divider start
        // hidden.
        StringUtils.setTextsFromRes(R.string.equipment_inspection, orderName);
        StringUtils.setTextsFromRes(R.string.equipment_inspection, titleBarName);
        ViewUtils.hideViews(titleBarName, rlRob, viewLine);
    }

    @Override
    protected void initData() {
        presenter = new EquipmentInspectionTabPresenter(this);
        presenter.onPresenterStart();
    }

    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int position) {
        presenter.selectIndex(position);
    }

    /**
     * Holds the last state the app bar listener reported. It stays null until setTabs installs the
     * listener and an offset change arrives, and every reader treats null like not collapsed.
     */
    private AppBarStateChangeListener.State appBarState;

    private void setupAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // COLLAPSED brings in the compact header: its back button, arrow, service-center
                // label, title and divider appear. The expanded back arrow and the toolbar line
                // are hidden.
                if (state == State.COLLAPSED) {
                    ViewUtils.setViewsVisible(titleBarName,
                            imgBackBtn,
                            imgArrow2,
                            tvServiceCenter2,
                            titleBarName,
                            viewLine);

                    ViewUtils.hideViews(titleBarBackArrow,
                            viewToolbarLine);

                    appBarState = State.COLLAPSED;
                } else if (state == State.EXPANDED) {
                    // EXPANDED only hides the title and leaves the other header views as they
                    // were.
                    ViewUtils.hideViews(titleBarName);

                    appBarState = State.EXPANDED;
                } else {
                    // Any other state, while the bar sits between the two ends, reverses the
                    // COLLAPSED branch.
                    appBarState = State.IDLE;

                    ViewUtils.setViewsVisible(titleBarBackArrow,
                            viewToolbarLine);

                    ViewUtils.hideViews(imgBackBtn,
                            imgArrow2,
                            tvServiceCenter2,
                            titleBarName,
                            viewLine);
                }
            }
        });
    }

    @Override
    public void setTabs(ArrayList<Fragment> fragmentList, String[] titles) {
        // setWaitingCount stays a no-op until this adapter exists.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        // The listener is installed only here. Until setTabs runs, the header keeps the visibility
        // set in initView.
        setupAppBarListener();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // One blank tab is added per title. setupWithViewPager at the end rebuilds the tabs from
        // the adapter, and the visible labels come from there.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = serviceTabLayout.newTab();
            serviceTabLayout.addTab(tab);
        }

        serviceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != serviceTabLayout) {
                    LinearLayout linearLayout;
                    TextView tabText;
                    // This walks TabLayout's own view tree: child 0 is taken as the strip of tab
                    // views, and child 1 of the tab view at the tab's position as its label. A
                    // TabLayout with a different internal layout would make these casts throw.
                    linearLayout = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout tabStrip = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                    tabText = (TextView) tabStrip.getChildAt(1);
                    // The selected tab's label turns bold, and onTabUnselected sets it back to
                    // normal.
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (null != serviceTabLayout) {
                    LinearLayout linearLayout;
                    TextView tabText;
                    linearLayout = (LinearLayout) serviceTabLayout.getChildAt(0);
                    LinearLayout tabStrip = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                    tabText = (TextView) tabStrip.getChildAt(1);
                    tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // In scrollable mode the tabs keep their natural widths and scroll sideways instead of
        // being squeezed to fit.
        serviceTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        serviceTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showSelectedName(String name) {
        // Written to both labels so both headers show the same selection, whichever one is
        // visible.
        StringUtils.setTexts(name, tvServiceCenter);
        StringUtils.setTexts(name, tvServiceCenter2);
    }

    @Override
    public void showPicker(String selectedKey, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> items) {
        ServiceCenterAndCommunityListPW pw = new ServiceCenterAndCommunityListPW(this, selectedKey, items);
        pw.setOnItemSelectedListener(this);
        // When collapsed, the popup hangs under the compact header's divider. Otherwise it hangs
        // under the toolbar, including while appBarState is still null.
        pw.showAsDropDown(appBarState == AppBarStateChangeListener.State.COLLAPSED ? viewLine : toolbar);
    }

    @Override
    public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
        // The item the popup reports is handed to the presenter unchanged.
        presenter.selectItem(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the base class's teardown runs.
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_order_name,
            R.id.title_bar_back_arrow,
            R.id.title_bar_name,
            R.id.img_arrow,
            R.id.tv_service_center,
            R.id.img_arrow2,
            R.id.tv_service_center2,
            R.id.img_back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Title taps go to onTitleClick, whose body is empty, so they have no effect.
            case R.id.tv_order_name:
            case R.id.title_bar_name:
                onTitleClick();
                break;
            case R.id.img_arrow:
            case R.id.tv_service_center:
            case R.id.tv_service_center2:
            case R.id.img_arrow2:
                // While collapsed, the expanded header's pair is ignored. The collapsed header's
                // pair opens the picker then.
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED
                        && (view.getId() == R.id.img_arrow || view.getId() == R.id.tv_service_center)) {
                    return;
                }
                presenter.openPicker();
                break;
            // Both back buttons, expanded and compact, close the screen.
            case R.id.img_back_btn:
            case R.id.title_bar_back_arrow:
                finish();
                break;
        }
    }


    private void onTitleClick() {

    }

    @Override
    public void setWaitingCount(int count) {
        // Does nothing until setTabs has created the adapter. The labels for the given count
        // replace the titles, and notifyDataSetChanged makes the pager and the tabs attached to it
        // pick them up.
        if (pagerAdapter != null) {
            pagerAdapter.setTitles(presenter.getTabTitles(count));
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both id getters only ask the presenter; the activity keeps no ids of its own.
     */
    @Override
    public String getCommunityId() {
        return presenter.getCommunityId();
    }

    @Override
    public String getServiceCenterId() {
        return presenter.getServiceCenterId();
    }
}
