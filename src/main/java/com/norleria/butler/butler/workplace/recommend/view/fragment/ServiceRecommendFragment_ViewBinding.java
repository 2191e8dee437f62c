/*
 * Binds ServiceRecommendFragment's four ButterKnife view fields: the constructor looks each one up
 * in source by id and type, and findRequiredViewAsType fails if a view is missing or of another
 * type. unbind nulls the fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.norleria.butler.butler.workplace.recommend.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;

public class ServiceRecommendFragment_ViewBinding implements Unbinder {
    private ServiceRecommendFragment target;

    public ServiceRecommendFragment_ViewBinding(ServiceRecommendFragment target, View source) {
        this.target = target;

        target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout,
                "field 'serviceTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ViewPager.class);
        target.rlRecommendEmpty = Utils.findRequiredViewAsType(source, R.id
                .rl_recommed_empty, "field 'rlRecommendEmpty'", RelativeLayout.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the check above trips on any repeat call.
        this.target = null;

        target.serviceTabLayout = null;
        target.viewPager = null;
        target.rlRecommendEmpty = null;
        target.llRecommend = null;
    }
}
