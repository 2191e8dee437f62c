/*
 * Binds the view fields of ExpressManServiceCenterListActivity to views found under a root view,
 * sends back-arrow clicks to the activity's onClick, and releases all of it in unbind. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each view by id, and the description string passed with each lookup is what
 * a failed lookup reports. unbind can run only once per binding, because it clears target first
 * and a second call then throws.
 */
package com.norleria.butler.butler.workplace.client.service.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class ExpressManServiceCenterListActivity_ViewBinding implements Unbinder {

    private ExpressManServiceCenterListActivity target;

    /**
     * Kept only so that unbind can detach the click listener that the constructor set on the back
     * arrow.
     */
    private View backArrowView;

    public ExpressManServiceCenterListActivity_ViewBinding(ExpressManServiceCenterListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExpressManServiceCenterListActivity_ViewBinding(final ExpressManServiceCenterListActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
        // The back arrow is looked up as a plain View with no field on the activity, because it is
        // bound only for its click.
        view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressManServiceCenterListActivity target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later unbind call hits the check
        // above.
        this.target = null;

        target.titleBarName = null;
        target.rvContainer = null;
        target.multipleStateLayout = null;
        target.srlLayout = null;

        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
