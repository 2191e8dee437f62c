/*
 * Screen that shows house-management orders in three tabs. initView creates one
 * HouseManageOrderFragment for each entry in tabTitles and gives every tab a third of the screen
 * width. setupViewPager then links the fragments to the ViewPager and the SlidingTabLayout. View
 * fields are filled by HouseManageActivity_ViewBinding before initView uses them, and other
 * screens open this one through start.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.house.service.housemanager.contract.OrderContract;
import com.norleria.butler.butler.workplace.house.service.housemanager.presenter.OrderPresenterImpl;
import com.norleria.butler.butler.workplace.house.service.housemanager.ui.fragment.HouseManageOrderFragment;
import com.norleria.butler.butler.workplace.recommend.adapter.FragmentPagerListAdapter;
import com.norleria.butler.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HouseManageActivity extends BaseActivity implements OrderContract.OrderView {
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.service_tab_layout)
    SlidingTabLayout serviceTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_house_manage)
    LinearLayout llHouseManage;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.tv_order_empty_tv)
    TextView tvOrderEmptyTv;
    @BindView(R.id.rl_recommed_empty)
    RelativeLayout rlRecommedEmpty;


    /**
     * The presenter is created with this activity as its OrderView.
     */
    private OrderContract.OrderPresenter presenter;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerListAdapter pagerAdapter;
    /**
     * tabTitles sets both the number of fragments and the tab labels, so adding or removing a
     * title here changes the page count as well.
     */
    private String[] tabTitles = new String[]{"租赁订单", "出售订单", "装修订单"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter = new OrderPresenterImpl(this);
        titleBarName.setText("房屋管理");
        // Each fragment receives its tab index, from 0 to tabTitles.length - 1, so the page at
        // position i matches the title at position i.
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(HouseManageOrderFragment.newInstance(i));
        }
        // The width is one third of the screen in pixels, converted to dp, so the three tabs fill
        // the width; a 1080 px screen gives 360 px before the conversion. The divisor 3 is fixed
        // and does not follow tabTitles.length.
        serviceTabLayout.setTabWidth(DisplayUtils.pxToDp(DisplayUtils.getScreenWidth() / 3));
        setupViewPager();
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        finish();
    }

    private void setupViewPager() {
        // The adapter is built on the first call; later calls only swap in the fragment list, so
        // repeated setup reuses one adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        } else {
            pagerAdapter.setFragments(fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // The pager opens on the first tab.
        viewPager.setCurrentItem(0);
        // The tab layout is attached after the pager has its adapter, and it gets the same titles
        // array whose length set the fragment count, so the pages and titles stay in step.
        serviceTabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * start needs no extras; any Context can launch the screen, but a non-Activity context may
     * need a new-task flag on the Intent, which this method does not add.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HouseManageActivity.class);
        context.startActivity(intent);
    }

}
