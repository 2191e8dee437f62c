/*
 * Butter Knife binding for MyExpressActivity: the constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the activity's field. It also attaches listeners
 * that forward clicks to the activity's onClick() and touches on the search field to onTouch().
 * unbind() reverses both steps, clearing the fields and detaching every listener, and may only be
 * called once.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class MyExpressActivity_ViewBinding implements Unbinder {
    private MyExpressActivity target;

    /**
     * These views are kept separately from the activity fields so unbind() can still remove their
     * listeners after the fields are nulled.
     */
    private View viewTitleBarRightImage;
    private View viewEdtSearchContacts;
    private View viewTitleBarBackArrow;
    private View viewLlOptionState;
    private View viewLlOptionTime;
    private View viewLlOptionServiceCenter;

    public MyExpressActivity_ViewBinding(MyExpressActivity target) {
        // Uses the window's decor view as the root for looking up every view.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    public MyExpressActivity_ViewBinding(final MyExpressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, so a renamed id breaks at bind time rather than later.
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_right_image, "field 'imgTitleBarRight' and method 'onClick'");
        target.imgTitleBarRight = Utils.castView(view, R.id.title_bar_right_image, "field 'imgTitleBarRight'", ImageView.class);
        viewTitleBarRightImage = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens the scanner once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgOptionStateArrow = Utils.findRequiredViewAsType(source, R.id.img_option_state_arrow, "field 'imgOptionStateArrow'", ImageView.class);
        target.imgOptionTimeArrow = Utils.findRequiredViewAsType(source, R.id.img_option_time_arrow, "field 'imgOptionTimeArrow'", ImageView.class);
        target.imgOptionServiceCenterArrow = Utils.findRequiredViewAsType(source, R.id.img_option_service_center_arrow, "field 'imgOptionServiceCenterArrow'", ImageView.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SwipeRefreshLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.tvSearchCount = Utils.findRequiredViewAsType(source, R.id.tv_search_count, "field 'tvSearchCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_search_contacts, "field 'edtSearchContacts' and method 'onTouch'");
        target.edtSearchContacts = Utils.castView(view, R.id.edt_search_contacts, "field 'edtSearchContacts'", CleanEditText.class);
        viewEdtSearchContacts = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The activity's return value is passed through; since it returns false, the edit
                // text still gets the touch.
                return target.onTouch(p0, p1);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llSearchCount = Utils.findRequiredViewAsType(source, R.id.ll_search_count, "field 'llSearchCount'", LinearLayout.class);
        // The back arrow has no field, only a click listener, so only the held view reference is
        // needed for cleanup.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        viewTitleBarBackArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_option_state, "method 'onClick'");
        viewLlOptionState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_option_time, "method 'onClick'");
        viewLlOptionTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_option_service_center, "method 'onClick'");
        viewLlOptionServiceCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyExpressActivity target = this.target;
        // A second unbind() call throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarName = null;
        target.imgTitleBarRight = null;
        target.imgOptionStateArrow = null;
        target.imgOptionTimeArrow = null;
        target.imgOptionServiceCenterArrow = null;
        target.rvContainer = null;
        target.srfLayout = null;
        target.multipleStateLayout = null;
        target.llFilter = null;
        target.viewDivider = null;
        target.tvSearchCount = null;
        target.edtSearchContacts = null;
        target.viewLine = null;
        target.llSearchCount = null;

        // Listeners are removed after the fields are cleared so the detached views no longer call
        // into the activity.
        viewTitleBarRightImage.setOnClickListener(null);
        viewTitleBarRightImage = null;
        viewEdtSearchContacts.setOnTouchListener(null);
        viewEdtSearchContacts = null;
        viewTitleBarBackArrow.setOnClickListener(null);
        viewTitleBarBackArrow = null;
        viewLlOptionState.setOnClickListener(null);
        viewLlOptionState = null;
        viewLlOptionTime.setOnClickListener(null);
        viewLlOptionTime = null;
        viewLlOptionServiceCenter.setOnClickListener(null);
        viewLlOptionServiceCenter = null;
    }
}
