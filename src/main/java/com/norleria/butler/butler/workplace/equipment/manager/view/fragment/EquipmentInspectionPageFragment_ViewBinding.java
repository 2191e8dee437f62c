/*
 * Binds three views of an inflated layout into fields of an EquipmentInspectionPageFragment and
 * clears them again on unbind. The constructor looks up a list, a swipe-refresh container and a
 * multi-state frame by id, and unbind nulls those fields so the fragment stops referencing the
 * views.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class EquipmentInspectionPageFragment_ViewBinding implements Unbinder {
    private EquipmentInspectionPageFragment target;

    public EquipmentInspectionPageFragment_ViewBinding(EquipmentInspectionPageFragment target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so the layout must
        // contain all three ids.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rvList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    }

    @Override
    public void unbind() {
        EquipmentInspectionPageFragment target = this.target;
        // A second unbind call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipeRefreshLayout = null;
        target.multipleStateLayout = null;
    }
}
