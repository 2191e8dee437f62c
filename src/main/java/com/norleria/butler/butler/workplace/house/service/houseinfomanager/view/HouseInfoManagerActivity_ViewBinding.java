/*
 * Binds HouseInfoManagerActivity's title bar, top panel, tab layout and view pager into its fields
 * and attaches two click handlers. The right title text calls onAddBtnClicked, and the back arrow
 * calls the no-argument onViewClicked. Only the two clicked views are remembered here, so unbind()
 * can detach their listeners. unbind() also clears the activity's bound fields and fails if called
 * a second time.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norleria.butler.R;

public class HouseInfoManagerActivity_ViewBinding implements Unbinder {

    private HouseInfoManagerActivity target;
    private View titleBarRightTxtView;
    private View titleBarBackArrowView;

    public HouseInfoManagerActivity_ViewBinding(HouseInfoManagerActivity target) {
        // The decor view is the search root, so binding must follow the activity's setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInfoManagerActivity_ViewBinding(HouseInfoManagerActivity target, View source) {
        this.target = target;

        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        // topPanal is bound as a plain View with no cast; the activity uses it only as the popup's
        // anchor.
        target.topPanal = Utils.findRequiredView(source, R.id.top_panel_view, "field 'topPanal'");
        View view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onAddBtnClicked'");
        target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        titleBarRightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBtnClicked();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The description names only the method because the back arrow has no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HouseInfoManagerActivity target = this.target;
        // A repeated unbind throws here. target is cleared first, so no later call can get past
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.topPanal = null;
        target.titleBarRightTxt = null;
        target.tabLayout = null;
        target.viewPager = null;

        titleBarRightTxtView.setOnClickListener(null);
        titleBarRightTxtView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
    }
}
