/*
 * Binds WorkPlaceExpressPageFragment's multiple-state layout, swipe refresh layout and
 * RecyclerView by id into its non-private fields; each lookup throws if the view is missing or of
 * the wrong type. unbind clears those fields and may be called once, with a second call throwing
 * IllegalStateException. No click listeners are attached.
 */
package com.norleria.butler.butler.workplace.tab.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class WorkPlaceExpressPageFragment_ViewBinding implements Unbinder {
    private WorkPlaceExpressPageFragment target;

    public WorkPlaceExpressPageFragment_ViewBinding(WorkPlaceExpressPageFragment target, View source) {
        this.target = target;

        target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkPlaceExpressPageFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStateFrameLayout = null;
        target.swipeRefreshLayout = null;
        target.rvList = null;
    }
}
