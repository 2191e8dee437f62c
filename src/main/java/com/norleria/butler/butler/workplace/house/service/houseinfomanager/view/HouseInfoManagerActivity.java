/*
 * Hosts a two-tab pager of house listings (trade and rent) whose content depends on communities
 * loaded by a presenter. initData creates and starts ManagementCommunityListPresenter. When the
 * presenter delivers communities through showServiceCenters, their mids are joined into one
 * comma-separated string, and only then are the fragments, tabs and ViewPager built, so the screen
 * stays empty until that callback. The tab layout and pager mirror each other through their
 * listeners. The title-bar right text opens a community popup whose choice launches the add-house
 * screen with the same trade/rent codes, and onDestroy stops the presenter.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.common.model.bean.ServiceCenterListBean;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.CommunitySelectPopupWindow;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.contract.ServiceCenterContract;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.presenter.ManagementCommunityListPresenter;
import com.norleria.butler.butler.workplace.house.service.houseinfomanager.ui.TitledPagerAdapter;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.listener.SimplePageListener;
import com.norleria.butler.common.utils.tab.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：房屋信息管理页面
 */
public class HouseInfoManagerActivity extends BaseActivity implements ServiceCenterContract.ServiceCenterView {

    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.top_panel_view)
    View topPanal;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntries = new ArrayList<>();
    /**
     * Order matters: index 0 is trade and index 1 is rent, matching the fragments added in
     * initFragments and the positions the pager and tabs share.
     */
    private String[] tabTitles = {ResourceHelper.getString(R.string.house_info_house_trade), ResourceHelper.getString(R.string.house_info_house_rent)};
    private TitledPagerAdapter pagerAdapter;

    /**
     * Holds the comma-separated mids of all loaded communities and is passed to both fragments. It
     * stays null when no communities arrive.
     */
    private String communityIds;

    private List<ServiceCenterListBean.SCLDataBean> communities;
    /**
     * Remembers the last community picked in the popup and is handed to each new popup so the
     * previous choice can be shown.
     */
    private CommunitySelectPopupWindow.CommunityItem selectedCommunity;
    private ServiceCenterContract.ServiceCenterPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HouseInfoManagerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTexts(ResourceHelper.getString(R.string.house_info_manager), titleBarName);
        StringUtils.setTexts(ResourceHelper.getString(R.string.add_new_house_info), titleBarRightTxt);
        titleBarRightTxt.setTextColor(ResourceHelper.getColor(R.color.color_text_title));
        ViewUtils.showViews(titleBarRightTxt);
        titleBarRightTxt.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        initPresenter();
    }

    private void initPresenter(){
        // An existing presenter is reused, so repeated initData calls do not create a second one;
        // onPresenterStart still runs on every call.
        if (presenter == null){
            presenter = new ManagementCommunityListPresenter(this);
        }
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This relies on initData having created the presenter before the activity is destroyed.
        presenter.onPresenterStop();
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntries.add(new TabEntity(tabTitles[i], 0, 0));
        }
        tabLayout.setTabData(tabEntries);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // initTabs runs before initViewPager, so a tab selection made before the adapter
                // is attached is ignored instead of moving an empty pager.
                if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    viewPager.setCurrentItem(position, true);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // The cast holds because initFragments adds only HouseInfoManagerFragment
                // instances, in the same order as the tabs. Reselecting a tab scrolls its list
                // back to the top.
                HouseInfoManagerFragment currentFragment = (HouseInfoManagerFragment) fragments.get(position);
                currentFragment.scrollToTop();
            }
        });
    }

    // 10 = trade, 20 = rent
    private void initFragments() {
        fragments.add(HouseInfoManagerFragment.newInstance(10, communityIds));
        fragments.add(HouseInfoManagerFragment.newInstance(20, communityIds));
    }

    private void initViewPager() {
        pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        pagerAdapter.setTitles(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step when the user swipes; together with onTabSelect this
        // links pager and tabs in both directions.
        viewPager.addOnPageChangeListener(new SimplePageListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.title_bar_right_txt)
    public void onAddBtnClicked() {
       showCommunityPopup();
    }

    public void showCommunityPopup() {
        // With no loaded communities, either before the presenter answers or after an empty
        // result, no popup is shown and a message is toasted instead.
        if (communities != null && communities.size() > 0) {
            CommunitySelectPopupWindow popupWindow = new CommunitySelectPopupWindow(this);
            popupWindow.setSelectedCommunity(selectedCommunity);
            popupWindow.updateCommunities(communities);
            popupWindow.setOnCommunitySelectListener(new CommunitySelectPopupWindow.CommunitySelectListener() {
                @Override
                public void onRentSelected(CommunitySelectPopupWindow.CommunityItem item) {
                    selectedCommunity = item;
                    // 20 and 10 are the same rent and trade codes the fragments use. The chosen
                    // community's department id, group id and name are passed on to the add
                    // screen.
                    HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(HouseInfoManagerActivity.this, 20, item.departmentId, item.groupId, item.name);
                }

                @Override
                public void onTradeSelected(CommunitySelectPopupWindow.CommunityItem item) {
                    selectedCommunity = item;
                    HouseInfoAddBasicActivity.AddBasicActivityLauncher.start(HouseInfoManagerActivity.this, 10, item.departmentId, item.groupId, item.name);
                }
            });
            popupWindow.showAsDropDown(topPanal);
        } else {
            showMsg("没有开通新增房屋服务的小区");
        }
    }

    @Override
    public void showServiceCenters(List<ServiceCenterListBean.SCLDataBean> communities) {
        this.communities = communities;
        // For example, mids 3, 7 and 9 give "3,7,9", since the comma is skipped after the last
        // item. With a null or empty list communityIds is left unchanged, but the fragments and
        // tabs are still built.
        if (communities != null && communities.size() > 0){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < communities.size(); i++){
                sb.append(communities.get(i).mid);
                if (i != communities.size() - 1){
                    sb.append(",");
                }
            }
            communityIds = sb.toString();
        }
        // Fragments are built first so the list already exists when tab reselection reads it and
        // when the adapter receives it.
        initFragments();
        initTabs();
        initViewPager();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }
}
