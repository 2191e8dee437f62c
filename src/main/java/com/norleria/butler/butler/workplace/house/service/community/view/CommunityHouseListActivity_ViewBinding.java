/*
 * Binds CommunityHouseListActivity's fields to views under a root view. It forwards ViewPager page
 * selections to onPageSelected, and clicks on the back arrow and service-center label to onClick.
 * The page listener is kept in a field because a ViewPager holds a list of listeners, and unbind
 * must remove that same instance. The back arrow has no field on the activity, so only its view is
 * kept here for unbinding.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;

public class CommunityHouseListActivity_ViewBinding implements Unbinder {
    private CommunityHouseListActivity target;

    private View                        viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private View                        tvServiceCenterView;
    private View                        titleBarBackArrowView;

    public CommunityHouseListActivity_ViewBinding(CommunityHouseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommunityHouseListActivity_ViewBinding(final CommunityHouseListActivity target, View source) {
        this.target = target;

        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", CommonTabLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        viewPagerView = view;
        // Only page selection is forwarded. Scroll-state and scroll-offset events are ignored.
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);

        view = Utils.findRequiredView(source, R.id.tv_service_center, "field 'tvServiceCenter' and method 'onClick'");
        target.tvServiceCenter = Utils.castView(view, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
        tvServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.rl_top_panel_view, "field 'topPanelView'", RelativeLayout.class);

        // The back arrow is looked up only to attach the click listener, because the activity has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityHouseListActivity target = this.target;
        // Unbinding works only once, and a second call throws. target is cleared before any field
        // is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.serviceTabLayout = null;
        target.viewPager = null;
        target.tvServiceCenter = null;
        target.topPanelView = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
        tvServiceCenterView.setOnClickListener(null);
        tvServiceCenterView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
    }
}
