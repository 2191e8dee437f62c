/*
 * Shows one piece of equipment's details as four swipeable tabs under a title bar. start() puts
 * the community name, the equipment name and the equipment id into intent extras. initView reads
 * those extras back and shows the two names. initData then builds one fragment per tab, each given
 * the equipment id, and hands them to the pager adapter and the sliding tab layout. setupFragments
 * reads equipmentId, so the extras must already be loaded when initData runs.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.equipment.manager.view.fragment.EquipmentDetailBasicInfoFragment;
import com.norleria.butler.butler.workplace.equipment.manager.view.fragment.EquipmentDetailInspectionInfoFragment;
import com.norleria.butler.butler.workplace.equipment.manager.view.fragment.EquipmentDetailMaintenanceInfoFragment;
import com.norleria.butler.butler.workplace.equipment.manager.view.fragment.EquipmentDetailRepairRecordInfoFragment;
import com.norleria.butler.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 设备页面
 */

public class EquipmentQueryDetailActivity extends BaseActivity {

    /**
     * Tab labels in page order. getPageTitle indexes this array with the pager position, so it
     * needs as many entries as fragments holds: four labels for four fragments.
     */
    private final String[] tabTitles = new String[]{"基础信息", "巡检信息", "维保信息", "维修记录"};

    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;

    /**
     * Each of these three stays null when its extra is missing from the launching intent.
     */
    private String equipmentName;
    private String communityName;
    private String equipmentId;

    private PageAdapter pageAdapter;
    /**
     * Filled once by setupFragments. The pager adapter reads this list for its page count and its
     * pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * These extra keys must match the ones loadExtras reads, or the fields stay null.
     */
    public static void start(Context context, String equipmentName, String communityName, String equipmentId) {
        Intent intent = new Intent(context, EquipmentQueryDetailActivity.class);
        intent.putExtra("intent://community_name", communityName);
        intent.putExtra("intent://equipment_name", equipmentName);
        intent.putExtra("intent://equipment_id", equipmentId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadExtras(getIntent());
        bindTitles();
    }

    private void loadExtras(Intent intent) {
        // Each extra is checked on its own, so a missing one leaves only its own field null. A
        // null equipmentId is still passed to all four fragments.
        if (intent != null && intent.hasExtra("intent://community_name")) {
            communityName = intent.getStringExtra("intent://community_name");
        }

        if (intent != null && intent.hasExtra("intent://equipment_id")) {
            equipmentId = intent.getStringExtra("intent://equipment_id");
        }

        if (intent != null && intent.hasExtra("intent://equipment_name")) {
            equipmentName = intent.getStringExtra("intent://equipment_name");
        }
    }

    private void bindTitles() {
        StringUtils.setTexts(equipmentName, titleBarName);
        StringUtils.setTexts(communityName, tvCommunityName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_query_detail;
    }

    @Override
    protected void initData() {
        setupFragments();
        setupViewPager();
        setupTabLayout();
        doNothing();
    }

    private void doNothing() {
    }

    private void setupTabLayout() {
        // Takes the fragments list, so setupFragments must run before this call. Tab 0 is then
        // selected so the tab strip matches the pager's first page.
        tabLayout.setViewPager(viewPager, tabTitles, EquipmentQueryDetailActivity.this, fragments);
        tabLayout.setCurrentTab(0, true);
    }

    private void setupViewPager() {
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * The order of the add calls sets the tab positions: 0 basic info, 1 inspection, 2
     * maintenance, 3 repair records. These line up with tabTitles.
     */
    private void setupFragments() {
        Fragment equipDetailBasicInfoFragment =
                EquipmentDetailBasicInfoFragment.newInstance(equipmentId);

        Fragment equipDetailInspectionInfoFragment =
                EquipmentDetailInspectionInfoFragment.newInstance(equipmentId);

        Fragment equipDetailMaintenanceInfoFragment =
                EquipmentDetailMaintenanceInfoFragment.newInstance(equipmentId);

        Fragment equipDetailRepairRecordInfoFragment =
                EquipmentDetailRepairRecordInfoFragment.newInstance(equipmentId);

        fragments.add(equipDetailBasicInfoFragment);
        fragments.add(equipDetailInspectionInfoFragment);
        fragments.add(equipDetailMaintenanceInfoFragment);
        fragments.add(equipDetailRepairRecordInfoFragment);
    }

    /**
     * The back arrow in the title bar closes the screen.
     */
    @OnClick({R.id.title_bar_back_arrow})
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the prebuilt fragments by position rather than creating new ones in getItem. It uses
     * the activity's support fragment manager.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws ArrayIndexOutOfBoundsException if fragments ever grows beyond the four
            // titles.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
