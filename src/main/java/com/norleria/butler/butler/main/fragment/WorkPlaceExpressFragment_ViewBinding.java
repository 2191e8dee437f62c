/*
 * Binds views of a WorkPlaceExpressFragment by id from a source view into the fragment's fields,
 * and routes the ViewPager's page-selected callback to the fragment's onPageSelected. unbind
 * reverses this: it nulls the fields, detaches the page listener and drops its own references, and
 * it may run only once.
 */
package com.norleria.butler.butler.main.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;

public class WorkPlaceExpressFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private WorkPlaceExpressFragment target;
    /**
     * Kept as the raw view so unbind can still remove the listener after target.viewPager has been
     * nulled.
     */
    private View viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public WorkPlaceExpressFragment_ViewBinding(final WorkPlaceExpressFragment target, View source) {
        this.target = target;
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.tvCurrentServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_current_service_center, "field 'tvCurrentServiceCenter'", TextView.class);
        target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvTop'", RecyclerView.class);
        target.rlTopList = Utils.findRequiredView(source, R.id.rl_top_list, "field 'rlTopList'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
        target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", CommonTabLayout.class);
        // Fetched untyped first and then cast, so the same view serves both the field and the
        // listener registration.
        viewPagerView = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'onPageSelected'");
        target.viewPager = Utils.castView(viewPagerView, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Only onPageSelected forwards to the fragment; the scroll and scroll-state callbacks do
        // nothing.
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        ((ViewPager) viewPagerView).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        WorkPlaceExpressFragment target = this.target;
        if (target == null) {
            // Throws rather than returning quietly, so a double unbind shows up as an error.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTopName = null;
        target.statusBar = null;
        target.tvCurrentServiceCenter = null;
        target.rvTop = null;
        target.rlTopList = null;
        target.toolbar = null;
        target.appBar = null;
        target.serviceTabLayout = null;
        target.viewPager = null;
        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = null;
        viewPagerView = null;
    }
}
