/*
 * Fills HouseManageActivity's @BindView fields from the layout and routes clicks on its back arrow
 * to backClick. The constructor looks up every required id in the given root view, casts each view
 * to its field's type and stores it on the activity. unbind reverses this once: it nulls every
 * field on the activity and detaches the click listener. Any later call to unbind throws.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norleria.butler.R;

public class HouseManageActivity_ViewBinding implements Unbinder {
    private HouseManageActivity target;

    /**
     * The back arrow is kept here as well as in the activity's field, so unbind can remove its
     * listener after the field has been cleared.
     */
    private View viewTitleBarBackArrow;

    public HouseManageActivity_ViewBinding(HouseManageActivity target) {
        // The activity's window decor view is used as the root when no other source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public HouseManageActivity_ViewBinding(final HouseManageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        // The back arrow is both a field and a click target, so it is found once as a plain View
        // for the listener and then cast to ImageView for the field; castView fails with this
        // description if the types do not match.
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        // findRequiredViewAsType finds and casts in one step and fails, naming the field, if the
        // id is missing or the view has another type.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // The field is declared as a plain View, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.serviceTabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'serviceTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llHouseManage = Utils.findRequiredViewAsType(source, R.id.ll_house_manage, "field 'llHouseManage'", LinearLayout.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.tvOrderEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_empty_tv, "field 'tvOrderEmptyTv'", TextView.class);
        target.rlRecommedEmpty = Utils.findRequiredViewAsType(source, R.id.rl_recommed_empty, "field 'rlRecommedEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the fields can still
        // be nulled after the binding is marked as released.
        HouseManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbind; any use
        // of these fields afterwards sees null.
        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.serviceTabLayout = null;
        target.viewPager = null;
        target.llHouseManage = null;
        target.iconIv = null;
        target.tvOrderEmptyTv = null;
        target.rlRecommedEmpty = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
    }
}
