/*
 * Binds HouseManageRentSaleDetailActivity's annotated fields to views looked up under a root view
 * and wires the back arrow's click to backClick; unbind reverses all of it. The constructor needs
 * the activity's layout to be in place, because every lookup is required and fails when its id is
 * missing. The back arrow view is kept in its own field so unbind can still remove its listener
 * after the target's fields are cleared. target also serves as the bound flag: it is non-null from
 * construction until the first unbind and null afterwards.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.MeasureRecyclerView;

public class HouseManageRentSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only while bound; unbind sets it to null and uses that null to reject a second call.
     */
    private HouseManageRentSaleDetailActivity target;

    /**
     * Kept apart from target.titleBarBackArrow, which unbind clears before it reaches the listener
     * removal.
     */
    private View backArrowView;

    public HouseManageRentSaleDetailActivity_ViewBinding(HouseManageRentSaleDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public HouseManageRentSaleDetailActivity_ViewBinding(final HouseManageRentSaleDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // so that a missing id reports every binding that needs it.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        backArrowView = view;
        // The debouncing listener collapses taps that arrive together, so backClick is not run
        // once for each of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        // Bound as a plain View with no cast, matching the field's declared type.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
        target.tvUndateTime = Utils.findRequiredViewAsType(source, R.id.tv_undate_time, "field 'tvUndateTime'", TextView.class);
        target.tvHouseManagerName = Utils.findRequiredViewAsType(source, R.id.tv_house_manager_name, "field 'tvHouseManagerName'", TextView.class);
        target.tvHouseManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_house_manager_phone, "field 'tvHouseManagerPhone'", TextView.class);
        target.tvRentManName = Utils.findRequiredViewAsType(source, R.id.tv_rent_man_name, "field 'tvRentManName'", TextView.class);
        target.tvRentManPhone = Utils.findRequiredViewAsType(source, R.id.tv_rent_man_phone, "field 'tvRentManPhone'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
        target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tv_house_size, "field 'tvHouseSize'", TextView.class);
        target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", MeasureRecyclerView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvCommuntityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommuntityName'", TextView.class);
        target.tvFromInfo = Utils.findRequiredViewAsType(source, R.id.tv_from_info, "field 'tvFromInfo'", TextView.class);
        target.tvToInfo = Utils.findRequiredViewAsType(source, R.id.tv_to_info, "field 'tvToInfo'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    }

    @Override
    public void unbind() {
        HouseManageRentSaleDetailActivity target = this.target;
        // A second unbind throws instead of running again over fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity holds no references to its views after
        // unbinding.
        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvOrderNo = null;
        target.tvCommitTime = null;
        target.tvUndateTime = null;
        target.tvHouseManagerName = null;
        target.tvHouseManagerPhone = null;
        target.tvRentManName = null;
        target.tvRentManPhone = null;
        target.tvPrice = null;
        target.tvHouseType = null;
        target.tvHouseSize = null;
        target.rvProgress = null;
        target.llProgress = null;
        target.tvCommuntityName = null;
        target.tvFromInfo = null;
        target.tvToInfo = null;
        target.tvOrderState = null;

        // The listener is removed through the saved view, because the target's own field is
        // already null at this point.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
