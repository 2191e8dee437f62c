/*
 * Binds CommunityHouseDetailActivity's annotated fields to views found under a root view. Clicks
 * on the share, back and close views are routed to the activity's onClick. The three clickable
 * views are also kept in fields of this object, so unbind can detach their listeners after the
 * activity's fields are cleared. The one-argument constructor uses the window's decor view as
 * root, so it must run after the activity's content view is set.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityHouseDetailActivity_ViewBinding implements Unbinder {
    private CommunityHouseDetailActivity target;

    private View titleBarRightImageView;
    private View titleBarBackArrowView;
    private View ivCloseView;

    public CommunityHouseDetailActivity_ViewBinding(CommunityHouseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing or has the wrong type, and the message
     * names the field. A layout that drops one of these ids therefore fails here instead of
     * leaving a null field.
     */
    public CommunityHouseDetailActivity_ViewBinding(final CommunityHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'titleBarRightImage' and method 'onClick'");
        target.titleBarRightImage = Utils.castView(view, R.id.title_bar_right_image, "field 'titleBarRightImage'", ImageView.class);
        titleBarRightImageView = view;
        // The debouncing listener ignores further clicks until the current one has been handled.
        // This keeps a quick double tap from, for example, opening two share dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivTopBg, topPanelView and the two share image views are only looked up, with no
        // listeners attached.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "field 'titleBarBackArrow' and method 'onClick'");
        target.titleBarBackArrow = Utils.castView(view, R.id.title_bar_back_arrow, "field 'titleBarBackArrow'", ImageView.class);
        titleBarBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topPanelView = Utils.findRequiredView(source, R.id.top_panel_view, "field 'topPanelView'");
        target.ivShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
        target.ivShareAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_app_icon, "field 'ivShareAppIcon'", ImageView.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    }

    @Override
    public void unbind() {
        CommunityHouseDetailActivity target = this.target;
        // Unbinding works only once, and a second call throws. target is cleared before the fields
        // so that this rule still holds if a later step throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.titleBarRightImage = null;
        target.ivTopBg = null;
        target.titleBarBackArrow = null;
        target.ivClose = null;
        target.topPanelView = null;
        target.ivShareIcon = null;
        target.ivShareAppIcon = null;
        target.multipleStateLayout = null;

        // Removing the listeners stops views that outlive the binding from keeping the activity
        // reachable through the anonymous listeners.
        titleBarRightImageView.setOnClickListener(null);
        titleBarRightImageView = null;
        titleBarBackArrowView.setOnClickListener(null);
        titleBarBackArrowView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
