/*
 * Fills HouseManageRenavationDetailActivity's @BindView fields and sends back-arrow clicks to
 * backClick. The constructor searches the source view for every id, checks each view's type
 * against its field and assigns it on the activity. The fields include MeasureRecyclerView for the
 * progress list and a RecyclerView for the chief list. unbind may be called only once: it nulls
 * all seventeen fields and removes the back arrow's listener.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.support.v7.widget.RecyclerView;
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

public class HouseManageRenavationDetailActivity_ViewBinding implements Unbinder {
    private HouseManageRenavationDetailActivity target;

    /**
     * Only the back arrow has a listener, so it is the only view kept for unbind to detach.
     */
    private View viewTitleBarBackArrow;

    public HouseManageRenavationDetailActivity_ViewBinding(
            HouseManageRenavationDetailActivity target) {
        // The window decor view is the root that holds the whole layout, so every id can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public HouseManageRenavationDetailActivity_ViewBinding(
            final HouseManageRenavationDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing back arrow makes binding fail here, with a message that names both the field
        // and backClick.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'backClick'");
        // castView checks that the view found above is an ImageView before it is stored in the
        // field.
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        viewTitleBarBackArrow = view;
        // The debouncing listener ignores rapid repeat taps, so finish is not called twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        // Each lookup fails at bind time, naming the field, if the layout lacks the id or holds a
        // different view type, for example a RecyclerView where MeasureRecyclerView is expected
        // for rvProgress.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.titleBarRightTxt = Utils.findRequiredViewAsType(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
        target.titleBarRightImage = Utils.findRequiredViewAsType(source, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.topPanelView = Utils.findRequiredViewAsType(source, R.id.top_panel_view, "field 'topPanelView'", RelativeLayout.class);
        target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
        target.tvUndateTime = Utils.findRequiredViewAsType(source, R.id.tv_undate_time, "field 'tvUndateTime'", TextView.class);
        target.tvFromInfo = Utils.findRequiredViewAsType(source, R.id.tv_from_info, "field 'tvFromInfo'", TextView.class);
        target.tvHouseManagerName = Utils.findRequiredViewAsType(source, R.id.tv_house_manager_name, "field 'tvHouseManagerName'", TextView.class);
        target.tvHouseManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_house_manager_phone, "field 'tvHouseManagerPhone'", TextView.class);
        target.rvManList = Utils.findRequiredViewAsType(source, R.id.rv_man_list, "field 'rvManList'", RecyclerView.class);
        target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", MeasureRecyclerView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is saved to a local before this.target is nulled, which marks the binding as
        // spent while its fields are still cleared.
        HouseManageRenavationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any code on the activity that touches a bound view gets null.
        target.titleBarBackArrow = null;
        target.titleBarName = null;
        target.titleBarRightTxt = null;
        target.titleBarRightImage = null;
        target.view = null;
        target.topPanelView = null;
        target.tvCommunityName = null;
        target.tvOrderNo = null;
        target.tvCommitTime = null;
        target.tvUndateTime = null;
        target.tvFromInfo = null;
        target.tvHouseManagerName = null;
        target.tvHouseManagerPhone = null;
        target.rvManList = null;
        target.rvProgress = null;
        target.llProgress = null;
        target.tvOrderState = null;

        // Removing the listener breaks the anonymous class's hold on the activity, and nulling the
        // view drops the binding's own reference to it.
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
    }
}
