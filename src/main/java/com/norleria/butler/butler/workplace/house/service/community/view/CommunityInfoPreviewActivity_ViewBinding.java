/*
 * Connects CommunityInfoPreviewActivity to its layout. It finds each required view under a root,
 * casts it to the field's type and stores it in the activity. Clicks on the back arrow, the
 * just-back button and the save button all go to the activity's single onClick. Binding must run
 * after the layout is inflated, because each lookup raises an error for an absent id or a wrong
 * view type. unbind() may run only once: it clears every view field, including the map view, and
 * removes the three click listeners.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.house.service.community.view.widget.ScrollChangedScrollView;
import com.norleria.butler.common.widget.RoundButton;

public class CommunityInfoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which relies on this to refuse a second call.
     */
    private CommunityInfoPreviewActivity target;

    /**
     * Only views that received a listener are kept here, so unbind() can detach them. The other
     * views are reachable only through the activity's fields.
     */
    private View backArrowView;

    private View justBackView;

    private View saveView;

    public CommunityInfoPreviewActivity_ViewBinding(CommunityInfoPreviewActivity target) {
        // The default root is the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityInfoPreviewActivity_ViewBinding(final CommunityInfoPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        // The back arrow is both a field, whose icon the activity swaps while scrolling, and a
        // click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        // Clicks reach onClick through a debouncing listener, so a burst of taps on one button
        // gives a single call until the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCommunityType = Utils.findRequiredViewAsType(source, R.id.tv_community_type, "field 'tvCommunityType'", TextView.class);
        target.tvCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tvCompletionTime'", TextView.class);
        target.tvGreeningRate = Utils.findRequiredViewAsType(source, R.id.tv_greening_rate, "field 'tvGreeningRate'", TextView.class);
        target.tvPropertyCosts = Utils.findRequiredViewAsType(source, R.id.tv_property_costs, "field 'tvPropertyCosts'", TextView.class);
        target.tvTotalHouses = Utils.findRequiredViewAsType(source, R.id.tv_total_houses, "field 'tvTotalHouses'", TextView.class);
        target.tvParkingSpace = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'tvParkingSpace'", TextView.class);
        target.tvDevelopers = Utils.findRequiredViewAsType(source, R.id.tv_developers, "field 'tvDevelopers'", TextView.class);
        target.tvPropertyCompany = Utils.findRequiredViewAsType(source, R.id.tv_property_company, "field 'tvPropertyCompany'", TextView.class);
        target.tvCommunityIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_community_introduction, "field 'tvCommunityIntroduction'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", RoundButton.class);
        target.ivDefaultImg = Utils.findRequiredViewAsType(source, R.id.iv_default_img, "field 'ivDefaultImg'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollChangedScrollView.class);
        // The map view is bound like any other view; forwarding lifecycle calls to it stays in the
        // activity.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mapView'", TextureMapView.class);
        // The just-back and save buttons get no fields; the activity tells them apart from the
        // back arrow by id inside onClick.
        view = Utils.findRequiredView(source, R.id.btn_just_back, "method 'onClick'");
        justBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityInfoPreviewActivity target = this.target;
        // Calling unbind() twice raises IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound view field in the activity is null, so activity code that
        // runs later must not use them.
        target.topPanelView = null;
        target.titleBarBackArrow = null;
        target.ivTopBg = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvCommunityType = null;
        target.tvCompletionTime = null;
        target.tvGreeningRate = null;
        target.tvPropertyCosts = null;
        target.tvTotalHouses = null;
        target.tvParkingSpace = null;
        target.tvDevelopers = null;
        target.tvPropertyCompany = null;
        target.tvCommunityIntroduction = null;
        target.tvNum = null;
        target.ivDefaultImg = null;
        target.viewPager = null;
        target.scrollView = null;
        target.mapView = null;

        // Listeners are detached as well, since each anonymous listener holds a reference to the
        // activity.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        justBackView.setOnClickListener(null);
        justBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
