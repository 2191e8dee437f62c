/*
 * Shows house listings in a ViewPager with a matching tab strip, filtered by a chosen service
 * center or community. A presenter created in initData supplies the pager adapter and tab titles
 * through setPagerAdapter and showTabs. Page swipes and tab taps keep each other in step, and each
 * page change tells the presenter which community is selected. Tapping the service-center label
 * asks the presenter to load communities, which come back through showCommunityList as a
 * drop-down, and the chosen item goes back to the presenter. getCommunityId and getServiceCenterId
 * simply return the presenter's values.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.norleria.butler.butler.workplace.house.service.clue.manager.label.ClueLabels;
import com.norleria.butler.butler.workplace.house.service.community.contract.CommunityPickContract;
import com.norleria.butler.butler.workplace.house.service.community.presenter.CommunityHousePagePresenter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.utils.tab.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommunityHouseListActivity extends BaseActivity implements CommunityPickContract.CommunityPickView, ClueLabels {
    @BindView(R.id.title_bar_name)
    TextView                                titleBarName;
    @BindView(R.id.service_tab_layout)      CommonTabLayout         serviceTabLayout;
    @BindView(R.id.view_pager)              ViewPager               viewPager;
    @BindView(R.id.tv_service_center)       TextView                tvServiceCenter;
    @BindView(R.id.rl_top_panel_view)       RelativeLayout          topPanelView;
    private   CommunityPickContract.CommunityPickPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityHouseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_house_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StringUtils.setTextsFromRes(R.string.community_listing_title,titleBarName);
        ViewUtils.setViewsVisible(tvServiceCenter);
    }

    @Override
    protected void initData() {
        // The presenter is created here. onDestroy, onActivityResult, getCommunityId and
        // getServiceCenterId all use it without a null check.
        presenter = new CommunityHousePagePresenter(this);
        presenter.onPresenterStart();
    }

    @Override
    protected void onDestroy() {
        presenter.onPresenterStop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its request code, so the presenter has to ignore
        // codes it did not start.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unused")
    @OnPageChange(R.id.view_pager)
    public void onPageSelected(int postion) {
        // The pager's listener calls this on each page selection, including selections caused by a
        // tab tap through setCurrentItem. In that case setting the same tab again changes nothing.
        presenter.selectCommunity(postion);
        serviceTabLayout.setCurrentTab(postion);
    }

    @OnClick({R.id.title_bar_back_arrow, R.id.tv_service_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_arrow:
                finish();
                break;
            case R.id.tv_service_center:
                presenter.loadCommunities();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShortText(msg);
    }

    @Override
    public void setPagerAdapter(FragmentStatePagerAdapter adapter) {
        // This resets the pager to index 0 each time an adapter is set. If showTabs runs
        // afterwards, it moves the pager to index 1, so whichever of the two runs last decides the
        // starting page.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public String getCommunityId() {
        return presenter.getCommunityIds();
    }

    @Override
    public String getServiceCenterId() {
        return presenter.getServiceCenterId();
    }

    @Override
    public void showTabs(String[] tabs) {
        // One tab is created per title. Tab positions map directly to pager positions, so the
        // number of titles should match the adapter's page count.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            list.add(new TabEntity(tabs[i], 0, 0));
        }
        serviceTabLayout.setTabData(list);

        serviceTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Opens on the second page, replacing the 0 chosen in setPagerAdapter when the adapter was
        // set first.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void setTitle(String text) {
        // Writes to the service-center label, not the title bar. Activity.setTitle(CharSequence)
        // is a separate overload and is not affected.
        StringUtils.setTexts(text, tvServiceCenter);
    }

    @Override
    public void showCommunityList(String city, List<ServiceCenterAndCommunityListPW.ServiceCenterFilterItem> list) {
        // The drop-down opens just below the top panel, and the chosen item is passed straight to
        // the presenter.
        ServiceCenterAndCommunityListPW pw = new ServiceCenterAndCommunityListPW(this, city, list);
        pw.setOnItemSelectedListener(new ServiceCenterAndCommunityListPW.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, ServiceCenterAndCommunityListPW.ServiceCenterFilterItem item) {
                presenter.onCommunityChosen(item);
            }
        });
        pw.showAsDropDown(topPanelView);
    }
}
